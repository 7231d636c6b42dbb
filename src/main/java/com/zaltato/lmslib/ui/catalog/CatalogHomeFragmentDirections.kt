/*
 * Navigation directions from the catalog screen to the item details screen. They pack the
 * CatalogItem and a manager flag into a Bundle under the keys "catalogItem" and "isManagerView".
 */
package com.zaltato.lmslib.ui.catalog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zaltato.lmslib.data.models.CatalogItem
import java.io.Serializable

class CatalogHomeFragmentDirections private constructor() {
  public data class ActionCatalogFragmentToCatalogItemDetailsFragment(
    public val catalogItem: CatalogItem,
    public val isManagerView: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int =
        com.zaltato.lmslib.R.id.action_catalogFragment_to_catalogItemDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable. If CatalogItem is neither, the exception is
        // thrown only when getArguments is called, not when the directions are created.
        if (Parcelable::class.java.isAssignableFrom(CatalogItem::class.java)) {
          result.putParcelable("catalogItem", this.catalogItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CatalogItem::class.java)) {
          result.putSerializable("catalogItem", this.catalogItem as Serializable)
        } else {
          throw UnsupportedOperationException(CatalogItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Defaults to false when the caller leaves it out.
        result.putBoolean("isManagerView", this.isManagerView)
        return result
      }
  }

  public companion object {
    /**
     * Factory used by callers to get a NavDirections for the details action.
     */
    public fun actionCatalogFragmentToCatalogItemDetailsFragment(
      catalogItem: CatalogItem,
      isManagerView: Boolean = false
    ): NavDirections =
        ActionCatalogFragmentToCatalogItemDetailsFragment(catalogItem, isManagerView)
  }
}
