/*
 * Supplies the action from the validation result screen to the submission result screen as
 * NavDirections with no arguments, created only through the companion factory.
 */
package com.zaltato.lmslib.ui.enrollment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zaltato.lmslib.R

class LearnersEnrollmentLearnersValidationResultFragmentDirections private constructor() {
  companion object {
    fun toSubmissionResult(): NavDirections =
        ActionOnlyNavDirections(R.id.action_learnersEnrollmentLearnersValidationResultFragment_to_learnersEnrollmentLearnersSubmissionResultFragment)
  }
}
