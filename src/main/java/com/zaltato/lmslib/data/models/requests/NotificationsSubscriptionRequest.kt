/*
 * Holds a subscription flag for one item named by an integer reference and reference type, as Gson
 * JSON or an Android Parcel.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationsSubscriptionRequest (
    @SerializedName("isSubscribed")
    val isSubscribed:Boolean,
    @SerializedName("referenceID")
    val referenceID:Int,
    @SerializedName("referenceTypeID")
    val referenceTypeID:Int
    ):Parcelable
