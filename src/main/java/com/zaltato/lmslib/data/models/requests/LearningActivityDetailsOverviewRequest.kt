/*
 * Overview request body of three required ints; the Kotlin property learnerID is serialized under
 * the different JSON key learnerUserId.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The trailing comma after the last parameter is allowed by Kotlin and changes nothing.
 */
@Parcelize
data class LearningActivityDetailsOverviewRequest(
    @SerializedName("learningActivityId") val learningActivityId: Int,
    @SerializedName("requestSource") val requestSource: Int,
    @SerializedName("learnerUserId") val learnerID: Int,
) : Parcelable
