/*
 * Asks for the learners of one learning request of a given type, sorted by a column.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Omitting sortColumn sends "LearnerName"; an explicit null overrides it.
 */
@Parcelize
data class RequestLearnersRequest(
    @SerializedName("learningRequestID") val learningRequestId: Int,
    @SerializedName("requestTypeID") val learningRequestTypeId: Int,
    @SerializedName("sortColumn") val sortColumn: String? = "LearnerName"
):Parcelable
