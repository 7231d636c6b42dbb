/*
 * Each constant holds in asResId the string resource of its label. The codes run from 1 to 3, and
 * Gson reads any other int as null.
 */
package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.R

/**
 * Each constant is read from the int in @SerializedName.
 */
enum class PendingActionStatus(val asResId: Int) {
    @SerializedName("1")
    PENDING(R.string._lms_label_pending_action_status_pending),
    @SerializedName("2")
    OVERDUE(R.string._lms_label_pending_action_status_overdue),
    @SerializedName("3")
    COMPLETED(R.string._lms_label_pending_action_status_completed)
}
