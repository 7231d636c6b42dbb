/*
 * Holds four lookup lists that Gson fills from JSON by the keys in SerializedName, and Parcelable
 * lets the whole object travel between Android components.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Two JSON keys differ from the property names: "learningRequestSource" fills
 * learningRequestSources and "catalogues" fills catalogs.
 */
@Parcelize
data class RequestApprovalstInitializationData(
    @SerializedName("learningRequestTypes") val learningRequestTypes: List<LookupEntity>,
    @SerializedName("learningRequestSource") val learningRequestSources: List<LookupEntity>,
    @SerializedName("learningObjects") val learningObjects: List<LookupEntity>,
    @SerializedName("catalogues") val catalogs: List<LookupEntity>
) : Parcelable
