/*
 * Inflates the main layout into a binding with no view fields and no variables. The subclass
 * tracks only the root.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

/**
 * Binding for the layout that holds the library's nav host. It has no variables.
 */
public abstract class MainFragmentBinding extends ViewDataBinding {

  public MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached for the caller to
    // place.
    return ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_lms_main, null, false, component);
  }
}
