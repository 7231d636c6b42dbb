/*
 * Declares typed handles for the six views of the learners-list enrollment layout, a fragment and
 * a view model as bindable variables, and static inflate methods. The constructor stores views
 * that are already resolved. A subclass implements the setters and does the binding.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentLearnersListFragment;
import com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentViewModel;

public abstract class LearnersEnrollmentLearnersListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RecyclerView learnersRecyclerView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView totalLearnersCountLabel;

  @NonNull
  public final TextView totalLearnersLabel;

  /**
   * Null until a subclass setter stores a value; the getters return it as it is.
   */
  @Bindable
  protected LearnersEnrollmentLearnersListFragment mFragment;

  @Bindable
  protected LearnersEnrollmentViewModel mViewModel;

  /**
   * Views are assigned by position in the alphabetical order of the field names, so callers must
   * pass them in exactly this order.
   */
  public LearnersEnrollmentLearnersListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, ConstraintLayout footerLayout,
      RecyclerView learnersRecyclerView, Button submitButton, TextView totalLearnersCountLabel,
      TextView totalLearnersLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.footerLayout = footerLayout;
    this.learnersRecyclerView = learnersRecyclerView;
    this.submitButton = submitButton;
    this.totalLearnersCountLabel = totalLearnersCountLabel;
    this.totalLearnersLabel = totalLearnersLabel;
  }

  public abstract void setFragment(LearnersEnrollmentLearnersListFragment fragment);

  public LearnersEnrollmentLearnersListFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(LearnersEnrollmentViewModel viewModel);

  public LearnersEnrollmentViewModel getViewModel() {
    return mViewModel;
  }

  public static LearnersEnrollmentLearnersListFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and without attaching, so the caller must add the returned root
   * itself.
   */
  public static LearnersEnrollmentLearnersListFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return (LearnersEnrollmentLearnersListFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout._lms_fragment_learners_enrollment_learners_list, null, false, component);
  }
}
