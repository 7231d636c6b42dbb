/*
 * SCORM request body of an activity id and a learner user id, with a flag sent as getScormOnly.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * getScormOnly defaults to true, so it is false only when a caller passes false explicitly.
 */
@Parcelize
data class LearningActivityDetailsSCORMsRequest(
    @SerializedName("learningActivityId") val learningActivityId: Int,
    @SerializedName("getScormOnly") val getScormOnly: Boolean = true,
    @SerializedName("learnerUserId") val learnerUserId: Int
) : Parcelable
