/*
 * Body of a new learning request. It holds the title, reason, remarks, expected date, provider,
 * priority, and the learners and attachments the request covers. Gson takes each JSON key from
 * @SerializedName, and Parcelize lets the filled form pass between Android components.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.AttachmentDetails
import com.zaltato.lmslib.data.models.LearnerProfile
import kotlinx.parcelize.Parcelize

/**
 * The nullable ids and lists may be null. The server sees the keys, not the property names:
 * locationId is sent as countryId, timeId as time, and remarks as learningRequestRemarks.
 */
@Parcelize
data class NewLearningRequestRequest(
    @SerializedName("countryId") private val locationId: Int?,
    @SerializedName("enrollmentReasonCategoryID") private val enrollmentReasonCategoryId: Int,
    @SerializedName("expectedDate") private val expectedDate: String,
    @SerializedName("externalTrainingProviderId") private val externalTrainingProviderId: Int?,
    @SerializedName("internalTrainingProviderID") private val internalTrainingProviderId: Int,
    @SerializedName("languageID") private val languageId: Int?,
    @SerializedName("learningRequestReason") private val learningRequestReason: String,
    @SerializedName("priorityID") private val priorityId: Int?,
    @SerializedName("requestTitle") private val requestTitle: String,
    @SerializedName("time") private val timeId: Int?,
    @SerializedName("learningRequestRemarks") private val remarks: String,
    @SerializedName("learners") private val learners: ArrayList<LearnerProfile>?,
    @SerializedName("attachments") private val attachments: List<AttachmentDetails>?
) : Parcelable
