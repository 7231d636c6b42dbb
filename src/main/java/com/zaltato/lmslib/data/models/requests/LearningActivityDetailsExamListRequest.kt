/*
 * Exam list request body of an activity id and a learner id, with the property learnerID written
 * to JSON under the same key.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LearningActivityDetailsExamListRequest(
    @SerializedName("learningActivityId") val learningActivityId: Int,
    @SerializedName("learnerID") val learnerID: Int
) : Parcelable
