/*
 * Models one entry in a request's history, parsed from JSON by Gson and passed between Android
 * components as a Parcelable.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Private fields are still filled by Gson, written to the parcel and used in equals, hashCode and
 * toString, but other code can read only date, imageUrl, noteBody, requestNotesTrailID, title and
 * actionValue. The SerializedName keys must match the JSON exactly as spelled, including
 * "referanceID".
 */
@Parcelize
data class RequestHistoryItem(
    @SerializedName("action") private val action: Int,
    @SerializedName("date") val date: Date,
    @SerializedName("employeeKey") private val employeeKey: Int,
    @SerializedName("employeeName") private val employeeName: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("noteBody") val noteBody: String,
    @SerializedName("notified") private val notified: Boolean,
    @SerializedName("organizationID") private val organizationID: Int,
    @SerializedName("referanceID") private val referanceID: Int,
    @SerializedName("referanceTypeID") private val referanceTypeID: Int,
    @SerializedName("requestNotesTrailID") val requestNotesTrailID: Int,
    @SerializedName("showUserImage") private val showUserImage: Boolean,
    @SerializedName("title") val title: String,
    @SerializedName("actionValue") val actionValue: String,
    @SerializedName("toEmployeeID") private val toEmployeeID: Int,
    @SerializedName("toEmployeeName") private val toEmployeeName: String
) : Parcelable {
}
