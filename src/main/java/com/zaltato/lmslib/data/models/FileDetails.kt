/*
 * Parcelable record pairing a file's Lookup type and Uri with a nullable server ID that can be
 * reassigned.
 */
package com.zaltato.lmslib.data.models

import android.net.Uri
import android.os.Parcelable
import com.zaltato.lmslib.data.models.interfaces.Lookup
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileDetails(
    val type: Lookup,
    val uri: Uri,
    var fileServerId: String?
) : Parcelable
