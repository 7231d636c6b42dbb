/*
 * Names one exam by id for a details query; isForCurrentUser defaults to true unless a caller
 * passes false.
 */
package com.zaltato.lmslib.data.models.requests

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Parcelize
data class ExamDetailsForLearnerRequest(
    @SerializedName("examId") val examId: Int,
    @SerializedName("isForCurrentUser") val isForCurrentUser: Boolean = true,
): Parcelable
