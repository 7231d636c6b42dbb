/*
 * Holds the filters for fetching a learner's list of learning activities. Gson writes each field
 * under its @SerializedName key, and Parcelize lets the object travel in a Bundle or Intent.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LearningActivityListRequest(
    @SerializedName("completionStatusId") private val completionStatusId: Int,
    @SerializedName("isShowMandatoryOnly") private val isShowMandatoryOnly: Boolean,
    @SerializedName("learnerUserId") private val learnerUserId: Int,
    @SerializedName("learningActivityTypeId") private val learningActivityTypeId: Int,
    @SerializedName("learningCategoryId") private val learningCategoryId: Int,
    @SerializedName("priorityId") private val priorityId: Int,
    @SerializedName("requestSource") private val requestSource: Int,
    @SerializedName("searchParam") private val searchParam: String,
    @SerializedName("trackingStatusId") private val trackingStatusId: Int,
    @SerializedName("viewAsOf") private val viewAsOf: Int,
    @SerializedName("IsCompletedOnly") private val IsCompletedOnly: Boolean
) : Parcelable
