/*
 * Holds a survey that Gson reads and that is parcelable, with a helper that turns its optional
 * status into a localized label.
 */
package com.zaltato.lmslib.data.models

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.enums.SurveyStatus
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class Survey(
    @SerializedName("surveyId")
    val surveyId: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("status")
    val status: SurveyStatus?,

    @SerializedName("receivedOn")
    val receivedOn: Date,

    @SerializedName("submittedDate")
    val submittedDate: Date?
) : Parcelable {
    fun getLocalizedStatus(context: Context): String {
        // The inner return exits the function with the resource string, so the empty string after
        // the elvis applies only when status is null.
        return status?.let {
            return context.getString(status.labelResId)
        } ?: ""
    }
}
