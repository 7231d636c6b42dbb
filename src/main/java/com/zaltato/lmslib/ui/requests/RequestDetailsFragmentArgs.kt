/*
 * Rebuilds the request details screen's navigation arguments from a Bundle. fromBundle requires a
 * non-null request entry and throws otherwise. showHistory and isManagerMode fall back to false
 * when their keys are absent.
 */
package com.zaltato.lmslib.ui.requests

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.Request
import java.io.Serializable

data class RequestDetailsFragmentArgs(
  val request: Request,
  val showHistory: Boolean = false,
  val isManagerMode: Boolean = false,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RequestDetailsFragmentArgs {
      // The class loader is set first so the request value can be unpacked from the bundle.
      bundle.classLoader = RequestDetailsFragmentArgs::class.java.classLoader
      val __request : Request?
      if (bundle.containsKey("request")) {
        // Request must be Parcelable or Serializable for bundle.get to yield it; otherwise
        // UnsupportedOperationException is thrown.
        if (Parcelable::class.java.isAssignableFrom(Request::class.java) ||
            Serializable::class.java.isAssignableFrom(Request::class.java)) {
          __request = bundle.get("request") as Request?
        } else {
          throw UnsupportedOperationException(Request::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected rather than defaulted.
        if (__request == null) {
          throw IllegalArgumentException(
              "Argument \"request\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      val __showHistory : Boolean
      if (bundle.containsKey("showHistory")) {
        __showHistory = bundle.getBoolean("showHistory")
      } else {
        // A missing key gives false, which matches the constructor default.
        __showHistory = false
      }
      val __isManagerMode : Boolean
      if (bundle.containsKey("isManagerMode")) {
        __isManagerMode = bundle.getBoolean("isManagerMode")
      } else {
        __isManagerMode = false
      }
      return RequestDetailsFragmentArgs(
          __request,
          __showHistory,
          __isManagerMode
      )
    }
  }
}
