/*
 * Rebuilds this screen's navigation arguments from a Bundle. The single argument, requestApproval,
 * is required and non-null, and its type must be Parcelable or Serializable. The fragment calls
 * fromBundle before it starts validation.
 */
package com.zaltato.lmslib.ui.requests.approvals

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.RequestApproval
import java.io.Serializable

data class LearnersEnrollmentFinalApprovalFragmentArgs(
    val requestApproval: RequestApproval
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearnersEnrollmentFinalApprovalFragmentArgs {
            // Uses this class's class loader so that a Parcelable RequestApproval can be
            // unmarshalled from the bundle.
            bundle.classLoader = LearnersEnrollmentFinalApprovalFragmentArgs::class.java.classLoader
            val requestApproval : RequestApproval?
            if (bundle.containsKey("requestApproval")) {
                // The type is checked on the class at runtime, so an unsupported type fails even
                // when the key is present.
                if (Parcelable::class.java.isAssignableFrom(RequestApproval::class.java) ||
                        Serializable::class.java.isAssignableFrom(RequestApproval::class.java)) {
                    requestApproval = bundle.get("requestApproval") as RequestApproval?
                } else {
                    throw UnsupportedOperationException(RequestApproval::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected.
                if (requestApproval == null) {
                    throw IllegalArgumentException("Argument \"requestApproval\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value to fall back on, so a missing key is rejected.
                throw IllegalArgumentException("Required argument \"requestApproval\" is missing and does not have an android:defaultValue")
            }
            return LearnersEnrollmentFinalApprovalFragmentArgs(requestApproval)
        }
    }
}
