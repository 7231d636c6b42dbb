/*
 * Bundles a learner's totals and related lists, read from JSON by key and parcelable as one
 * object.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes each list element by element, so LearnerCollectedPoint, LearnerProfile and
 * PendingAction must each be parcelable.
 */
@Parcelize
data class LearnerSummary(
    @SerializedName("creditHours")
    val creditHours: Double,

    @SerializedName("learnerCollectedPoints")
    val learnerCollectedPoints: List<LearnerCollectedPoint>,

    @SerializedName("managerLearners")
    val managerLearners: List<LearnerProfile>,

    @SerializedName("pendingActions")
    val pendingActions: List<PendingAction>,

    @SerializedName("totalCourses")
    val totalCourses: Int,

    @SerializedName("totalHours")
    val totalHours: Double
) : Parcelable {
}
