/*
 * Holds catalog results parsed by Gson, with the items read from the JSON key "result" and the
 * filters from "filters", as a Parcelable for passing between Android components.
 */
package com.zaltato.lmslib.data.models.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.CatalogFilter
import com.zaltato.lmslib.data.models.CatalogItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class CatalogItemsResponse(
    @SerializedName("result")
    val items: List<CatalogItem>,
    
    @SerializedName("filters")
    val filters: List<CatalogFilter>
) : Parcelable
