/*
 * Declares the binding base for a list row showing one Lookup, which is kept in mLookup and set by
 * the abstract setLookup. The inflate helpers inflate _lms_list_item_lookup through
 * ViewDataBinding.inflateInternal, passing the caller's parent and attachToRoot flag through and
 * using DataBindingUtil's default component when none is given.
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
import com.zaltato.lmslib.data.models.interfaces.Lookup;

public abstract class LookupListItemBinding extends ViewDataBinding {
  @Bindable
  protected Lookup mLookup;

  public LookupListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLookup(@Nullable Lookup lookup);

  @Nullable
  public Lookup getLookup() {
    return mLookup;
  }

  @NonNull
  public static LookupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is handed to inflateInternal as it is; the three-argument overload
   * supplies the default one.
   */
  @NonNull
  public static LookupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout._lms_list_item_lookup, root, attachToRoot, component);
  }
}
