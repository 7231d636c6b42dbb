/*
 * Dashboard query sent as JSON; viewAsOf and learnerUserId default to 0, while includeSubordinates
 * has no default and its key starts with a capital letter.
 */
package com.zaltato.lmslib.data.models.requests

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Parcelize
data class DashboardRequest(
    @SerializedName("viewAsOf") val viewAsOf: Int = 0,
    @SerializedName("IncludeSubordinates") val includeSubordinates: Boolean,
    @SerializedName("learnerUserId") val learnerUserId: Int = 0,
): Parcelable
