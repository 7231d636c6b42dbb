/*
 * Pairs an attachment type ID with a GUID that can be reassigned.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttachmentDetails(
    val attachmentTypeID: Int,
    var attachmentGuid: String
):Parcelable
