/*
 * Header request body with the same three JSON keys as the overview request, but with the learner
 * property named learnerUserId.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LearningActivityHeaderRequest(
    @SerializedName("learningActivityId") val learningActivityId: Int,
    @SerializedName("requestSource") val requestSource: Int,
    @SerializedName("learnerUserId") val learnerUserId: Int
) : Parcelable
