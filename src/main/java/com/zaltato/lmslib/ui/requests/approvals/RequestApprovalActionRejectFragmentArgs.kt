/*
 * Holds the single navigation argument of the rejection screen, a workflow instance id, and
 * rebuilds it from a fragment's arguments Bundle. fromBundle returns a non-null id or throws
 * IllegalArgumentException.
 */
package com.zaltato.lmslib.ui.requests.approvals

import android.os.Bundle
import androidx.navigation.NavArgs

data class RequestApprovalActionRejectFragmentArgs(
    val workflowInstanceId: String
) : NavArgs {
   
    companion object {
       
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestApprovalActionRejectFragmentArgs {
            bundle.classLoader = RequestApprovalActionRejectFragmentArgs::class.java.getClassLoader()
            // A key that is present but holds null is rejected just like a missing key, only with
            // a different message.
            if(bundle.containsKey("workflowInstanceId")) {
                val workflowInstanceId: String? = 
                        bundle.getString("workflowInstanceId")
                if(workflowInstanceId == null) {
                    throw IllegalArgumentException("Argument \"workflowInstanceId\" is marked as non-null but was passed a null value.")
                }
                return RequestApprovalActionRejectFragmentArgs(workflowInstanceId)
            } else {
                throw IllegalArgumentException("Required argument \"workflowInstanceId\" is missing and does not have an android:defaultValue")
            }
        }
    }

}
