/*
 * Holds one category node, read from JSON by Gson through the serialized names and passed between
 * Android components as a Parcelable.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Each node nests its child categories in subItems, so parcelling one node also writes its whole
 * subtree.
 */
@Parcelize
data class Category(
    @SerializedName("categoriesNameJson") val categoriesNameJson: String,
    @SerializedName("id") val id: Int,
    @SerializedName("internalTrainingProviderID") val internalTrainingProviderID: Int,
    @SerializedName("lineage") val lineage: String,
    @SerializedName("name") val name: String,
    @SerializedName("subItems") val subItems: List<Category>
) : Parcelable
