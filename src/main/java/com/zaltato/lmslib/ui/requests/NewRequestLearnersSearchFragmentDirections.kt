/*
 * Supplies the one action, with no arguments, that moves from learner search to the learners list
 * screen.
 */
package com.zaltato.lmslib.ui.requests

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zaltato.lmslib.R

class NewRequestLearnersSearchFragmentDirections private constructor() {
  companion object {
    fun actionToLearnersList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newRequestLearnersSearchFragment_to_newRequestLearnersListFragment)
  }
}
