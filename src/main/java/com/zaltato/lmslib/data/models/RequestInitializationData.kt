/*
 * Pairs a list of Catalog with a list of RequestType, read by Gson from the "catalogue" and
 * "learningRequestTypes" keys.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestInitializationData(
    @SerializedName("catalogue") val catalogs: List<Catalog>,
    @SerializedName("learningRequestTypes") val learningRequestTypes: List<RequestType>
) : Parcelable
