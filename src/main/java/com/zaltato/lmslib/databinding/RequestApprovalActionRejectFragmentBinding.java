/*
 * Declares the view handles and the two variable slots for the reject-action screen, leaving the
 * setters abstract so a subclass can pair storing a value with scheduling a rebind. The inflate
 * methods load the reject layout through ViewDataBinding.inflateInternal and return the binding
 * cast to this type, and the getters return whatever was last stored in the slots.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.requests.approvals.RequestApprovalActionRejectFragment;
import com.zaltato.lmslib.ui.requests.approvals.RequestApprovalActionRejectViewModel;

public abstract class RequestApprovalActionRejectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView courseTitleLabel;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final EditText searchEditText;

  /**
   * Set through the abstract setViewModel, which the subclass overrides to also mark its bindings
   * dirty.
   */
  @Bindable
  protected RequestApprovalActionRejectViewModel mViewModel;

  @Bindable
  protected RequestApprovalActionRejectFragment mFragment;

  /**
   * The views arrive already looked up by the subclass, so each field is final and assigned once
   * here.
   */
  public RequestApprovalActionRejectFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, Button confirmButton, TextView courseTitleLabel,
      LinearLayout headerLayout, EditText searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.courseTitleLabel = courseTitleLabel;
    this.headerLayout = headerLayout;
    this.searchEditText = searchEditText;
  }

  public abstract void setViewModel(@Nullable RequestApprovalActionRejectViewModel viewModel);

  @Nullable
  public RequestApprovalActionRejectViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable RequestApprovalActionRejectFragment fragment);

  @Nullable
  public RequestApprovalActionRejectFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static RequestApprovalActionRejectFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RequestApprovalActionRejectFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is not added to any view group
    // and the caller must attach it.
    return (RequestApprovalActionRejectFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout._lms_fragment_request_approval_action_reject, null, false, component);
  }
}
