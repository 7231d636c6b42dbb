/*
 * Gives the argument-free navigation action from the enrolled learners list to the validation
 * result screen; the private constructor leaves the companion function as the only use.
 */
package com.zaltato.lmslib.ui.enrollment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.zaltato.lmslib.R

class LearnersEnrollmentLearnersListFragmentDirections private constructor() {
    companion object {
        fun toLearnersValidationResult(): NavDirections = ActionOnlyNavDirections(R.id.action_learnersEnrollmentLearnersListFragment_to_learnersEnrollmentLearnersValidationResultFragment)
    }
}
