/*
 * Request body for a learner's activity summary; the property viewAsOfYear is written under the
 * JSON key viewAsOf.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LearningActivitySummaryRequest(
    @SerializedName("viewAsOf") private val viewAsOfYear: Int,
    @SerializedName("learnerUserId") private val learnerUserId: Int
) : Parcelable
