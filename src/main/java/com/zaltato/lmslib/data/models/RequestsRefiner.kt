/*
 * Holds one refiner entry that Gson reads from JSON and that is parcelable; only count and key are
 * public, while name and resourceKey stay private.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestsRefiner(
    @SerializedName("count")
    val count: Int,
    @SerializedName("key")
    val key: String,
    @SerializedName("name")
    private val name: String,
    @SerializedName("resourceKey")
    private val resourceKey: String
) : Parcelable
