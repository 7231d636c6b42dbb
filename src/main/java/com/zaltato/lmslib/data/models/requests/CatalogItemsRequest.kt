/*
 * Search request for catalog items: a refiner type, a filter string, the chosen refiners, and a
 * search term sent under searchParam.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.CatalogRefiner
import kotlinx.parcelize.Parcelize

@Parcelize
data class CatalogItemsRequest(
    @SerializedName(value = "refinerType")
    private val refinerType: Int,
    @SerializedName(value = "filter")
    private val filter: String,
    @SerializedName(value = "selectedRefiners")
    private val selectedRefiners: List<CatalogRefiner>,
    @SerializedName(value = "searchParam")
    private val searchParameter: String,
):Parcelable
