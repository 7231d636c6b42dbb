/*
 * Builds the navigation actions that lead from the request approvals list to the details, consult,
 * forward, reject and learners-enrollment final approval screens. Each nested data class pairs a
 * navigation action id with a Bundle of arguments stored under fixed keys, and the destination
 * must read those same keys. Callers use the companion factory functions, which return the actions
 * typed as NavDirections. The outer class has a private constructor and is never instantiated.
 */
package com.zaltato.lmslib.ui.requests.approvals

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.RequestApproval
import java.io.Serializable

class RequestApprovalsListFragmentDirections private constructor() {
  /**
   * As a data class, two actions compare equal when their arguments are equal.
   */
  public data class ActionRequestApprovalsListFragmentToRequestApprovalDetailsFragment(
    public val requestApproval: RequestApproval,
    public val showHistory: Boolean = false
  ) : NavDirections {
    /**
     * The id has to match an action in the navigation graph, or navigating with it fails.
     */
    public override fun getActionId(): Int = R.id.action_requestApprovalsListFragment_to_requestApprovalDetailsFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // showHistory is always written, so the destination always finds it, false unless the
        // caller passed true.
        result.putBoolean("showHistory", this.showHistory)
        // The check runs on the class, not on the instance. If RequestApproval implements both
        // interfaces, it goes in as Parcelable; otherwise it falls back to Serializable.
        if (Parcelable::class.java.isAssignableFrom(RequestApproval::class.java)) {
          result.putParcelable("requestApproval", this.requestApproval as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestApproval::class.java)) {
          result.putSerializable("requestApproval", this.requestApproval as Serializable)
        } else {
          // Reached only when RequestApproval implements neither interface, and then every call to
          // getArguments throws.
          throw UnsupportedOperationException(RequestApproval::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The consult action carries only the workflow instance id, as the forward and reject actions
   * also do.
   */
  public data class ActionRequestApprovalsListFragmentToRequestApprovalActionConsultFragment(
    public val workflowInstanceId: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_requestApprovalsListFragment_to_requestApprovalActionConsultFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The destination reads the id back under the key "workflowInstanceId".
        result.putString("workflowInstanceId", this.workflowInstanceId)
        return result
      }
  }

  /**
   * Same shape as the consult action, differing only in its action id.
   */
  public data class ActionRequestApprovalsListFragmentToRequestApprovalActionForwardFragment(
    public val workflowInstanceId: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_requestApprovalsListFragment_to_requestApprovalActionForwardFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("workflowInstanceId", this.workflowInstanceId)
        return result
      }
  }

  /**
   * Same shape as the consult action, pointing at the reject screen.
   */
  public data class ActionRequestApprovalsListFragmentToRequestApprovalActionRejectFragment(
    public val workflowInstanceId: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_requestApprovalsListFragment_to_requestApprovalActionRejectFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("workflowInstanceId", this.workflowInstanceId)
        return result
      }
  }

  /**
   * Unlike the details action, this one carries the approval with no showHistory flag.
   */
  public data class ActionRequestApprovalsListFragmentToLearnersEnrollmentFinalApprovalFragment(
    public val requestApproval: RequestApproval
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_requestApprovalsListFragment_to_learnersEnrollmentFinalApprovalFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Uses the same Parcelable-then-Serializable choice and the same "requestApproval" key as
        // the details action.
        if (Parcelable::class.java.isAssignableFrom(RequestApproval::class.java)) {
          result.putParcelable("requestApproval", this.requestApproval as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestApproval::class.java)) {
          result.putSerializable("requestApproval", this.requestApproval as Serializable)
        } else {
          throw UnsupportedOperationException(RequestApproval::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Factory entry points that hide the long nested class names and return the general
   * NavDirections type.
   */
  public companion object {
    /**
     * For example, actionToRequestApprovalDetails(approval) yields a Bundle with showHistory=false
     * plus the approval under "requestApproval".
     */
    public fun actionToRequestApprovalDetails(requestApproval: RequestApproval,
        showHistory: Boolean = false): NavDirections =
        ActionRequestApprovalsListFragmentToRequestApprovalDetailsFragment(requestApproval,
        showHistory)

    public fun actionToRequestApprovalActionConsult(workflowInstanceId: String): NavDirections =
        ActionRequestApprovalsListFragmentToRequestApprovalActionConsultFragment(workflowInstanceId)

    public fun actionToRequestApprovalActionForward(workflowInstanceId: String): NavDirections =
        ActionRequestApprovalsListFragmentToRequestApprovalActionForwardFragment(workflowInstanceId)

    public fun actionToRequestApprovalActionReject(workflowInstanceId: String): NavDirections =
        ActionRequestApprovalsListFragmentToRequestApprovalActionRejectFragment(workflowInstanceId)

    /**
     * Wraps the approval for the learners-enrollment final approval screen.
     */
    public fun actionToLearnersEnrollmentFinalApproval(requestApproval: RequestApproval): NavDirections =
        ActionRequestApprovalsListFragmentToLearnersEnrollmentFinalApprovalFragment(requestApproval)
  }
}
