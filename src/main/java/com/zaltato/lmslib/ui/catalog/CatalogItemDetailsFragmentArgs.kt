/*
 * Rebuilds the item details screen's navigation arguments from a Bundle. The catalog item is
 * required and must not be null, while the manager-view flag falls back to false when it is
 * absent.
 */
package com.zaltato.lmslib.ui.catalog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.CatalogItem
import java.io.Serializable

data class CatalogItemDetailsFragmentArgs(
    val catalogItem: CatalogItem,
    val isManagerView: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CatalogItemDetailsFragmentArgs {
            // The class loader is set first so the bundle can unmarshal the app's CatalogItem type
            // when it is read below.
            bundle.classLoader = CatalogItemDetailsFragmentArgs::class.java.classLoader
            val __catalogItem : CatalogItem?
            if (bundle.containsKey("catalogItem")) {
                // A Bundle can hold only Parcelable or Serializable types, so any other
                // CatalogItem type is rejected before the read.
                if (Parcelable::class.java.isAssignableFrom(CatalogItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(CatalogItem::class.java)) {
                    __catalogItem = bundle.get("catalogItem") as CatalogItem?
                } else {
                    throw UnsupportedOperationException(CatalogItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected in the same way as a missing
                // key.
                if (__catalogItem == null) {
                    throw IllegalArgumentException("Argument \"catalogItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"catalogItem\" is missing and does not have an android:defaultValue")
            }
            val __isManagerView : Boolean
            // A missing "isManagerView" key yields false, which matches the constructor default.
            __isManagerView = if (bundle.containsKey("isManagerView")) {
                bundle.getBoolean("isManagerView")
            } else {
                false
            }
            return CatalogItemDetailsFragmentArgs(__catalogItem, __isManagerView)
        }
    }
}
