package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName

/**
 * What a notification payload opens. UNKNOWN stands for a missing or unknown type. Each constant
 * is read from the int in @SerializedName.
 */
enum class NotificationType {
    @SerializedName("0")
    UNKNOWN,
    @SerializedName("1")
    COURSE,
    @SerializedName("2")
    CERTIFICATES,
    @SerializedName("3")
    SESSIONS,
    @SerializedName("4")
    SURVEY,
    @SerializedName("5")
    EXAM,
    @SerializedName("6")
    REQUEST_APPROVALS,
    @SerializedName("7")
    REQUEST_DETAILS_HISTORY,
    @SerializedName("8")
    REQUEST_APPROVAL_DETAILS_HISTORY
}
