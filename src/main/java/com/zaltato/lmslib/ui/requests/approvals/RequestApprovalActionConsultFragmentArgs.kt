/*
 * Reads the workflow instance ID that the consultation screen requires from its argument Bundle,
 * and fails immediately if the ID is absent.
 */
package com.zaltato.lmslib.ui.requests.approvals

import android.os.Bundle

import androidx.navigation.NavArgs

data class RequestApprovalActionConsultFragmentArgs(
  val workflowInstanceId: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RequestApprovalActionConsultFragmentArgs {
      // The class loader is set before reading so the Bundle can unparcel its contents.
      bundle.setClassLoader(RequestApprovalActionConsultFragmentArgs::class.java.classLoader)
      val __workflowInstanceId : String?
      if (bundle.containsKey("workflowInstanceId")) {
        __workflowInstanceId = bundle.getString("workflowInstanceId")
        if (__workflowInstanceId == null) {
          throw IllegalArgumentException("Argument \"workflowInstanceId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"workflowInstanceId\" is missing and does not have an android:defaultValue")
      }
      return RequestApprovalActionConsultFragmentArgs(__workflowInstanceId)
    }
  }
}
