/*
 * Declares the binding for the request information screen. It holds a typed reference to the
 * attachments RecyclerView and a bindable RequestDetailsViewModel slot that the abstract
 * setViewModel writes. Instances come from the static inflate methods, which load the layout with
 * no parent and no attach.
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

public abstract class RequestDetailsInformationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  @Bindable
  protected RequestDetailsViewModel mViewModel;

  /**
   * The attachments list is passed in already found by the implementing class; no view lookup
   * happens here.
   */
  public RequestDetailsInformationFragmentBinding(Object _bindingComponent, View _root,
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
  public static RequestDetailsInformationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component held by DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RequestDetailsInformationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RequestDetailsInformationFragmentBinding>inflateInternal(inflater, R.layout._lms_fragment_request_details_information, null, false, component);
  }
}
