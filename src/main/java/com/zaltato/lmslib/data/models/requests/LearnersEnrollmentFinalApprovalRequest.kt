/*
 * Final-approval enrollment payload with the same fields and JSON keys as
 * LearnersEnrollmentRequest plus workflowInstanceID, serialized by Gson and carried between
 * Android components as a Parcelable.
 */
package com.zaltato.lmslib.data.models.requests

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.LearnerProfile

@Parcelize
data class LearnersEnrollmentFinalApprovalRequest(
    @SerializedName("enrollLearnersReason") val enrollLearnersReason: String,
    @SerializedName("enrollLearnersRemark") val enrollLearnersRemark: String,
    @SerializedName("enrollmentReasonCategoryID") val enrollmentReasonCategoryID: Int,
    @SerializedName("enrollmentViewType") val enrollmentViewType: Int,
    @SerializedName("isOverrideWarningChecked") val isOverrideWarningChecked: Boolean,
    @SerializedName("learnersToEnrollUsers") val learnersToEnrollUsers: List<LearnerProfile>,
    @SerializedName("learningActivityID") val learningActivityID: Int,
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("workflowInstanceID") val workflowInstanceID: String,
): Parcelable
