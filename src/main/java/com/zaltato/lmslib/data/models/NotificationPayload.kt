/*
 * Holds the ids that a notification refers to (exam, learning activity, request, request type and
 * survey) together with its type, read by Gson through the SerializedName keys and passed between
 * Android components as a Parcelable. Callers should read `type` rather than the private raw
 * value.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.enums.NotificationType
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationPayload(
    @SerializedName("examId")
    val examId: Int,

    @SerializedName("learningActivityId")
    val learningActivityId: Int,

    @SerializedName("requestId")
    val requestId: Int,

    @SerializedName("requestTypeId")
    val requestTypeId: Int,

    @SerializedName("surveyId")
    val surveyId: Int,

    @SerializedName("type")
    private val rawType: NotificationType?
) : Parcelable {

    /**
     * Returns NotificationType.UNKNOWN when rawType is null, for example when the JSON has no
     * "type" key, so callers never get null here.
     */
    val type: NotificationType
        get() = rawType ?: NotificationType.UNKNOWN

    /**
     * Prints rawType, not type, so a missing type appears as null in logs even though the type
     * property reports UNKNOWN.
     */
    override fun toString(): String =
        "NotificationPayload(examId=$examId, learningActivityId=$learningActivityId, requestId=$requestId, " +
            "requestTypeId=$requestTypeId, surveyId=$surveyId, type=$rawType)"
}
