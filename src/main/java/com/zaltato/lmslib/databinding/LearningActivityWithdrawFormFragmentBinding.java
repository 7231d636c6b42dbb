/*
 * Declares the binding for the withdraw form layout. It exposes the cancel and confirm buttons and
 * the header layout, and holds the fragment and view model as bindable variables. It also inflates
 * the layout, by default through the library's default binding component. A concrete subclass
 * implements the setters and turns variable changes into view updates.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.activities.LearningActivityWithdrawFormFragment;
import com.zaltato.lmslib.ui.activities.LearningActivityWithdrawFormViewModel;

public abstract class LearningActivityWithdrawFormFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Written by the subclass setters; the getters return whatever was last set, or null until then.
   */
  @Bindable
  protected LearningActivityWithdrawFormFragment mFragment;

  @Bindable
  protected LearningActivityWithdrawFormViewModel mViewModel;

  public LearningActivityWithdrawFormFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, Button confirmButton, LinearLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.headerLayout = headerLayout;
  }

  public abstract void setFragment(@Nullable LearningActivityWithdrawFormFragment Fragment);

  @Nullable
  public LearningActivityWithdrawFormFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable LearningActivityWithdrawFormViewModel ViewModel);

  @Nullable
  public LearningActivityWithdrawFormViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LearningActivityWithdrawFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearningActivityWithdrawFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself, for
    // example by returning getRoot() from a fragment.
    return ViewDataBinding.<LearningActivityWithdrawFormFragmentBinding>inflateInternal(inflater, R.layout._lms_fragment_learning_activity_withdraw_form, null, false, component);
  }
}
