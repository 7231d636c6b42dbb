/*
 * Declares the binding for a history entry row. It holds typed references to an avatar image and
 * to title and body labels, plus a bindable RequestHistoryItem that the abstract setHistoryItem
 * writes. Rows are inflated through the static methods, which accept the parent and attach flag
 * that a list adapter passes.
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
import com.zaltato.lmslib.data.models.RequestHistoryItem;

public abstract class RequestHistoryItemDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final TextView titleLabel;

  @Bindable
  protected RequestHistoryItem mHistoryItem;

  /**
   * The views arrive already found by the implementing class; no lookup happens here.
   */
  public RequestHistoryItemDetailsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage, TextView bodyLabel, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.bodyLabel = bodyLabel;
    this.titleLabel = titleLabel;
  }

  /**
   * The getter below returns mHistoryItem, which stays null until it is assigned.
   */
  public abstract void setHistoryItem(@Nullable RequestHistoryItem historyItem);

  @Nullable
  public RequestHistoryItem getHistoryItem() {
    return mHistoryItem;
  }

  @NonNull
  public static RequestHistoryItemDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RequestHistoryItemDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params; with true, the row is added
    // to the parent at once.
    return ViewDataBinding.<RequestHistoryItemDetailsItemBinding>inflateInternal(inflater, R.layout._lms_list_item_request_history_item_details, root, attachToRoot, component);
  }
}
