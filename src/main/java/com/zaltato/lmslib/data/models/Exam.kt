/*
 * Holds one exam as deserialized by Gson and parcelled between Android components, and turns its
 * optional result and status enums into localized labels. Both label methods return an empty
 * string when their enum is null. Otherwise they read the enum's labelRes string through the given
 * context.
 */
package com.zaltato.lmslib.data.models

import android.content.Context
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.enums.ExamResult
import com.zaltato.lmslib.data.models.enums.ExamStatus
import com.zaltato.lmslib.data.models.enums.ExamType
import com.zaltato.lmslib.ui.common.formatDate

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class Exam(
    @SerializedName("allowReTake")
    val allowReTake: Boolean,
    @SerializedName("attemptNumber")
    val attemptNumber: Int,
    @SerializedName("examId")
    val examId: Int,
    @SerializedName("isAllowedToResubmit")
    val isAllowedToResubmit: Boolean,
    @SerializedName("isMaxNumberOfAttemptsAllowed")
    val isMaxNumberOfAttemptsAllowed: Boolean,
    @SerializedName("maxNumberOfAttempts")
    val maxNumberOfAttempts: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("passPercentage")
    val passPercentage: Int,
    @SerializedName("result")
    val result: ExamResult?,
    @SerializedName("startDate")
    val startDate: Date,
    @SerializedName("status")
    val status: ExamStatus?,
    @SerializedName("submittedDate")
    val submittedDate: Date?,
    @SerializedName("type")
    val type: ExamType,
) : Parcelable {
    /**
     * A SCORED exam gets the score label and passPercentage appended: with passPercentage 70 the
     * text reads "<result label> (<score label>: 70%)". Other types get only the result label.
     */
    fun getResultLabel(context: Context): String{
        val resultString : String = if (result != null){
            if (type == ExamType.SCORED)
                context.getString(result.labelRes) + " (" +
                        context.getString(R.string._lms_label_score) + ": " + passPercentage + "%)"
            else
                context.getString(result.labelRes)
        } else {
            ""
        }
        return resultString
    }

    /**
     * Only a SUBMITTED status with a non-null submittedDate gets the date from formatDate in
     * parentheses. A SUBMITTED exam without a date, or any other status, gets only the status
     * label.
     */
    fun getStatusLabel(context: Context): String{
        val statusString : String = if (status != null){
            if (status == ExamStatus.SUBMITTED && submittedDate != null)
                context.getString(status.labelRes) + " (" + submittedDate.formatDate() + ")"
            else
                context.getString(status.labelRes)
        } else {
            ""
        }
        return statusString
    }
}
