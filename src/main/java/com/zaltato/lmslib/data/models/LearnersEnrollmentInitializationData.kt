/*
 * Holds enrollment settings parsed from JSON by Gson, with each @SerializedName key naming its
 * JSON field, and made Parcelable by @Parcelize so an instance can pass between Android
 * components. Seat limits, flags and ids sit on the outer class, while the choice lists sit in the
 * nested Lookups.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.enums.Priority
import kotlinx.parcelize.Parcelize

/**
 * Gson sets these fields by reflection, so a key missing from the JSON leaves a non-null property
 * as null, zero or false instead of failing while parsing.
 */
@Parcelize
data class LearnersEnrollmentInitializationData(
    @SerializedName("businessGroupId") val businessGroupId: Int,
    @SerializedName("currentEnrollments") val currentEnrollments: Int,
    @SerializedName("isEnrollmentRequest") val isEnrollmentRequest: Boolean,
    @SerializedName("isExternal") val isExternal: Boolean,
    @SerializedName("isInternal") val isInternal: Boolean,
    @SerializedName("isMandatory") val isMandatory: Boolean,
    @SerializedName("isOtherBusinessGroups") val isOtherBusinessGroups: Boolean,
    @SerializedName("isShowRemainingSeatsSection") val isShowRemainingSeatsSection: Boolean,
    @SerializedName("isWaitListEnabled") val isWaitListEnabled: Boolean,
    @SerializedName("learningActivityTypeID") val learningActivityTypeID: Int,
    @SerializedName("lookups") val lookups: Lookups,
    @SerializedName("maxAttendeesCount") val maxAttendeesCount: Int,
    @SerializedName("maxExternalAttendeesCount") val maxExternalAttendeesCount: Int,
    @SerializedName("maxInternalAttendeesCount") val maxInternalAttendeesCount: Int,
    @SerializedName("priorityID") val priorityID: Priority,
    @SerializedName("remainingSeats") val remainingSeats: Int,
    @SerializedName("viewTypeId") val viewTypeId: Int
) : Parcelable {
    @Parcelize
    data class Lookups(
        @SerializedName("coursePriorities") val coursePriorities: List<LookupEntity>,
        @SerializedName("enrollmentReasonCategories") val enrollmentReasonCategories: List<LookupEntity>
    ) : Parcelable
}
