/*
 * Bundles the lookup lists read by Gson for a new request into one Parcelable, each list holding
 * key and name entries.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewRequestInitializationData(
    @SerializedName("attachmentTypes") val attachmentTypes: List<LookupEntity>,
    @SerializedName("catalogue") val catalogue: List<LookupEntity>,
    @SerializedName("coursePriorities") val coursePriorities: List<LookupEntity>,
    @SerializedName("enrollmentReasonCategories") val enrollmentReasonCategories: List<LookupEntity>,
    @SerializedName("externalTrainingProvider") val externalTrainingProvider: List<LookupEntity>,
    @SerializedName("languages") val languages: List<LookupEntity>,
    @SerializedName("location") val locations: List<LookupEntity>,
    @SerializedName("time") val times: List<LookupEntity>
) : Parcelable
