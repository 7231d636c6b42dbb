/*
 * Withdrawal request body: a string activity id plus a reason, sent by Gson under these keys and
 * parcelable.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LearningActivityWithdrawRequest(
    @SerializedName("learningActivityID") private val learningActivityID: String,
    @SerializedName("reason") private val reason: String
) : Parcelable
