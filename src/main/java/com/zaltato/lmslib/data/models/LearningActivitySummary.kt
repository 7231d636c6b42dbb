/*
 * Holds a learning-activity summary that Gson reads from JSON and that is passed between Android
 * components as a Parcelable. The hours and collected points are private, so outside code reads
 * only the refiners list. Within each refiner, only its status type is readable.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.enums.LearningActivityStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class LearningActivitySummary(@SerializedName("hours") private val hours: Hours,
                                   @SerializedName("learnerCollectedPoints") private val learnerCollectedPoints: List<LearnerCollectedPoint>,
                                   @SerializedName("refiners") val refiners: List<Refiner>) : Parcelable {
    @Parcelize
    data class Hours(@SerializedName("creditHours") private val creditHours: Double,
                     @SerializedName("totalHours") private val totalHours: Double) : Parcelable
    @Parcelize
    class LearnerCollectedPoint : Parcelable
    /**
     * Gson fills type from the JSON field "key" as a LearningActivityStatus value. The other
     * fields are private and are only carried through parceling.
     */
    @Parcelize
    data class Refiner(@SerializedName("categoryName") private val categoryName: String,
                       @SerializedName("count") private val count: Int,
                       @SerializedName("key") val type: LearningActivityStatus,
                       @SerializedName("name") private val name: String,
                       @SerializedName("resourceKey") private val resourceKey: String) : Parcelable
}
