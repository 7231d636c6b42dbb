/*
 * Wraps one nullable search term, sent under the JSON key searchParam rather than the property's
 * own name.
 */
package com.zaltato.lmslib.data.models.requests

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Parcelize
data class EmployeeSearchRequest(
    @SerializedName("searchParam") val searchParameter: String?,
): Parcelable
