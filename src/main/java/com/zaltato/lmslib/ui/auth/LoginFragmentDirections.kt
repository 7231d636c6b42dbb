/*
 * Provides the navigation action that leads from the login screen to the home screen after
 * sign-in.
 */
package com.zaltato.lmslib.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zaltato.lmslib.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_loginFragment_to_homeFragment)
  }
}
