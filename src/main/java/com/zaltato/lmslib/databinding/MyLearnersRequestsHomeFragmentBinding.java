/*
 * Declares the binding type for the requests home layout. It holds the tab container view and a
 * bindable reference to the fragment, and leaves setFragment to a subclass. Both inflate overloads
 * create the binding through ViewDataBinding.inflateInternal.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.requests.MyLearnersRequestsHomeFragment;

public abstract class MyLearnersRequestsHomeFragmentBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected MyLearnersRequestsHomeFragment mFragment;

  @NonNull
  public final LinearLayout tabLayoutContainer;

  // methods
  public abstract void setFragment(@Nullable MyLearnersRequestsHomeFragment Fragment);

  @Nullable
  public MyLearnersRequestsHomeFragment getFragment() {
    return mFragment;
  }

  // constructors
  public MyLearnersRequestsHomeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout tabLayoutContainer) {
    // _localFieldCount is the number of observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayoutContainer = tabLayoutContainer;
  }

  // creator
  @NonNull
  public static MyLearnersRequestsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyLearnersRequestsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToParent false, the caller must add the returned root view to a
    // container itself.
    return (MyLearnersRequestsHomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_my_learners_requests_home, null, false, bindingComponent);
  }
}
