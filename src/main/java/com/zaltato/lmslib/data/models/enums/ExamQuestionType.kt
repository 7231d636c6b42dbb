package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName

/**
 * Each constant is read from the int in @SerializedName.
 */
enum class ExamQuestionType {
    @SerializedName("1")
    SINGLE_SELECTION,
    @SerializedName("2")
    MULTIPLE_SELECTION
}
