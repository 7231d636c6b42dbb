/*
 * Models a server response that pairs an enrollment request awaiting final approval with the
 * validation outcome for each learner in it. Gson fills the nested data classes from JSON through
 * the @SerializedName keys, and @Parcelize generates the Parcelable code so the whole tree can
 * travel in a Bundle or Intent. Data flows top down: the outer class holds one request model and
 * one validation response, the response holds a list of per-learner results, and each result holds
 * messages whose text can be turned into plain lines. No class holds state beyond its constructor
 * values.
 */
package com.zaltato.lmslib.data.models.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.LearnerProfile
import kotlinx.parcelize.Parcelize

/**
 * Both parts are declared non-null, so Kotlin code reading them does no null checks.
 */
@Parcelize
data class LearnersEnrollmentForFinalApprovalValidationResults(
    @SerializedName("enrollmentValidationModel") val enrollmentValidationModel: EnrollmentValidationModel,
    @SerializedName("validateLearnersReponse") val validateLearnersReponse: ValidateLearnersReponse
) : Parcelable {




    @Parcelize
    data class EnrollmentValidationModel(
        @SerializedName("enrollLearnersReason") val enrollLearnersReason: String?,
        @SerializedName("enrollLearnersRemark") val enrollLearnersRemark: String?,
        @SerializedName("enrollmentReasonCategoryID") val enrollmentReasonCategoryID: Int,
        @SerializedName("enrollmentSourceId") val enrollmentSourceId: Int,
        @SerializedName("enrollmentViewType") val enrollmentViewType: Int,
        @SerializedName("isManagerFinalApproval") val isManagerFinalApproval: Boolean,
        @SerializedName("isOverrideWarningChecked") val isOverrideWarningChecked: Boolean,
        @SerializedName("learnersToEnrollUsers") val learners: List<LearnerProfile>,
        @SerializedName("learningActivityID") val learningActivityID: Int,
        @SerializedName("reValidateLearnersOnDelete") val reValidateLearnersOnDelete: Boolean,
        @SerializedName("sessionId") val sessionId: String,
        @SerializedName("workflowInstanceID") val workflowInstanceID: String
    ) : Parcelable {
        /**
         * Every field here is non-nullable, and each JSON key matches its property name exactly.
         */
        @Parcelize
        data class LearnersToEnrollUser(
            @SerializedName("businessGroupName") val businessGroupName: String,
            @SerializedName("companyName") val companyName: String,
            @SerializedName("contactAdminEmail") val contactAdminEmail: String,
            @SerializedName("contactAdminMobileNumber") val contactAdminMobileNumber: String,
            @SerializedName("contactAdminName") val contactAdminName: String,
            @SerializedName("departmentName") val departmentName: String,
            @SerializedName("documentURL") val documentURL: String,
            @SerializedName("email") val email: String,
            @SerializedName("employeeID") val employeeID: Int,
            @SerializedName("employeeName") val employeeName: String,
            @SerializedName("employeeNameWithoutCode") val employeeNameWithoutCode: String,
            @SerializedName("gender") val gender: Int,
            @SerializedName("imageURL") val imageURL: String,
            @SerializedName("isExternal") val isExternal: Boolean,
            @SerializedName("isMandatory") val isMandatory: Boolean,
            @SerializedName("jobGrade") val jobGrade: String,
            @SerializedName("jobTitle") val jobTitle: String,
            @SerializedName("learnerCode") val learnerCode: String,
            @SerializedName("learnerName") val learnerName: String,
            @SerializedName("learnerNameWithCode") val learnerNameWithCode: String,
            @SerializedName("learnerType") val learnerType: Int,
            @SerializedName("learnerTypeId") val learnerTypeId: Int,
            @SerializedName("mobileNumber") val mobileNumber: String,
            @SerializedName("position") val position: String,
            @SerializedName("priorityID") val priorityID: Int,
            @SerializedName("showUserImage") val showUserImage: Boolean,
            @SerializedName("userID") val userID: Int,
            @SerializedName("userKey") val userKey: Int,
            @SerializedName("workEmail") val workEmail: String
        ) : Parcelable
    }

    /**
     * The total counts are taken as the server sends them and are not worked out from
     * learnerValidationResults here. A maintainer should not assume they match that list's size or
     * its messages.
     */
    @Parcelize
    data class ValidateLearnersReponse(
        @SerializedName("isLearnerFromSameBusinessGroup") val isLearnerFromSameBusinessGroup: Boolean,
        @SerializedName("learnerValidationResults") val learnerValidationResults: List<LearnerValidationResult>,
        @SerializedName("learningActivityID") val learningActivityID: Int,
        @SerializedName("reValidateLearnersOnDelete") val reValidateLearnersOnDelete: Boolean,
        @SerializedName("sessionId") val sessionId: String,
        @SerializedName("totalConflictsCount") val totalConflictsCount: Int,
        @SerializedName("totalErrorCount") val totalErrorCount: Int,
        @SerializedName("totalLearnersCount") val totalLearnersCount: Int,
        @SerializedName("totalWarningCount") val totalWarningCount: Int,
        @SerializedName("workflowInstanceID") val workflowInstanceID: String
    ) : Parcelable {

        /**
         * Holds the outcome for one learner, identified by learnerUserID, together with zero or
         * more messages for that learner.
         */
        @Parcelize
        data class LearnerValidationResult(
            @SerializedName("enrollmentValidationMessages") val enrollmentValidationMessages: List<EnrollmentValidationMessage>,
            @SerializedName("learnerUserID") val learnerUserID: Int,
            @SerializedName("learnerUserName") val learnerUserName: String,
            @SerializedName("learnerUserTypeID") val learnerUserTypeID: Int,
            @SerializedName("learningActivityTypeID") val learningActivityTypeID: Int
        ) : Parcelable {
            /**
             * enrollmentValidationMessageTypeID is an integer from the server with no meaning
             * defined here, and the value text may carry HTML line-break tags.
             */
            @Parcelize
            data class EnrollmentValidationMessage(
                @SerializedName("enrollmentValidationMessageID") val enrollmentValidationMessageID: Int,
                @SerializedName("enrollmentValidationMessageTypeID") val enrollmentValidationMessageTypeID: Int,
                @SerializedName("enrollmentValidationMessageValue") val enrollmentValidationMessageValue: String
            ) : Parcelable {

                /**
                 * Returns a new string for display and leaves the stored value unchanged. For
                 * example, "Seat full<br/>Retry later<br>Contact admin" becomes "Seat full\nRetry
                 * later\nContact admin".
                 */
                fun getValueWithLineBreaks(): String {
                    // Only the three exact, lower-case spellings are replaced, so "<BR>" or "<br
                    // >" pass through unchanged. None of the three patterns contains another, so
                    // the order of the replace calls does not change the result.
                    return enrollmentValidationMessageValue
                        .replace("<br>", "\n")
                        .replace("<br/>", "\n")
                        .replace("<br />", "\n")
                }
            }
        }
    }
}
