package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.R

/**
 * Each constant is read from the int in @SerializedName.
 */
enum class ExamResult(val labelRes: Int) {
    @SerializedName("0")
    UNDEFINED(R.string._lms_label_exam_result_undefined),
    @SerializedName("1")
    PASSED(R.string._lms_label_exam_result_passed),
    @SerializedName("2")
    FAILED(R.string._lms_label_exam_result_failed)
}
