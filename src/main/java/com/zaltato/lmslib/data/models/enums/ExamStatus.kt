package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.R

/**
 * Each constant is read from the int in @SerializedName.
 */
enum class ExamStatus(val labelRes: Int) {
    @SerializedName("0")
    NA(R.string._lms_label_exam_status_na),
    @SerializedName("1")
    PENDING(R.string._lms_label_exam_status_pending),
    @SerializedName("2")
    SUBMITTED(R.string._lms_label_exam_status_submitted)
}
