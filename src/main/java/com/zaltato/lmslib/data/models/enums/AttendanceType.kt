package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName

/**
 * How a session records attendance: a punch in and a punch out, or one mark. Each constant is read
 * from the int in @SerializedName.
 */
enum class AttendanceType(val id: Int) {
    @SerializedName("1")
    PUNCH_IN_OUT(1),
    @SerializedName("2")
    MARK_ATTENDED(2)
}
