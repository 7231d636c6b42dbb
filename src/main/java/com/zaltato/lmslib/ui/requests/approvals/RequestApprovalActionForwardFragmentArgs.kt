/*
 * Reads the forward screen's navigation arguments from a Bundle and demands a non-null
 * workflowInstanceId string.
 */
package com.zaltato.lmslib.ui.requests.approvals

import android.os.Bundle
import androidx.navigation.NavArgs

data class RequestApprovalActionForwardFragmentArgs(
  val workflowInstanceId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RequestApprovalActionForwardFragmentArgs {
      // Sets this class's loader on the bundle so it can restore values using classes from this
      // module.
      bundle.setClassLoader(RequestApprovalActionForwardFragmentArgs::class.java.classLoader)
      val __workflowInstanceId : String?
      if (bundle.containsKey("workflowInstanceId")) {
        __workflowInstanceId = bundle.getString("workflowInstanceId")
        if (__workflowInstanceId == null) {
          throw IllegalArgumentException("Argument \"workflowInstanceId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"workflowInstanceId\" is missing and does not have an android:defaultValue")
      }
      return RequestApprovalActionForwardFragmentArgs(__workflowInstanceId)
    }
  }
}
