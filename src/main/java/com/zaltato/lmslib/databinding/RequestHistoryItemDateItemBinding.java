/*
 * Declares the binding for a date row in the request history list. It holds a typed reference to
 * the date label and a bindable Date that the abstract setDate writes. Unlike the fragment
 * bindings, its inflate methods take a parent and an attach flag, so a list adapter can inflate
 * rows against the RecyclerView.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

import java.util.Date;

public abstract class RequestHistoryItemDateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateLabel;

  @Bindable
  protected Date mDate;

  public RequestHistoryItemDateItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dateLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLabel = dateLabel;
  }

  public abstract void setDate(@Nullable Date date);

  @Nullable
  public Date getDate() {
    return mDate;
  }

  @NonNull
  public static RequestHistoryItemDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RequestHistoryItemDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inside a RecyclerView adapter, pass attachToRoot as false, because the RecyclerView attaches
    // rows itself.
    return ViewDataBinding.<RequestHistoryItemDateItemBinding>inflateInternal(inflater, R.layout._lms_list_item_request_history_item_date, root, attachToRoot, component);
  }
}
