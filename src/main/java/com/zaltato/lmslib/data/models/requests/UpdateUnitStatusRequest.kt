/*
 * Holds a unit progress update that Gson writes under the JSON keys unitKey, status and time, with
 * time optional.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be passed in a Bundle.
 */
@Parcelize
data class UpdateUnitStatusRequest(
    @SerializedName("unitKey") val unitKey: String,
    @SerializedName("status") val unitProgressStatus: Int,
    @SerializedName("time") val progressTimeInSeconds: Int? = null
) : Parcelable
