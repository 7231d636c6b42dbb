package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.enums.RequestSource
import kotlinx.parcelize.Parcelize

/**
 * learningRequestSource is sent as the learner's source (1) unless the caller passes another value; reason and remarks
 * cannot be null.
 */
@Parcelize
data class SelfEnrollmentRequest(
    @SerializedName("reasonCategoryID")
    val reasonCategoryID:Int,
    @SerializedName("reason")
    val reason:String,
    @SerializedName("remarks")
    val remarks:String,
    @SerializedName("learningActivityID")
    val learningActivityID:Int,
    @SerializedName("learningRequestSource")
    val learningRequestSource:Int=RequestSource.LEARNER.value
):Parcelable
