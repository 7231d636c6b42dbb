/*
 * Builds the two navigation actions that leave the catalog search screen while a new request is
 * being made. One carries a catalog item and a manager-view flag to the item details screen. The
 * other moves to the request form with no arguments. Callers use the companion factories and pass
 * the result to a NavController, which reads the action id and the argument bundle.
 */
package com.zaltato.lmslib.ui.requests

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.CatalogItem
import java.io.Serializable

class NewRequestCatalogSearchFragmentDirections private constructor() {
  data class
      ActionNewRequestCatalogSearchFragmentToCatalogItemDetailsFragment(public val catalogItem:
      CatalogItem, public val isManagerView: Boolean = false) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_newRequestCatalogSearchFragment_to_catalogItemDetailsFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The item is stored as Parcelable if its class implements Parcelable, and as Serializable
        // otherwise. A class that implements neither makes getArguments throw. The destination
        // must read the "catalogItem" key with the matching getter.
        if (Parcelable::class.java.isAssignableFrom(CatalogItem::class.java)) {
          result.putParcelable("catalogItem", this.catalogItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CatalogItem::class.java)) {
          result.putSerializable("catalogItem", this.catalogItem as Serializable)
        } else {
          throw UnsupportedOperationException(CatalogItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isManagerView", this.isManagerView)
        return result
      }
  }

  companion object {
    fun actionToCatalogItemDetails(catalogItem: CatalogItem, isManagerView: Boolean = false):
        NavDirections = ActionNewRequestCatalogSearchFragmentToCatalogItemDetailsFragment(catalogItem,
        isManagerView)

    fun actionToNewRequestForm(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newRequestCatalogSearchFragment_to_newRequestFormFragment)
  }
}
