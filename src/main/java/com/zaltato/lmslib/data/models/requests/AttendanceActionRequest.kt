/*
 * Request body for an attendance action, serialized by Gson under the annotated keys.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttendanceActionRequest(
    @SerializedName(value = "attendanceTypeID")
    private val attendanceTypeId:Int,
    @SerializedName(value = "learningActivityID")
    private val learningActivityID:Int,
    @SerializedName(value = "punchTypeID")
    private val attendanceActionId:Int,
    @SerializedName(value = "sessionID")
    private val sessionID:Int,
):Parcelable
