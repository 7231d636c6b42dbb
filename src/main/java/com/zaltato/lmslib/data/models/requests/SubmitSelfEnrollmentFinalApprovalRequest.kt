/*
 * Submits final approval of a self-enrollment, naming the initiating user, learning activity,
 * request, request type, source and workflow instance, plus a mobile string.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The user key is spelled initiatorUserId rather than ending in ID like the others; Gson writes it
 * exactly.
 */
@Parcelize
data class SubmitSelfEnrollmentFinalApprovalRequest (
    @SerializedName("initiatorUserId")
    val initiatorUserId: Int,
    @SerializedName("learningActivityID")
    val learningActivityID: Int,
    @SerializedName("learningRequestID")
    val learningRequestID: Int,
    @SerializedName("learningRequestTypeID")
    val learningRequestTypeID: Int,
    @SerializedName("sourceID")
    val sourceID: Int,
    @SerializedName("workflowInstanceID")
    val workflowInstanceID: String,
    @SerializedName("mobile")
    val mobile: String
):Parcelable
