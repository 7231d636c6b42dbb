package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.R

/**
 * Educational exams show the answers as the learner goes; scored exams count a score. Each
 * constant is read from the int in @SerializedName.
 */
enum class ExamType(val labelResId: Int) {
    @SerializedName("1")
    EDUCATIONAL(R.string._lms_label_exam_type_educational),
    @SerializedName("2")
    SCORED(R.string._lms_label_exam_type_scored)
}
