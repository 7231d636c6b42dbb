/*
 * Holds one learner's profile as read from JSON. Each property is bound to a JSON key by
 * @SerializedName, so Gson fills it by that key string and not by the Kotlin property name.
 * @Parcelize lets the whole object be passed in a Bundle or Intent. A property can be renamed
 * safely as long as its annotation string is kept, but changing a string changes which JSON key is
 * read, so keys such as prefferedLanguage must stay exactly as written.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The Parcelize plugin writes each constructor property to the Parcel in declaration order and
 * reads them back in that same order, so LookupEntity must itself be parcelable. Gson builds
 * instances without running this constructor, so a key missing from the JSON leaves a String field
 * null despite its non-null type, and leaves Int or Boolean fields at 0 or false.
 */
@Parcelize
data class LearnerProfileDetails(

    @SerializedName("age")
    val age: String,

    @SerializedName("businessGroupName")
    val businessGroupName: String,

    @SerializedName("companyName")
    val companyName: String,

    @SerializedName("contactAdminEmail")
    val contactAdminEmail: String,

    @SerializedName("contactAdminMobileNumber")
    val contactAdminMobileNumber: String,

    @SerializedName("contactAdminName")
    val contactAdminName: String,

    @SerializedName("departmentName")
    val departmentName: String,

    @SerializedName("directReportToName")
    val directReportToName: String,

    @SerializedName("documentURL")
    val documentURL: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("gender")
    val gender: String,

    @SerializedName("homeNumber")
    val homeNumber: String,

    @SerializedName("isContactThroughAdminOnly")
    val isContactThroughAdminOnly: Boolean,

    @SerializedName("isExternal")
    val isExternal: Boolean,

    @SerializedName("isExternalLearner")
    val isExternalLearner: Boolean,

    @SerializedName("isRegisteredAsInstructor")
    val isRegisteredAsInstructor: Boolean,

    @SerializedName("jobGrade")
    val jobGrade: String,

    @SerializedName("jobTitle")
    val jobTitle: String,

    @SerializedName("learnerCode")
    val learnerCode: String,

    @SerializedName("learnerGrade")
    val learnerGrade: String,

    @SerializedName("learnerLaborLaw")
    val learnerLaborLaw: String,

    @SerializedName("learnerName")
    val learnerName: String,

    @SerializedName("learnerNameWithCode")
    val learnerNameWithCode: String,

    @SerializedName("learnerStatus")
    val learnerStatus: String,

    @SerializedName("learnerType")
    val learnerType: String,

    @SerializedName("learnerTypeId")
    val learnerTypeId: Int,

    @SerializedName("maritalStatus")
    val maritalStatus: String,

    @SerializedName("mobileNumber")
    val mobileNumber: String,

    @SerializedName("nationality")
    val nationality: String,

    @SerializedName("organizationID")
    val organizationID: Int,

    @SerializedName("position")
    val position: String,

    @SerializedName("prefferedLanguage")
    val prefferedLanguage: LookupEntity,

    @SerializedName("reciveEmailForReportingUsers")
    val reciveEmailForReportingUsers: Boolean,

    @SerializedName("showUserImage")
    val showUserImage: Boolean,

    @SerializedName("userKey")
    val userKey: Int,

    @SerializedName("workNumber")
    val workNumber: String
) : Parcelable
