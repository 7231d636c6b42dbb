/*
 * Models one enrollment reason category deserialized by Gson from the JSON keys given in
 * SerializedName, made Parcelable for passing between Android components, and exposed to generic
 * lookup code through the Lookup interface.
 */
package com.zaltato.lmslib.data.models

import android.content.Context
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.interfaces.Lookup

import kotlinx.parcelize.Parcelize

@Parcelize
data class EnrollmentReasonCategory(
    @SerializedName("category")
    val category: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("disabled")
    val disabled: Boolean,
    @SerializedName("enumReferenceID")
    val enumReferenceID: Int,
    @SerializedName("isEnabled")
    val isEnabled: Boolean,
    @SerializedName("isSystem")
    val isSystem: Boolean,
    @SerializedName("key")
    val key: Int,
    @SerializedName("language")
    val language: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("organizationID")
    val organizationID: Int,
    @SerializedName("parentID")
    val parentID: Int
) : Parcelable, Lookup {
    /**
     * Ignores the context, so the shown text is the name exactly as received, with no resource
     * lookup or localization.
     */
    override fun getDisplayName(context: Context?): String = name
    /**
     * The Lookup id comes from key, not from enumReferenceID or parentID.
     */
    override val id: Int get() = key
}
