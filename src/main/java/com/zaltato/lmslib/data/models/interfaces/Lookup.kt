/*
 * Id-plus-label contract where getDisplayName's Context defaults to null, so callers without one
 * can still ask for a label.
 */
package com.zaltato.lmslib.data.models.interfaces

import android.content.Context
import java.io.Serializable

interface Lookup : Serializable {
    val id: Int
    fun getDisplayName(
        context: Context? = null
    ): String
}
