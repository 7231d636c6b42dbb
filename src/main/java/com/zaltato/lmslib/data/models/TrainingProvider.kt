/*
 * Carries a training provider's id, name and course count, parsed by Gson (JSON key "count"
 * becomes courseCount) and Parcelable.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrainingProvider(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("count") val courseCount: Int
) : Parcelable
