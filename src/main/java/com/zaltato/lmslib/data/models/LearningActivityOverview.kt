/*
 * Holds the details of one learning activity as Gson maps them from JSON, with schedule, location,
 * contact, withdrawal flags, an enrollment summary and nested program courses and sessions. Every
 * class is @Parcelize, so the whole tree can be written to a Parcel and passed through a Bundle or
 * Intent; each nested type must itself be Parcelable for that to work. The one derived value,
 * jobFamilyNames, flattens the job family list into a single display string.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Gson fills fields by reflection without running the constructor, so non-null Kotlin types here
 * can still hold null when the JSON omits a key. jobFamilyNames is declared in the body with no
 * backing field, so it is left out of the parcel, equals and copy, and is recomputed on each read.
 * For families named "A" and "B", joinToString's default separator gives "A, B"; a null list gives
 * "".
 */
@Parcelize
data class LearningActivityOverview(
    @SerializedName("attachments")
    val attachments: List<Attachment>,
    @SerializedName("cityName")
    val cityName: String,
    @SerializedName("classificationName")
    val classificationName: String,
    @SerializedName("contactEmployeeID")
    val contactEmployeeID: Int,
    @SerializedName("contactPerson")
    val contactPerson: ContactPerson,
    @SerializedName("countryName")
    val countryName: String,
    @SerializedName("courseID")
    val courseID: Int,
    @SerializedName("courseTypeID")
    val courseTypeID: Int,
    @SerializedName("createdOnEnrolledLast")
    val createdOnEnrolledLast: String,
    @SerializedName("createdOnWaitlistedLast")
    val createdOnWaitlistedLast: String,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("endDate")
    val endDate: String,
    @SerializedName("enrollmentsSummary")
    val enrollmentsSummary: EnrollmentsSummary,
    @SerializedName("familyName")
    val familyName: String,
    @SerializedName("googleMapLink")
    val googleMapLink: String,
    @SerializedName("internalTrainingProviderName")
    val internalTrainingProviderName: String,
    @SerializedName("isWithdrawable")
    val isWithdrawable: Boolean,
    @SerializedName("isWithdrawalAllowed")
    val isWithdrawalAllowed: Boolean,
    @SerializedName("jobFamilies")
    val jobFamilies: List<JobFamily>,
    @SerializedName("languagesName")
    val languagesName: String,
    @SerializedName("learnerWitdrawPeriodNo")
    val learnerWitdrawPeriodNo: Int,
    @SerializedName("learningActivityID")
    val learningActivityID: Int,
    @SerializedName("learningActivityTypeID")
    val learningActivityTypeID: Int,
    @SerializedName("levelsName")
    val levelsName: String,
    @SerializedName("natureName")
    val natureName: String,
    @SerializedName("notWithdrawalRequest")
    val notWithdrawalRequest: Boolean,
    @SerializedName("programCourses")
    val programCourses: List<CatalogItemDetails.ProgramCourse>,
    @SerializedName("progressStatusId")
    val progressStatusId: Int,
    @SerializedName("sessions")
    val sessions: List<CatalogItemDetails.Session>,
    @SerializedName("startDate")
    val startDate: String
) : Parcelable {
    // Null-safe: deserialization can leave the list null despite its declared type
    val jobFamilyNames: String
        get() = jobFamilies?.joinToString { it.jobFamilyName } ?: ""
    // Contact details for the activity, kept beside the bare contactEmployeeID on the parent; both
    // come straight from the JSON with no cross-check between them.
    @Parcelize
    data class ContactPerson(
        @SerializedName("email")
        val email: String,
        @SerializedName("employeeKey")
        val employeeKey: Int,
        @SerializedName("employeeName")
        val employeeName: String,
        @SerializedName("organizationId")
        val organizationId: Int,
        @SerializedName("phoneNo")
        val phoneNo: String
    ): Parcelable

    // Only enrollmentDate is typed as java.util.Date, so Gson must parse it with its configured
    // date format, while cancelledOn, withdrawOn and the parent's start and end dates stay as raw
    // strings.
    @Parcelize
    data class EnrollmentsSummary(
        @SerializedName("cancelReason")
        val cancelReason: String,
        @SerializedName("cancelledOn")
        val cancelledOn: String,
        @SerializedName("enrollLearnersReason")
        val enrollLearnersReason: String,
        @SerializedName("enrollmentDate")
        val enrollmentDate: Date,
        @SerializedName("enrollmentReasonCategory")
        val enrollmentReasonCategory: String,
        @SerializedName("enrollmentSource")
        val enrollmentSource: String,
        @SerializedName("enrollmentStatusID")
        val enrollmentStatusID: Int,
        @SerializedName("enrollmentStatusName")
        val enrollmentStatusName: String,
        @SerializedName("progressStatuID")
        val progressStatuID: Int,
        @SerializedName("withdrawOn")
        val withdrawOn: String,
        @SerializedName("withdrawReason")
        val withdrawReason: String,
        @SerializedName("withdrawalSource")
        val withdrawalSource: String,
        @SerializedName("withdrewLearner")
        val withdrewLearner: String,
        @SerializedName("withdrewLearnerID")
        val withdrewLearnerID: Int
    ): Parcelable

    // Only jobFamilyName is read by jobFamilyNames; labelCaption is carried along unchanged.
    @Parcelize
    data class JobFamily(
        @SerializedName("jobFamilyName")
        val jobFamilyName: String,
        @SerializedName("labelCaption")
        val labelCaption: String
    ): Parcelable
}
