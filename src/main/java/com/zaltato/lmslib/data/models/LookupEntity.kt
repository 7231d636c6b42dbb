/*
 * Adapts a key and name pair from JSON to the Lookup interface, with the key as its id.
 */
package com.zaltato.lmslib.data.models

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.interfaces.Lookup
import kotlinx.parcelize.Parcelize

@Parcelize
data class LookupEntity(
    @SerializedName("key") val key: Int,
    @SerializedName("name") val name: String
) : Parcelable, Lookup {

    override val id: Int get() = key
    /**
     * The context is ignored, so a null context still yields the name.
     */
    override fun getDisplayName(context: Context?) = name
}
