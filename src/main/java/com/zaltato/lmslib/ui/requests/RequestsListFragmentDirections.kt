/*
 * Provides the navigation actions that leave the requests list screen. One opens catalog search
 * with a required isManagerMode flag. The other opens request details with a Request and two flags
 * that default to false. Each getArguments writes the fields into a new Bundle under keys the
 * destination reads.
 */
package com.zaltato.lmslib.ui.requests

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.Request
import java.io.Serializable

public class RequestsListFragmentDirections private constructor() {
  /**
   * isManagerMode has no default value, so every caller must pass it.
   */
  public data class ActionRequestsListFragmentToNewRequestCatalogSearchFragment(
    public val isManagerMode: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_requestsListFragment_to_newRequestCatalogSearchFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isManagerMode", this.isManagerMode)
        return result
      }
  }

  public data class ActionRequestsListFragmentToRequestDetailsFragment(
    public val request: Request,
    public val showHistory: Boolean = false,
    public val isManagerMode: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_requestsListFragment_to_requestDetailsFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // If Request is neither Parcelable nor Serializable, the exception is thrown when
        // navigation asks for the arguments.
        if (Parcelable::class.java.isAssignableFrom(Request::class.java)) {
          result.putParcelable("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Request::class.java)) {
          result.putSerializable("request", this.request as Serializable)
        } else {
          throw UnsupportedOperationException(Request::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flags are written after the request, so a failed type check leaves no partial Bundle
        // behind.
        result.putBoolean("showHistory", this.showHistory)
        result.putBoolean("isManagerMode", this.isManagerMode)
        return result
      }
  }

  public companion object {
    /**
     * This factory forwards the flag unchanged into the "isManagerMode" argument.
     */
    public fun actionToNewRequestCatalogSearch(isManagerMode: Boolean): NavDirections =
        ActionRequestsListFragmentToNewRequestCatalogSearchFragment(isManagerMode)

    public fun actionToRequestDetails(
      request: Request,
      showHistory: Boolean = false,
      isManagerMode: Boolean = false
    ): NavDirections = ActionRequestsListFragmentToRequestDetailsFragment(request, showHistory,
        isManagerMode)
  }
}
