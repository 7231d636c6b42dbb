/*
 * Describes one attachment record from the server, mapped from JSON keys by Gson and parceled
 * through generated code.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * attachmentID arrives as a String while the type and reference-type IDs are Ints, and createdOn
 * stays as unparsed text.
 */
@Parcelize
data class Attachment(
    @SerializedName("attachmentGuid")
    val attachmentGuid: String,
    @SerializedName("attachmentID")
    val attachmentID: String,
    @SerializedName("attachmentMimeType")
    val attachmentMimeType: String,
    @SerializedName("attachmentName")
    val attachmentName: String,
    @SerializedName("attachmentReferenceTypeId")
    val attachmentReferenceTypeId: Int,
    @SerializedName("attachmentTypeID")
    val attachmentTypeID: Int,
    @SerializedName("attachmentTypeName")
    val attachmentTypeName: String,
    @SerializedName("attachmentURL")
    val attachmentURL: String,
    @SerializedName("createdOn")
    val createdOn: String
): Parcelable
