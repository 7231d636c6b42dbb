/*
 * Declares the data-binding base for the login fragment layout. It keeps the bound LoginFragment
 * in mFragment and leaves setFragment to a subclass. The inflate helpers inflate
 * _lms_fragment_lms_login through ViewDataBinding.inflateInternal with no parent and attachToRoot
 * false, so the caller attaches the returned root itself.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.auth.LoginFragment;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  @Bindable
  protected LoginFragment mFragment;

  public LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFragment(@Nullable LoginFragment fragment);

  @Nullable
  public LoginFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // When no component is given, the default component held by DataBindingUtil is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_lms_login, null, false, component);
  }
}
