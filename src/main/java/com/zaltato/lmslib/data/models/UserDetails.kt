/*
 * Holds a user's profile as Gson maps it from the JSON keys named in @SerializedName, and
 * @Parcelize generates the Parcelable code so the model can be put into Bundles or Intents.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Private properties are still filled by Gson reflection and written to the Parcel, but outside
 * code can read only employeeInfo, isManager and userKey.
 */
@Parcelize
data class UserDetails(
    @SerializedName("dateFormat")
    private val dateFormat: String,
    @SerializedName("employeeInfo")
    val employeeInfo: EmployeeInfo,
    @SerializedName("employeeKey")
    private val employeeKey: Int,
    @SerializedName("isManager")
    val isManager: Boolean,
    @SerializedName("userKey")
    val userKey: Int
) : Parcelable{
    /**
     * Must itself be Parcelable so the outer parcel can hold it; employeeKey and userKey arrive
     * here as strings, unlike the outer Int fields.
     */
    @Parcelize
    data class EmployeeInfo(
        @SerializedName("employeeKey")
        private val employeeKey: String,
        @SerializedName("firstName")
        private val firstName: String,
        @SerializedName("isInstructorAdminView")
        private val isInstructorAdminView:Boolean,
        @SerializedName("lastName")
        private val lastName: String,
        @SerializedName("nickName")
        private val nickName: String,
        @SerializedName("photoUrl")
        private val photoUrl: String,
        @SerializedName("showUserImage")
        private val showUserImage: Boolean,
        @SerializedName("userKey")
        private val userKey: String,
        @SerializedName("userName")
        private val userName: String,
        @SerializedName("fullName")
        val fullName: String,
    ): Parcelable
}
