package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An approver's action on the workflow instance of a request. employeeKey names the employee a
 * request is forwarded to or consulted with; 0 for the other actions.
 */
@Parcelize
data class SubmitRequestActionRequest(
    @SerializedName("actionID")
    val action: Int,
    @SerializedName("notes")
    val notes: String,
    @SerializedName("employeeKey")
    val employeeKey: Int = 0,
    @SerializedName("workflowInstanceID")
    val workflowInstanceId: String
) : Parcelable {

    enum class Action(val value: Int) {
        APPROVE(1),
        REJECT(2),
        FORWARD(3),
        CONSULT(4),
        SEND(5)
    }
}
