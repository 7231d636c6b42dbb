/*
 * Request body that adds a note to a referenced entry; Gson writes the private fields under the
 * annotated keys, so changing an annotation string changes the JSON key.
 */
package com.zaltato.lmslib.data.models.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddRequestHistoryNoteRequest(
    @SerializedName(value = "ReferanceID")
    private val id:Int,
    @SerializedName(value = "ReferanceTypeID")
    private val typeId:Int,
    @SerializedName(value = "Note")
    private val note:String
):Parcelable
