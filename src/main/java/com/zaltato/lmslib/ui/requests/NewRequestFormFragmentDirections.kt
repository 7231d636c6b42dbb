/*
 * Supplies the one action, with no arguments, that moves from the request form to the learner
 * search screen.
 */
package com.zaltato.lmslib.ui.requests

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zaltato.lmslib.R

class NewRequestFormFragmentDirections private constructor() {
  companion object {
    fun actionToLearnersSearch(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newRequestFormFragment_to_newRequestLearnersSearchFragment)
  }
}
