/*
 * Filters the request list by internal training provider, request type and status IDs, plus an
 * optional search string.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * searchParameter goes out under the key searchParam and may be null.
 */
@Parcelize
data class RequestsFilterRequest(
    @SerializedName("internalTrainingProviderID")
    val internalTrainingProviderID:Int,
    @SerializedName("learningRequestTypeID")
    val learningRequestTypeID:Int,
    @SerializedName("learningRequestStatusID")
    val learningRequestStatusID:Int,
    @SerializedName("searchParam")
    val searchParameter:String?,
):Parcelable
