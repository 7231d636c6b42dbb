package com.zaltato.lmslib.data.models

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.interfaces.Lookup
import kotlinx.parcelize.Parcelize

/**
 * Parcelled and Gson-parsed, and also used as a Lookup entry, so id and getDisplayName give its
 * key and name.
 */
@Parcelize
data class Catalog(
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
    private val organizationID: Int,
) : Parcelable, Lookup {
    override fun getDisplayName(context: Context?): String {
        return this.name
    }

    override val id: Int
        get() = this.key

    /**
     * Builds a local entry from key and name only: enabled, not a system entry, with language and
     * organizationID set to 0.
     */
    constructor(key: Int, name: String) : this(true, false, key, 0, name, 0)
}
