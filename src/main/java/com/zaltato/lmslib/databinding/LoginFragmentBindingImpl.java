/*
 * Implements the login fragment binding over a layout whose only bound view is the root
 * ConstraintLayout. setVariable routes the fragment variable to setFragment, which stores it.
 * executeBindings updates no view, so the dirty-flag cycle serves only to keep hasPendingBindings
 * accurate: invalidateAll sets a bit, requestRebind schedules a pass, and executeBindings clears
 * it.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.ui.auth.LoginFragment;

public class LoginFragmentBindingImpl extends LoginFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set. The constructor's invalidateAll then replaces this value with 0x2,
   * so a new instance reports pending bindings until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public LoginFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the view's tag before setRootTag tags the root for this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.fragment == variableId) {
      setFragment((LoginFragment) variable);
    }
    else {
      // Any other variable id is rejected and reported as false, telling the caller this layout
      // has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable LoginFragment Fragment) {
    this.mFragment = Fragment;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // nothing is bound; only reset the flags
      mDirtyFlags = 0;
    }
  }
}
