/*
 * Wraps a server reply whose result is plain text, filled by Gson from the named JSON keys and
 * made Parcelable through generated code.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApiStringResponse(
    @SerializedName("isSuccessful")
    val isSuccessful: Boolean,
    @SerializedName("result")
    val result: String,
    @SerializedName("errorCodes")
    val errorCodes: List<Int>,
    @SerializedName("errors")
    val errors: List<String>,
    @SerializedName("totalCount")
    val totalCount: Int
): Parcelable
