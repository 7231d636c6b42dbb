/*
 * Parcelable learner profile that Gson fills from JSON. Several properties accept an alternate
 * key, so either naming of the same value maps to one property: email or workEmail, userID or
 * userKey, and priorityID or Priority. If one object carries both names, Gson keeps whichever it
 * reads last. The first name is derived from learnerName on each read rather than stored.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.enums.Priority
import kotlinx.parcelize.Parcelize

/**
 * isMandatory and priority are var, so callers may change them after parsing; every other property
 * is fixed at construction.
 */
@Parcelize
data class LearnerProfile(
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
    @SerializedName("documentURL")
    val documentURL: String,
    @SerializedName(value = "email", alternate = ["workEmail"])
    val email: String,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("isContactThroughAdminOnly")
    val isContactThroughAdminOnly: Boolean,
    @SerializedName("isExternal")
    val isExternal: Boolean,
    @SerializedName("isPledgeEnabled")
    val isPledgeEnabled: Boolean,
    @SerializedName("jobGrade")
    val jobGrade: String,
    @SerializedName("jobTitle")
    val jobTitle: String,
    @SerializedName("learnerCode")
    val learnerCode: String,
    @SerializedName(value = "learnerName", alternate = ["employeeNameWithoutCode"])
    val learnerName: String,
    @SerializedName(value = "learnerNameWithCode", alternate = ["employeeName"])
    val learnerNameWithCode: String,
    @SerializedName("learnerType")
    val learnerType: String,
    @SerializedName("learnerTypeId")
    val learnerTypeId: Int,
    @SerializedName("mobileNumber")
    val mobileNumber: String,
    @SerializedName("position")
    val position: String,
    @SerializedName("showUserImage")
    val showUserImage: Boolean,
    @SerializedName(value = "userID", alternate = ["userKey"])
    val userKey: Int,
    @SerializedName("isMandatory")
    var isMandatory: Boolean,
    @SerializedName(value = "priorityID", alternate = ["Priority"])
    var priority: Priority
): Parcelable{
    // Not parcelled, since it has no backing field. It returns the text before the first space, so
    // "A B C" gives "A", and a name without a space comes back whole.
    val learnerFirstName: String
        get() = learnerName.substringBefore(" ")
}
