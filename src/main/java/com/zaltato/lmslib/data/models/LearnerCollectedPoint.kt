/*
 * Parcelable points entry that Gson reads from the JSON keys key, name and count; count is a
 * Double, so fractional totals parse.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class LearnerCollectedPoint(
    @SerializedName("key")
    val key: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("count")
    val count: Double
): Parcelable
