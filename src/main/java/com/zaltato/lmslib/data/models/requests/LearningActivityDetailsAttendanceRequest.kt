/*
 * Attendance request body that pairs an activity id with a learner user id, both required, plus a
 * session id.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * sessionId defaults to -1 and is serialized under the key sessionID when the caller leaves it
 * out.
 */
@Parcelize
data class LearningActivityDetailsAttendanceRequest(
    @SerializedName("learningActivityId") val learningActivityId: Int,
    @SerializedName("sessionID") val sessionId: Int = -1,
    @SerializedName("learnerUserId") val learnerUserId: Int
) : Parcelable
