package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.R

/**
 * The punch a pending attendance action asks for; id goes out as punchTypeID. Each constant is
 * read from the int in @SerializedName.
 */
enum class AttendanceAction(val id: Int, val labelResId: Int) {
    @SerializedName("1")
    PUNCH_IN(1, R.string._lms_label_attendance_action_punch_in),
    @SerializedName("2")
    PUNCH_OUT(2, R.string._lms_label_attendance_action_punch_out),
    @SerializedName("3")
    MARK_ATTENDED(3, R.string._lms_label_attendance_action_mark_attended)
}
