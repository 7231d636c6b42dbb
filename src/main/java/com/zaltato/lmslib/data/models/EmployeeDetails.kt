/*
 * Holds one employee's profile as Gson decodes it, with each JSON key matching its property name,
 * and is Parcelable so it can pass between Android components.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson sets these fields by reflection, so a key missing from the JSON leaves a non-null String as
 * null instead of failing, and a missing Int or Boolean takes 0 or false.
 */
@Parcelize
data class EmployeeDetails(
    @SerializedName("businessGroupName")
    val businessGroupName: String,
    @SerializedName("departmentName")
    val departmentName: String,
    @SerializedName("documentURL")
    val documentURL: String,
    @SerializedName("employeeKey")
    val employeeKey: Int,
    @SerializedName("employeeNumber")
    val employeeNumber: String,
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("fullNameWithoutCode")
    val fullNameWithoutCode: String,
    @SerializedName("imageURL")
    val imageURL: String,
    @SerializedName("jobTitle")
    val jobTitle: String,
    @SerializedName("position")
    val position: String,
    @SerializedName("reportsToEmployeeKey")
    val reportsToEmployeeKey: Int,
    @SerializedName("showUserImage")
    val showUserImage: Boolean,
    @SerializedName("status")
    val status: Int,
    @SerializedName("userKey")
    val userKey: Int,
    @SerializedName("workEmail")
    val workEmail: String
) : Parcelable
