/*
 * Holds the two images and four labels of one request-approval list row, plus a RequestApproval
 * slot that a subclass fills through the abstract setRequest. Unlike the fragment bindings,
 * inflate accepts a parent and an attach flag and forwards them to ViewDataBinding.inflateInternal
 * together with the list-item layout.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.RequestApproval;

public abstract class RequestApprovalListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView disclosureImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView objectLabel;

  @NonNull
  public final TextView submissionDateLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView typeLabel;

  /**
   * Read back through getRequest, which returns whatever a subclass last stored here, or null
   * before anything is stored.
   */
  @Bindable
  protected RequestApproval mRequest;

  public RequestApprovalListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView disclosureImage, ImageView iconImage, TextView objectLabel,
      TextView submissionDateLabel, TextView titleLabel, TextView typeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disclosureImage = disclosureImage;
    this.iconImage = iconImage;
    this.objectLabel = objectLabel;
    this.submissionDateLabel = submissionDateLabel;
    this.titleLabel = titleLabel;
    this.typeLabel = typeLabel;
  }

  public abstract void setRequest(@Nullable RequestApproval request);

  @Nullable
  public RequestApproval getRequest() {
    return mRequest;
  }

  @NonNull
  public static RequestApprovalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RequestApprovalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false lets LayoutInflater give the row layout params from
    // that parent without adding it, leaving attachment to the caller.
    return (RequestApprovalListItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout._lms_list_item_request_approval, root, attachToRoot, component);
  }
}
