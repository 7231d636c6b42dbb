/*
 * Carries approval-list filters: four integer IDs, a non-null search string and workflow instance
 * keys, for Gson and Parcel transport.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson writes the learning object key with a capital L, exactly as annotated.
 */
@Parcelize
data class RequestApprovalsListRequest (
    @SerializedName("catalogueID")
    val catalogueID: Int,
    @SerializedName("LearningObjectID")
    val learningObjectID: Int,
    @SerializedName("requestTypeID")
    val requestTypeID: Int,
    @SerializedName("searchParam")
    val searchParam: String,
    @SerializedName("sourceID")
    val sourceID: Int,
    @SerializedName("workflowInstancesKeys")
    val workflowInstancesKeys: List<String>
) : Parcelable
