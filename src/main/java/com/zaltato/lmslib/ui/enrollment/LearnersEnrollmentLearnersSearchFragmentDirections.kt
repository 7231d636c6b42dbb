/*
 * Gives the argument-free navigation action from the learner search screen to the enrolled
 * learners list, reached only through the companion function.
 */
package com.zaltato.lmslib.ui.enrollment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.zaltato.lmslib.R

class LearnersEnrollmentLearnersSearchFragmentDirections private constructor() {
    companion object {
        fun toLearnersListFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_learnersEnrollmentLearnersSearchFragment_to_learnersEnrollmentLearnersListFragment)
    }
}
