/*
 * Models the JSON result of validating learners for an enrollment, as parsed by Gson and passed
 * between Android components as a Parcelable. The top level carries totals of errors, warnings and
 * conflicts plus a session id, and wraps a list of per-learner results. Each learner result in
 * turn holds its validation messages, whose text callers read only through textWithNewlines.
 */
package com.zaltato.lmslib.data.models.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnrollmentValidationResult(
    @SerializedName("isLearnerFromSameBusinessGroup")
    val isLearnerFromSameBusinessGroup: Boolean,
    
    @SerializedName("learnerValidationResults")
    val learnerValidationResults: List<LearnerValidationResult>,
    
    @SerializedName("learningActivityID")
    private val learningActivityID: Int,
    
    @SerializedName("minAteendees")
    private val minAteendees: Int,
    
    @SerializedName("reValidateLearnersOnDelete")
    private val reValidateLearnersOnDelete: Boolean,
    
    @SerializedName("totalConflictsCount")
    val totalConflictsCount: Int,
    
    @SerializedName("totalErrorCount")
    val totalErrorCount: Int,
    
    @SerializedName("totalLearnersCount")
    private val totalLearnersCount: Int,
    
    @SerializedName("totalWarningCount")
    val totalWarningCount: Int,
    
    @SerializedName("sessionId")
    val sessionId: String
) : Parcelable {
    
    /**
     * Groups the validation messages for one learner, identified by learnerUserID. Apart from the
     * message text, the message type id is the only public part of each message.
     */
    @Parcelize
    data class LearnerValidationResult(
        @SerializedName("enrollmentValidationMessages")
        val enrollmentValidationMessages: List<EnrollmentValidationMessage>,
        
        @SerializedName("isPledgeEnabled")
        private val isPledgeEnabled: Boolean,
        
        @SerializedName("learnerUserID")
        val learnerUserID: Int,
        
        @SerializedName("learnerUserName")
        private val learnerUserName: String,
        
        @SerializedName("learnerUserTypeID")
        private val learnerUserTypeID: Int,
        
        @SerializedName("learningActivityTypeID")
        private val learningActivityTypeID: Int
    ) : Parcelable {
        
        /**
         * The raw message value is private, so callers read the text only through
         * textWithNewlines.
         */
        @Parcelize
        data class EnrollmentValidationMessage(
            @SerializedName("enrollmentValidationMessageID")
            private val enrollmentValidationMessageID: Int,
            
            @SerializedName("enrollmentValidationMessageTypeID")
            val enrollmentValidationMessageTypeID: Int,
            
            @SerializedName("enrollmentValidationMessageValue")
            private val enrollmentValidationMessageValue: String
        ) : Parcelable {
            
            /**
             * Get the message with HTML line breaks converted to actual line breaks
             */
            val textWithNewlines: String get() {
                // The three spellings are replaced one after another and matched case-sensitively,
                // so "Seat full<br />Retry" becomes "Seat full\nRetry" while "<BR>" is left
                // unchanged. None of the three overlaps another, so the order of the calls does
                // not change the result.
                return enrollmentValidationMessageValue
                    .replace("<br>", "\n")
                    .replace("<br/>", "\n")
                    .replace("<br />", "\n")
            }
        }
    }
}
