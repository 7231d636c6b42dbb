/*
 * Holds the navigation arguments of the approval details screen, a required RequestApproval and an
 * optional showHistory flag, and rebuilds them from a Bundle. fromBundle reads showHistory first,
 * defaulting to false when the key is absent. It then requires requestApproval to be present,
 * non-null and of a Parcelable or Serializable type, and throws otherwise.
 */
package com.zaltato.lmslib.ui.requests.approvals

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.RequestApproval
import java.io.Serializable

data class RequestApprovalDetailsFragmentArgs(
    val requestApproval: RequestApproval,
    val showHistory: Boolean = false
) : NavArgs {
   
    companion object {
       
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestApprovalDetailsFragmentArgs {
            // Sets the class loader so the RequestApproval class can be unmarshalled from the
            // Bundle.
            bundle.classLoader = RequestApprovalDetailsFragmentArgs::class.java.getClassLoader()
            val __showHistory : Boolean
            if(bundle.containsKey("showHistory")) {
                __showHistory = bundle.getBoolean("showHistory")
            } else {
                __showHistory = false
            }
            if(bundle.containsKey("requestApproval")) {
                // The check is on the class, not the stored value, so for a given build it gives
                // the same outcome on every call.
                if (Parcelable::class.java.isAssignableFrom(RequestApproval::class.java) ||
                        Serializable::class.java.isAssignableFrom(RequestApproval::class.java)) {
                    val _requestApproval : RequestApproval? =
                            bundle.get("requestApproval") as RequestApproval?
                    if(_requestApproval == null) {
                        throw IllegalArgumentException("Argument \"requestApproval\" is marked as non-null but was passed a null value.")
                    }
                    return RequestApprovalDetailsFragmentArgs(_requestApproval, __showHistory)
                } else {
                    throw UnsupportedOperationException(RequestApproval::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestApproval\" is missing and does not have an android:defaultValue")
            }
        }
    }

}
