/*
 * Holds the navigation arguments for the catalog search screen, which carry only whether it opens
 * in manager mode. fromBundle reads that flag from the bundle and falls back to false when the key
 * is absent.
 */
package com.zaltato.lmslib.ui.requests

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewRequestCatalogSearchFragmentArgs(
    val isManagerMode: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewRequestCatalogSearchFragmentArgs {
            bundle.classLoader = NewRequestCatalogSearchFragmentArgs::class.java.classLoader
            val __isManagerMode : Boolean
            if (bundle.containsKey("isManagerMode")) {
                __isManagerMode = bundle.getBoolean("isManagerMode")
            } else {
                __isManagerMode = false
            }
            return NewRequestCatalogSearchFragmentArgs(__isManagerMode)
        }
    }
}
