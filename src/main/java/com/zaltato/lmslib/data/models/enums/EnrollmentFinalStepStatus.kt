package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.R

/**
 * The outcome of one learner in a learners enrollment submission. Each constant is read from the
 * int in @SerializedName.
 */
enum class EnrollmentFinalStepStatus(val labelResId: Int, val colorResId: Int) {
    @SerializedName("1")
    ENROLLED(R.string._lms_msg_approved, R.color._lms_green),
    @SerializedName("2")
    SUBMITTED(R.string._lms_label_status_submitted, R.color._lms_warning),
    @SerializedName("3")
    NOT_ENROLLED(R.string._lms_msg_failed, R.color._lms_red)
}
