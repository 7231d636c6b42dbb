/*
 * Declares the attachments RecyclerView and a RequestDetailsViewModel slot for the approval
 * details information screen. An abstract setter leaves it to a subclass to store the model and
 * schedule rebinding. The inflate methods load the information layout unattached and return the
 * binding cast to this type.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.requests.RequestDetailsViewModel;

public abstract class RequestApprovalDetailsInformationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  @Bindable
  protected RequestDetailsViewModel mViewModel;

  /**
   * Takes the RecyclerView already found by the subclass and keeps it in a final field.
   */
  public RequestApprovalDetailsInformationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView attachmentsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentsRecyclerView = attachmentsRecyclerView;
  }

  public abstract void setViewModel(@Nullable RequestDetailsViewModel viewModel);

  @Nullable
  public RequestDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RequestApprovalDetailsInformationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RequestApprovalDetailsInformationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false the root comes back detached, so the caller must
    // add it to a container.
    return (RequestApprovalDetailsInformationFragmentBinding) ViewDataBinding.inflateInternal(
        inflater, R.layout._lms_fragment_request_approval_details_information, null, false,
        component);
  }
}
