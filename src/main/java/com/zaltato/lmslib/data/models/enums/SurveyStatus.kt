package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName

/**
 * Each constant is read from the int in @SerializedName.
 */
enum class SurveyStatus {
    @SerializedName("0")
    NOT_RECEIVED,
    @SerializedName("1")
    PENDING,
    @SerializedName("2")
    SUBMITTED
}
