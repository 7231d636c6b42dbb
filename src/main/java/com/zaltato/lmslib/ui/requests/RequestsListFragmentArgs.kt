/*
 * Rebuilds the requests list fragment's arguments from a Bundle, falling back to false when the
 * "isManagerView" key is missing.
 */
package com.zaltato.lmslib.ui.requests

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class RequestsListFragmentArgs(
  public val isManagerView: Boolean = false
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RequestsListFragmentArgs {
      // Sets the class loader before any value is read back from the Bundle.
      bundle.setClassLoader(RequestsListFragmentArgs::class.java.classLoader)
      val __isManagerView : Boolean
      if (bundle.containsKey("isManagerView")) {
        __isManagerView = bundle.getBoolean("isManagerView")
      } else {
        __isManagerView = false
      }
      return RequestsListFragmentArgs(__isManagerView)
    }
  }
}
