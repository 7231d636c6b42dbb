/*
 * Pairs an exam id with a learner id; the JSON keys ExamId and learnerUserID differ in case from
 * the property names.
 */
package com.zaltato.lmslib.data.models.requests

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Parcelize
data class ExamDetailsRequest(
    @SerializedName("ExamId") val examId: Int,
    @SerializedName("learnerUserID") val learnerUserId: Int,
): Parcelable
