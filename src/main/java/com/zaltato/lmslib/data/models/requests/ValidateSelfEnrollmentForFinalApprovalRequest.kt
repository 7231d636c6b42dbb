/*
 * Carries the same seven fields and JSON keys as the learners' request, as a separate type for
 * checking a self-enrollment before final approval.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each SerializedName key matches its property name exactly, keeping the mixed Id and ID casing.
 */
@Parcelize
data class ValidateSelfEnrollmentForFinalApprovalRequest(
    @SerializedName("initiatorUserId")val initiatorUserId: Int,
    @SerializedName("learningActivityID")val learningActivityID: Int,
    @SerializedName("learningRequestID")val learningRequestID: Int,
    @SerializedName("learningRequestTypeID")val learningRequestTypeID: Int,
    @SerializedName("sourceID")val sourceID: Int,
    @SerializedName("workflowInstanceID")val workflowInstanceID: String,
    @SerializedName("mobile")val mobile: String
) : Parcelable
