/*
 * Holds one status group of learning-request approvals as Gson reads it from server JSON: a count,
 * a display name, a resource key and the workflow instances in the group. @Parcelize lets it and
 * its nested instances travel in Android Bundles.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.enums.RequestStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestApprovalsRefiner(

    @SerializedName("count")
    val count: Int,

    @SerializedName("key")
    val key: RequestStatus,

    @SerializedName("name")
    val name: String,

    @SerializedName("resourceKey")
    val resourceKey: String,

    @SerializedName("workflowInstances")
    val workflowInstances: List<WorkflowInstance>,

    @SerializedName("workflowInstancesKeys")
    val workflowInstancesKeys: List<String>

) : Parcelable {

    /**
     * One workflow instance in the group; it must be Parcelable too, since the parent parcels this
     * list.
     */
    @Parcelize
    data class WorkflowInstance(

        @SerializedName("isConsultationRequest")
        val isConsultationRequest: Boolean,

        @SerializedName("isFinalState")
        val isFinalState: Boolean,

        @SerializedName("workflowInstancesKey")
        val workflowInstancesKey: String

    ) : Parcelable

}
