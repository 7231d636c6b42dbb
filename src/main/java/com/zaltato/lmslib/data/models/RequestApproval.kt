package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.data.models.enums.RequestType
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * A class that represents a LearningRequest Approval Item.
 *
 * All properties correspond directly to their server values.
 */
@Parcelize
data class RequestApproval(

    @SerializedName("businessGroupName")
    val businessGroupName: String,

    @SerializedName("catalogueName")
    val catalogueName: String,

    @SerializedName("department")
    val department: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("employeeCode")
    val employeeCode: String,

    @SerializedName("employeeName")
    val employeeName: String,

    @SerializedName("initiatorUserId")
    val initiatorUserId: Int,

    @SerializedName("jobTitle")
    val jobTitle: String,

    @SerializedName("learningActivityID")
    val learningActivityID: Int,

    @SerializedName("learningObjectName")
    val learningObjectName: String,

    @SerializedName("learningRequestID")
    val learningRequestID: Int,

    @SerializedName("learningRequestTypeID")
    val learningRequestType: RequestType?,

    @SerializedName("manager")
    val manager: String,

    @SerializedName("mobile")
    val mobile: String,

    @SerializedName("sourceID")
    val source: RequestSource,

    @SerializedName("sourceName")
    val sourceName: String,

    @SerializedName("submittedOn")
    val submittedOn: Date,

    @SerializedName("workflowInstanceID")
    val workflowInstanceID: String,

    @SerializedName("workflowLearningRequestSourceID")
    val workflowLearningRequestSourceID: Int

) : Parcelable {

    /**
     * The request type is nullable because the server value may be missing or may not match any
     * RequestType constant. Gson fills fields without Kotlin's null checks, so it can leave this
     * property null. Callers that need a concrete type should use this property, which falls back
     * to RequestType.OTHER and is never null.
     */
    val learningRequestTypeOrOther: RequestType
        get() = learningRequestType ?: RequestType.OTHER

}
