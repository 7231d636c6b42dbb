package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName

/**
 * How a self-paced unit gets completed. Each constant is read from the int in @SerializedName.
 */
enum class CompletionType {
    @SerializedName("1")
    MANUAL,
    @SerializedName("2")
    TIMED,
    @SerializedName("3")
    AUTO_BY_MEDIA_LENGTH
}
