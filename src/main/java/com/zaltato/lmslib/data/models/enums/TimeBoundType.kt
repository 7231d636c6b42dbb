package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName

/**
 * Whether a timed exam's time runs for the whole exam or per question. Each constant is read from
 * the int in @SerializedName.
 */
enum class TimeBoundType {
    @SerializedName("1")
    PER_EXAM,
    @SerializedName("2")
    PER_QUESTION
}
