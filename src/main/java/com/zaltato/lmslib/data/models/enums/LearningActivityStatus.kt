/*
 * Each constant pairs a string resource for the status label with a colour resource, so a view can
 * show a learning activity's status from one value. The codes run from 1 to 5.
 */
package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.R

/**
 * Each constant is read from the int in @SerializedName.
 */
enum class LearningActivityStatus(val labelResId: Int, val colorResId: Int) {
    @SerializedName("1")
    SCHEDULED(R.string._lms_label_learning_activity_status_scheduled, R.color._lms_learning_activity_scheduled),
    @SerializedName("2")
    IN_PROGRESS(R.string._lms_label_learning_activity_status_in_progress, R.color._lms_learning_activity_in_progress),
    @SerializedName("3")
    COMPLETED(R.string._lms_label_learning_activity_status_completed, R.color._lms_learning_activity_completed),
    /**
     * EXTERNAL and OTHERS share one colour resource, so on screen only their labels tell them
     * apart.
     */
    @SerializedName("4")
    EXTERNAL(R.string._lms_label_learning_activity_status_external, R.color._lms_learning_activity_others),
    @SerializedName("5")
    OTHERS(R.string._lms_label_learning_activity_status_others, R.color._lms_learning_activity_others)
}
