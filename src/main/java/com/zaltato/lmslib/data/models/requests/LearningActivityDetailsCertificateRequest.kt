/*
 * Certificate request body with two required ints, an activity id and a learner user id, each
 * serialized under its property's own name.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LearningActivityDetailsCertificateRequest(
    @SerializedName("learningActivityId") val learningActivityId: Int,
    @SerializedName("learnerUserId") val learnerUserId: Int
) : Parcelable
