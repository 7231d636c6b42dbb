/*
 * Request body for a learner search, with a nullable search string and an optional user key,
 * mapped to JSON by Gson through the annotated keys.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * When callers omit them, userKey defaults to null and onlyDirectSubordinates to false.
 */
@Parcelize
data class LearnersRequest(
    @SerializedName("searchParam") val searchParameter: String?,
    @SerializedName("UserKey") val userKey: Int? = null,
    @SerializedName("OnlyDirectSubordinates") val onlyDirectSubordinates: Boolean = false
) : Parcelable
