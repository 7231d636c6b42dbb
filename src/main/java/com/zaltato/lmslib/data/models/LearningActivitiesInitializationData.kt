/*
 * Carries five lookup lists parsed by Gson and made Parcelable by @Parcelize for passing between
 * Android components.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key "catalogue" fills the property catalogs, so the property can be renamed without
 * breaking parsing.
 */
@Parcelize
data class LearningActivitiesInitializationData(
    @SerializedName("catalogue") val catalogs: List<LookupEntity>,
    @SerializedName("coursePriorities") val coursePriorities: List<LookupEntity>,
    @SerializedName("coursesCompletionStatus") val coursesCompletionStatus: List<LookupEntity>,
    @SerializedName("enrollmentTrackingStatuses") val enrollmentTrackingStatuses: List<LookupEntity>,
    @SerializedName("learningActivityTypes") val learningActivityTypes: List<LookupEntity>
) : Parcelable
