package com.zaltato.lmslib.data.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * A refinement option for a catalog search.
 *
 * [group] is the group the option belongs to, [value] is its value,
 * and [text] is its optional text.
 */
@Parcelize
data class CatalogRefiner(
    @SerializedName("group") val group: String,
    @SerializedName("value") val value: String,
    @SerializedName("Text") val text: String? = null
) : Parcelable
