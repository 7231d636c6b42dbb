/*
 * Describes a submitted learning request for Gson and Parcel transfer. The "learningRequestTypeID"
 * key is read into the RequestType enum, while the raw requestType string stays private, and
 * submittedOn may be null.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.enums.RequestType
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Request(
    @SerializedName("catalogueName")
    val catalogueName: String,

    @SerializedName("learningObject")
    val learningObject: String,

    @SerializedName("learningRequestID")
    val learningRequestID: Int,

    @SerializedName("learningRequestTypeID")
    val learningRequestType: RequestType,

    @SerializedName("requestType")
    private val requestType: String,

    @SerializedName("submittedOn")
    val submittedOn: Date?
): Parcelable
