/*
 * Declares the binding base for the lookup selector dialog layout. Its RecyclerView and title
 * TextView are exposed as final fields, and the bound LookupSelectorDialogFragment is held in
 * mFragment. setFragment is left to a subclass. The inflate helpers inflate
 * _lms_dialog_fragment_lookup_selector through ViewDataBinding.inflateInternal with no parent and
 * attachToRoot false, so the returned root stays unattached until the caller places it.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment;

public abstract class LookupSelectorDialogFragmentBinding extends ViewDataBinding {
  @Bindable
  protected LookupSelectorDialogFragment mFragment;

  @NonNull
  public final RecyclerView lookupsRecyclerView;

  @NonNull
  public final TextView titleLabel;

  /**
   * Receives the list and title views already resolved by the subclass, and only stores them.
   */
  public LookupSelectorDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView lookupsRecyclerView, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lookupsRecyclerView = lookupsRecyclerView;
    this.titleLabel = titleLabel;
  }

  public abstract void setFragment(@Nullable LookupSelectorDialogFragment fragment);

  @Nullable
  public LookupSelectorDialogFragment getFragment() {
    return mFragment;
  }

  /**
   * Falls back to DataBindingUtil's default component.
   */
  @NonNull
  public static LookupSelectorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookupSelectorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout._lms_dialog_fragment_lookup_selector, null, false, component);
  }
}
