/*
 * Gson-read, parcelable request type that serves as a Lookup keyed by key and displayed by name.
 */
package com.zaltato.lmslib.data.models

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.interfaces.Lookup
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestType(
    @SerializedName("isEnabled")
    private val isEnabled: Boolean,
    @SerializedName("isSystem")
    private val isSystem: Boolean,
    @SerializedName("key")
    val key: Int,
    @SerializedName("language")
    private val language: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("organizationID")
    private val organizationID: Int
) : Parcelable, Lookup {
    /**
     * Builds an entry from key and name alone: enabled, not system, language and organizationID 0.
     */
    constructor(key:Int, name:String):this(true, false, key, 0, name, 0)

    /**
     * Ignores context, so a null context is accepted.
     */
    override fun getDisplayName(context: Context?): String = name
    override val id: Int get() = key
}
