/*
 * Declares the binding base for a list row showing one LookupEntity, which is held in mEntity and
 * set through the abstract setEntity. The inflate helpers forward the parent and attachToRoot flag
 * unchanged to ViewDataBinding.inflateInternal with layout _lms_list_item_lookup_entity. The
 * shorter overload fills in DataBindingUtil's default component.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LookupEntity;

public abstract class LookupEntityListItemBinding extends ViewDataBinding {
  @Bindable
  protected LookupEntity mEntity;

  public LookupEntityListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEntity(@Nullable LookupEntity entity);

  @Nullable
  public LookupEntity getEntity() {
    return mEntity;
  }

  /**
   * Passing the parent with attachToRoot false lets the parent's layout params apply while the
   * caller decides when to attach the row.
   */
  @NonNull
  public static LookupEntityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookupEntityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout._lms_list_item_lookup_entity, root, attachToRoot, component);
  }
}
