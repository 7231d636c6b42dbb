/*
 * Models a learner's profile attached to a request, parsed from JSON by Gson and made Parcelable
 * so it can move between Android components.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Private fields such as requestStatusID and isMandatory are still parsed, parceled and compared
 * in equals and hashCode. Other code can read only department, learnerCode, learnerName, position,
 * priorityName and documentURL.
 */
@Parcelize
data class RequestLearnerProfile(
    @SerializedName("department") val department: String,
    @SerializedName("isExternal") private val isExternal: Boolean,
    @SerializedName("isMandatory") private val isMandatory: Boolean,
    @SerializedName("isPledgeEnabledForLearner") private val isPledgeEnabledForLearner: Boolean,
    @SerializedName("learnerCode") val learnerCode: String,
    @SerializedName("learnerCodeWithName") private val learnerCodeWithName: String,
    @SerializedName("learnerName") val learnerName: String,
    @SerializedName("learnerTypeID") private val learnerTypeID: Int,
    @SerializedName("learnerUserId") private val learnerUserId: Int,
    @SerializedName("position") val position: String,
    @SerializedName("priorityName") val priorityName: String,
    @SerializedName("requestStatusID") private val requestStatusID: Int,
    @SerializedName("requestStatusName") private val requestStatusName: String,
    @SerializedName("documentURL") val documentURL: String
) : Parcelable
