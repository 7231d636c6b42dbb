/*
 * Parcelable Gson model for the reply to saving an attachment, holding one result string.
 */
package com.zaltato.lmslib.data.models.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SaveAttachmentResponse(
    @SerializedName("result") val result: String
) : Parcelable
