package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.R

/**
 * Each constant is read from the int in @SerializedName.
 */
enum class SurveyStatus(val labelResId: Int) {
    @SerializedName("0")
    NOT_RECEIVED(R.string._lms_label_survey_status_not_received),
    @SerializedName("1")
    PENDING(R.string._lms_label_survey_status_pending),
    @SerializedName("2")
    SUBMITTED(R.string._lms_label_survey_status_submitted)
}
