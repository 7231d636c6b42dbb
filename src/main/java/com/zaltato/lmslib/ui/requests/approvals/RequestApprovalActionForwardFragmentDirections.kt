/*
 * Supplies the argument-free navigation action from the forward screen to the employee search
 * screen. The private constructor leaves only the companion function for use.
 */
package com.zaltato.lmslib.ui.requests.approvals

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zaltato.lmslib.R

class RequestApprovalActionForwardFragmentDirections private constructor() {
  companion object {
    fun actionToEmployeeSearch(): NavDirections =
      ActionOnlyNavDirections(R.id.action_requestApprovalActionForwardFragment_to_employeeSearchFragment)
  }
}
