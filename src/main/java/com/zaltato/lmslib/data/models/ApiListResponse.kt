/*
 * Wraps a server reply that carries a list of items, filled by Gson from the named JSON keys.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * T is bounded by Parcelable so the generated parcel code can write each list element.
 */
@Parcelize
data class ApiListResponse <T: Parcelable>(
    @SerializedName("isSuccessful")
    val isSuccessful: Boolean,
    @SerializedName("result")
    val result: MutableList<T>,
    @SerializedName("errorCodes")
    val errorCodes: List<Int>,
    @SerializedName("errors")
    val errors: List<String>,
    @SerializedName("totalCount")
    val totalCount: Int
): Parcelable
