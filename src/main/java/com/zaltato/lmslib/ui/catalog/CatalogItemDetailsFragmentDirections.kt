/*
 * Builds the two navigation actions that leave the catalog item details screen, each pairing a
 * destination action id with an argument Bundle. Callers use the companion factories, which return
 * the plain NavDirections interface. The navigation controller then reads getActionId and
 * getArguments. The private constructor keeps the outer class usable only as a namespace for these
 * actions.
 */
package com.zaltato.lmslib.ui.catalog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.CatalogItemDetails
import java.io.Serializable

class CatalogItemDetailsFragmentDirections private constructor() {
  data class ActionCatalogItemDetailsFragmentToLearnersEnrollmentReasonFragment(
    public val learningActivityId: Int
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_catalogItemDetailsFragment_to_learnersEnrollmentReasonFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The key "learningActivityId" must match the argument name the destination reads from its
        // Bundle.
        result.putInt("learningActivityId", this.learningActivityId)
        return result
      }
  }

  data class ActionCatalogItemDetailsFragmentToSelfEnrollmentFragment(
    public val catalogItemDetails: CatalogItemDetails
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_catalogItemDetailsFragment_to_selfEnrollmentFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type that implements both is stored as a
        // Parcelable. A type that implements neither throws when the Bundle is built during
        // navigation, not when the action object is created.
        if (Parcelable::class.java.isAssignableFrom(CatalogItemDetails::class.java)) {
          result.putParcelable("catalogItemDetails",
              this.catalogItemDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CatalogItemDetails::class.java)) {
          result.putSerializable("catalogItemDetails", this.catalogItemDetails as Serializable)
        } else {
          throw UnsupportedOperationException(CatalogItemDetails::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * This takes a plain Int id, so it needs no type check, unlike the self-enrollment action.
     */
    public fun toLearnersEnrollmentReasonFragment(learningActivityId: Int): NavDirections =
        ActionCatalogItemDetailsFragmentToLearnersEnrollmentReasonFragment(learningActivityId)

    public fun toSelfEnrollmentFragment(catalogItemDetails: CatalogItemDetails): NavDirections =
        ActionCatalogItemDetailsFragmentToSelfEnrollmentFragment(catalogItemDetails)
  }
}
