/*
 * Decodes the dashboard JSON through Gson's SerializedName keys into a tree that @Parcelize makes
 * Parcelable at every level, so it can travel in a Bundle or Intent. Each summary pairs per-status
 * entries with a totalCount taken as sent and not summed from the list.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.enums.LearningActivityStatus
import com.zaltato.lmslib.data.models.enums.RequestStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class DashboardDetails(
    @SerializedName("creditHours") val creditHours: Double,
    @SerializedName("learnerCollectedPoints") val learnerCollectedPoints: List<LearnerCollectedPoint>,
    @SerializedName("learningActivitySummary") val learningActivitySummary: LearningActivitySummary,
    @SerializedName("learningRequestSummary") val requestsSummary: RequestsSummary,
    @SerializedName("totalCourses") val totalCourses: Int,
    @SerializedName("totalHours") val totalHours: Double,
) : Parcelable {
    /**
     * The JSON key "learningActivitiesStatus" is singular while the property is plural, so
     * renaming the property must keep the annotation.
     */
    @Parcelize
    data class LearningActivitySummary(
        @SerializedName("learningActivitiesStatus") val learningActivitiesStatuses: List<LearningActivitiesStatusDetails>,
        @SerializedName("totalCount") val totalCount: Int
    ) : Parcelable {
        /**
         * The status arrives under the JSON key "key", is exposed as type and is converted by Gson
         * into LearningActivityStatus.
         */
        @Parcelize
        data class LearningActivitiesStatusDetails(
            @SerializedName("categoryName") val categoryName: String,
            @SerializedName("count") val count: Int,
            @SerializedName("key") val type: LearningActivityStatus,
            @SerializedName("name") val name: String,
            @SerializedName("resourceKey") val resourceKey: String,
        ): Parcelable
    }

    /**
     * This is a plain class, not a data class, so it has no generated equals, copy or toString and
     * compares by identity.
     */
    @Parcelize
    class RequestsSummary(
        @SerializedName("requestsStatuses" ) val requestsStatuses : List<RequestStatusDetails>,
        @SerializedName("totalCount") val totalCount: Int
    ): Parcelable {

        /**
         * "requestStatusId" is decoded into the RequestStatus enum and "requestsNo" into count.
         */
        @Parcelize
        data class RequestStatusDetails(
            @SerializedName("requestStatusName") val name: String,
            @SerializedName("requestsNo") val count : Int,
            @SerializedName("requestStatusId") val type : RequestStatus
        ) : Parcelable
    }

}
