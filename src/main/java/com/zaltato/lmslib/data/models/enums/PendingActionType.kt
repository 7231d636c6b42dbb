/*
 * Each constant holds in asResId the string resource of its label. The codes run from 1 to 7, and
 * Gson reads any other int as null.
 */
package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.R

/**
 * Each constant is read from the int in @SerializedName.
 */
enum class PendingActionType(val asResId: Int) {
    @SerializedName("1")
    ATTENDANCE(R.string._lms_label_pending_action_type_attendance),
    /**
     * EXAM, PRE_EXAM and POST_EXAM share one label resource, so only the constant, not the text
     * shown, tells the three apart.
     */
    @SerializedName("2")
    EXAM(R.string._lms_label_pending_action_type_exam),
    @SerializedName("3")
    PRE_EXAM(R.string._lms_label_pending_action_type_exam),
    @SerializedName("4")
    POST_EXAM(R.string._lms_label_pending_action_type_exam),
    @SerializedName("5")
    SATISFACTION_SURVEY(R.string._lms_label_pending_action_type_satisfaction_survey),
    @SerializedName("6")
    BEHAVIOR_SURVEY(R.string._lms_label_pending_action_type_behavior_survey),
    @SerializedName("7")
    SELF_PACED_COURSE(R.string._lms_label_pending_action_type_course)
}
