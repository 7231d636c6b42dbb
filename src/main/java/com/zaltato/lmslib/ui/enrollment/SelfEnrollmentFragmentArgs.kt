/*
 * Reads this screen's single required navigation argument, catalogItemDetails, from a Bundle into
 * a data class.
 */
package com.zaltato.lmslib.ui.enrollment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.CatalogItemDetails
import java.io.Serializable

data class SelfEnrollmentFragmentArgs(
    val catalogItemDetails: CatalogItemDetails
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelfEnrollmentFragmentArgs {
            // Sets the class loader so that a Parcelable value of an app class can be unmarshalled
            // when it is read.
            bundle.classLoader = SelfEnrollmentFragmentArgs::class.java.classLoader
            val __catalogItemDetails : CatalogItemDetails?
            if (bundle.containsKey("catalogItemDetails")) {
                if (Parcelable::class.java.isAssignableFrom(CatalogItemDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(CatalogItemDetails::class.java)) {
                    __catalogItemDetails =
                            bundle.get("catalogItemDetails") as CatalogItemDetails?
                } else {
                    throw UnsupportedOperationException(CatalogItemDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__catalogItemDetails == null) {
                    throw IllegalArgumentException("Argument \"catalogItemDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"catalogItemDetails\" is missing and does not have an android:defaultValue")
            }
            return SelfEnrollmentFragmentArgs(__catalogItemDetails)
        }
    }
}
