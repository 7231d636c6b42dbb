/*
 * Course search within one internal training provider; Gson writes searchParameter under the key
 * searchParam, and the id under internalTrainingProviderID.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LearningRequestCoursesRequest(
    @SerializedName("internalTrainingProviderID") private val internalTrainingProviderId: Int,
    @SerializedName("searchParam") private val searchParameter: String
) : Parcelable
