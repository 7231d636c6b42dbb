/*
 * Holds the attendance data read from JSON by Gson and passed between Android components as a
 * Parcelable. The outer record carries an overall percentage and the list of per-session entries,
 * which is read from the JSON key "details". Each Session keeps its own percentage, status, excuse
 * and audit fields, so a screen can show both the summary and each session's row from one object.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class AttendanceDetails(
    @SerializedName("attendancePercentage")
    val attendancePercentage :Int,
    @SerializedName("details")
    val sessions:List<Session>
):Parcelable{
    /**
     * Most times and dates stay as raw strings. sessionDate is the only Date, which Gson parses
     * with its configured date format. sessionDate and sessionID are the only nullable fields, so
     * callers must handle null for them.
     */
    @Parcelize
    data class Session(
        @SerializedName("absentOption")
        val absentOption:String,
        @SerializedName("absentOptionID")
        val absentOptionID : String,
        @SerializedName("attachmentGUID")
        val attachmentGUID:String,
        @SerializedName("attendanceEndTime")
        val attendanceEndTime:String,
        @SerializedName("attendancePercentage")
        val attendancePercentage:Int,
        @SerializedName("attendanceStartTime")
        val attendanceStartTime:String,
        @SerializedName("attendanceTypeID")
        val attendanceTypeID:Int,
        @SerializedName("attendedOption")
        val attendedOption:String,
        @SerializedName("attendedOptionID")
        val attendedOptionID : String,
        @SerializedName("businessGroupId")
        val businessGroupId:Int,
        @SerializedName("createdBy")
        val createdBy:String,
        @SerializedName("createdOn")
        val createdOn:String,
        @SerializedName("excuseAttachmentURL")
        val excuseAttachmentURL:String,
        @SerializedName("excuseFileName")
        val excuseFileName:String,
        @SerializedName("excuseReason")
        val excuseReason:String,
        @SerializedName("isDeleted")
        val isDeleted:Boolean,
        @SerializedName("learnerAttendanceID")
        val learnerAttendanceID:Int,
        @SerializedName("learnerAttendanceSessionID")
        val learnerAttendanceSessionID:Int,
        @SerializedName("learnerTypeId")
        val learnerTypeId:Int,
        @SerializedName("learnerUserID")
        val learnerUserID:Int,
        @SerializedName("learningActivityID")
        val learningActivityID:Int,
        @SerializedName("modifiedBy")
        val modifiedBy:String,
        @SerializedName("modifiedOn")
        val modifiedOn:String,
        @SerializedName("organizationID")
        val organizationID:Int,
        @SerializedName("sessionAttendanceStatus")
        val sessionAttendanceStatus:String,
        @SerializedName("sessionAttendanceStatusID")
        val sessionAttendanceStatusID:Int,
        @SerializedName("sessionDate")
        val sessionDate:Date?,
        @SerializedName("sessionEndTime")
        val sessionEndTime:String,
        @SerializedName("sessionID")
        val sessionID :Int?,
        @SerializedName("sessionStartTime")
        val sessionStartTime :String,
        @SerializedName("sessionTitle")
        val sessionTitle:String
    ):Parcelable
}
