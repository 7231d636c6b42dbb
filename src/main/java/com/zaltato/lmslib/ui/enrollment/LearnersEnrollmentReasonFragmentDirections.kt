/*
 * Supplies the single navigation action from the reason screen to the learners list, and that
 * action passes no arguments.
 */
package com.zaltato.lmslib.ui.enrollment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zaltato.lmslib.R

class LearnersEnrollmentReasonFragmentDirections private constructor() {
    companion object {
        fun toLearnersList(): NavDirections = ActionOnlyNavDirections(R.id.action_learnersEnrollmentReasonFragment_to_learnersEnrollmentLearnersListFragment)
    }
}
