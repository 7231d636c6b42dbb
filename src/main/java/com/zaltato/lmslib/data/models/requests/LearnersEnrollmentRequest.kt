/*
 * Enrollment payload listing the learners to enroll in one learning activity, with reason, remark,
 * category, view type and override flag; Gson maps each property to the key shown.
 */
package com.zaltato.lmslib.data.models.requests

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.LearnerProfile

/**
 * No field has a default, so callers must supply all eight, and Parcelize needs LearnerProfile to
 * be parcelable for the list to compile.
 */
@Parcelize
data class LearnersEnrollmentRequest(
    @SerializedName("enrollLearnersReason") val enrollLearnersReason: String,
    @SerializedName("enrollLearnersRemark") val enrollLearnersRemark: String,
    @SerializedName("enrollmentReasonCategoryID") val enrollmentReasonCategoryID: Int,
    @SerializedName("enrollmentViewType") val enrollmentViewType: Int,
    @SerializedName("isOverrideWarningChecked") val isOverrideWarningChecked: Boolean,
    @SerializedName("learnersToEnrollUsers") val learnersToEnrollUsers: List<LearnerProfile>,
    @SerializedName("learningActivityID") val learningActivityID: Int,
    @SerializedName("sessionId") val sessionId: String,
): Parcelable
