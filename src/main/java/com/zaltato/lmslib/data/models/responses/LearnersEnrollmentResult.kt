/*
 * Gson-mapped response to enrolling learners in a learning activity. It holds a summary (counts
 * and a toaster message) and one nested result per learner, and each result carries its final step
 * status and its validation messages. Every level is a Parcelable data class via @Parcelize, so
 * the whole tree can be put into a Bundle or Intent.
 */
package com.zaltato.lmslib.data.models.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.enums.EnrollmentFinalStepStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class LearnersEnrollmentResult(
    @SerializedName("learningActivityID") val learningActivityID: Int,
    @SerializedName("toasterMessage") val toasterMessage: String,
    @SerializedName("totalConflictsCount") val totalConflictsCount: Int,
    @SerializedName("totalErrorCount") val totalErrorCount: Int,
    @SerializedName("totalLearnersCount") val totalLearnersCount: Int,
    @SerializedName("totalWarningCount") val totalWarningCount: Int,
    @SerializedName("learnerValidationResults") val learnerValidationResults: List<LearnerValidationResult>
) : Parcelable {
    /**
     * Result for one learner. The JSON field enrollmentFinalStepStatusID is deserialized directly
     * into the EnrollmentFinalStepStatus enum, not kept as an Int.
     */
    @Parcelize
    data class LearnerValidationResult(
        @SerializedName("enrollmentValidationMessages") val enrollmentValidationMessages: List<EnrollmentValidationMessage>,
        @SerializedName("learnerUserID") val learnerUserID: Int,
        @SerializedName("enrollmentFinalStepStatusID") val enrollmentFinalStepStatusID: EnrollmentFinalStepStatus
    ) : Parcelable {

        /**
         * One validation message: a numeric ID, a type ID kept as a raw Int, and its text value.
         */
        @Parcelize
        data class EnrollmentValidationMessage(
            @SerializedName("enrollmentValidationMessageID") val enrollmentValidationMessageID: Int,
            @SerializedName("enrollmentValidationMessageTypeID") val enrollmentValidationMessageTypeID: Int,
            @SerializedName("enrollmentValidationMessageValue") val enrollmentValidationMessageValue: String,

            ) : Parcelable

    }

}
