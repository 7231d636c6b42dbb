/*
 * Declares the typed view handles and bindable variables for the self-enrollment screen layout,
 * with the rebinding left to a subclass that implements the abstract setters. Callers inflate it
 * and then pass in a fragment and a view model. The getters read those values back from the
 * protected fields.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.enrollment.SelfEnrollmentFragment;
import com.zaltato.lmslib.ui.enrollment.SelfEnrollmentViewModel;

@SuppressWarnings("unchecked")
public abstract class SelfEnrollmentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView reasonCategoryLabel;

  @NonNull
  public final EditText reasonEditText;

  @NonNull
  public final EditText remarksEditText;

  /**
   * Null until setFragment is called; the getter returns it unchanged.
   */
  @Bindable
  protected SelfEnrollmentFragment mFragment;

  @Bindable
  protected SelfEnrollmentViewModel mViewModel;

  /**
   * Stores each view once and never reassigns it. The local field count tells the base class how
   * many observable slots to track.
   */
  public SelfEnrollmentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout footerLayout, LinearLayout headerLayout, TextView reasonCategoryLabel,
      EditText reasonEditText, EditText remarksEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.reasonCategoryLabel = reasonCategoryLabel;
    this.reasonEditText = reasonEditText;
    this.remarksEditText = remarksEditText;
  }

  public abstract void setFragment(@Nullable SelfEnrollmentFragment fragment);

  @Nullable
  public SelfEnrollmentFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable SelfEnrollmentViewModel viewModel);

  @Nullable
  public SelfEnrollmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the two-argument form with the default binding component from DataBindingUtil.
   */
  @NonNull
  public static SelfEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelfEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view to its own hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_self_enrollment, null, false, component);
  }
}
