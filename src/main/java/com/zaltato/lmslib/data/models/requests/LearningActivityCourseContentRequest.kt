/*
 * Request body carrying only an activity id, sent under the JSON key learningActivityId and made
 * Parcelable by the parcelize plugin.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LearningActivityCourseContentRequest(
    @SerializedName("learningActivityId") val learningActivityId: Int
) : Parcelable
