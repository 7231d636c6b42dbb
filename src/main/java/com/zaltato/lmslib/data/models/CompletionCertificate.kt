/*
 * Holds the attendance and completion certificate details for one record, read from JSON by Gson
 * and passed between Android components as a Parcelable.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * Attendance and completion each have their own attachment id, attachment name, URL, generation
 * date and generated flag. Only the two dates and the attachments list are nullable, so callers
 * must handle any of them being absent.
 */
@Parcelize
data class CompletionCertificate(
    @SerializedName("attendanceAttachmentId") val attendanceAttachmentId: String,
    @SerializedName("attendanceAttachmentName") val attendanceAttachmentName: String,
    @SerializedName("attendanceCertificateUrl") val attendanceCertificateUrl: String,
    @SerializedName("attendanceGeneratedOn") val attendanceGeneratedOn: Date?,
    @SerializedName("completionAttachmentId") val completionAttachmentId: String,
    @SerializedName("completionAttachmentName") val completionAttachmentName: String,
    @SerializedName("completionCertificateUrl") val completionCertificateUrl: String,
    @SerializedName("completionGeneratedOn") val completionGeneratedOn: Date?,
    @SerializedName("isAttendanceCertificateGenerated") val isAttendanceCertificateGenerated: Boolean,
    @SerializedName("isCompletionCertificateGenerated") val isCompletionCertificateGenerated: Boolean,
    @SerializedName("hasExternalCertificate") val hasExternalCertificate: Boolean,
    @SerializedName("attachments") val attachments: List<Attachment>?
) : Parcelable
