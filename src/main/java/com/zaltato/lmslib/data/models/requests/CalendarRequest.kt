/*
 * Request for calendar data on selectedDate, a String whose format the caller must supply.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CalendarRequest(
    @SerializedName(value = "selectedDate")
    private val selectedDate:String,
    @SerializedName(value = "RequestSource")
    private val requestSource:Int,
    @SerializedName(value = "learnerUserId")
    private val learnerUserId:Int = -1
): Parcelable
