/*
 * Supplies the navigation action from the consultation screen to employee search; the action takes
 * no arguments, so it carries only its action ID.
 */
package com.zaltato.lmslib.ui.requests.approvals

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.zaltato.lmslib.R

/**
 * The private constructor leaves the companion function as the only way to use this class.
 */
class RequestApprovalActionConsultFragmentDirections private constructor() {
  companion object {
    fun actionToEmployeeSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_requestApprovalActionConsultFragment_to_employeeSearchFragment)
  }
}
