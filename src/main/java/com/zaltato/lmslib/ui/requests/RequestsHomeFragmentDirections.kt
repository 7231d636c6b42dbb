/*
 * Provides the navigation actions that leave the requests home screen. Each companion factory
 * returns a NavDirections that pairs an action id with an arguments Bundle. Two of the actions
 * carry values and are data classes. The other two use ActionOnlyNavDirections and carry no
 * arguments. Each Bundle key has to match the name the destination reads, such as "isManagerView",
 * which RequestsListFragmentArgs.fromBundle reads.
 */
package com.zaltato.lmslib.ui.requests

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.Request
import java.io.Serializable

/**
 * The constructor is private, so callers use only the companion factories.
 */
class RequestsHomeFragmentDirections private constructor() {
  public data class ActionRequestsHomeFragmentToRequestDetailsFragment(
    public val request: Request,
    public val showHistory: Boolean = false,
    public val isManagerMode: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_requestsHomeFragment_to_requestDetailsFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The Request type is checked at runtime, Parcelable first and then Serializable. An
        // unsupported type throws only when getArguments is called, not when the object is
        // constructed.
        if (Parcelable::class.java.isAssignableFrom(Request::class.java)) {
          result.putParcelable("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Request::class.java)) {
          result.putSerializable("request", this.request as Serializable)
        } else {
          throw UnsupportedOperationException(Request::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both flags default to false unless the caller sets them.
        result.putBoolean("showHistory", this.showHistory)
        result.putBoolean("isManagerMode", this.isManagerMode)
        return result
      }
  }

  public data class ActionRequestsHomeFragmentToRequestsListFragment(
    public val isManagerView: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_requestsHomeFragment_to_requestsListFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isManagerView", this.isManagerView)
        return result
      }
  }

  public companion object {
    /**
     * The boolean is stored under "isManagerView", the key RequestsListFragmentArgs reads back.
     */
    public fun actionToRequestsList(isManagerView: Boolean): NavDirections =
        ActionRequestsHomeFragmentToRequestsListFragment(isManagerView)

    /**
     * Carries only the action id, with no arguments.
     */
    public fun actionToNewRequestCatalogSearch(): NavDirections =
        ActionOnlyNavDirections(R.id.action_requestsHomeFragment_to_newRequestCatalogSearchFragment)

    public fun actionToRequestDetails(
      request: Request,
      showHistory: Boolean = false,
      isManagerMode: Boolean = false
    ): NavDirections = ActionRequestsHomeFragmentToRequestDetailsFragment(request, showHistory,
        isManagerMode)

    public fun actionToRequestApprovalsList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_requestsHomeFragment_to_requestApprovalsListFragment)
  }
}
