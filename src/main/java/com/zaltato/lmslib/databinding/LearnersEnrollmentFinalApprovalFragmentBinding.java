/*
 * Declares typed handles for the final-approval layout's views, two bindable variables (fragment
 * and view model), and static inflate methods. The constructor receives views that are already
 * resolved and keeps each one in a final field. A concrete subclass implements the two abstract
 * setters, which write mFragment and mViewModel, and does the actual binding. The getters return
 * whatever was last set.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.requests.approvals.LearnersEnrollmentFinalApprovalFragment;
import com.zaltato.lmslib.ui.requests.approvals.LearnersEnrollmentFinalApprovalViewModel;

public abstract class LearnersEnrollmentFinalApprovalFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RecyclerView learnersRecyclerView;

  @NonNull
  public final CheckBox overrideCheckbox;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView totalConflictsCountLabel;

  @NonNull
  public final TextView totalConflictsLabel;

  @NonNull
  public final TextView totalErrorsCountLabel;

  @NonNull
  public final TextView totalErrorsLabel;

  @NonNull
  public final TextView totalLearnersCountLabel;

  @NonNull
  public final TextView totalLearnersLabel;

  @NonNull
  public final TextView totalWarningsCountLabel;

  @NonNull
  public final TextView totalWarningsLabel;

  /**
   * Written only through the subclass setters; it stays null until setFragment is called, and
   * getFragment returns it as stored.
   */
  @Bindable
  protected LearnersEnrollmentFinalApprovalFragment mFragment;

  @Bindable
  protected LearnersEnrollmentFinalApprovalViewModel mViewModel;

  /**
   * Each view is assigned by position, and the parameters follow the alphabetical order of the
   * field names, not layout order, so a caller must pass the views in exactly this order.
   * _localFieldCount is the number of observable slots the superclass reserves.
   */
  public LearnersEnrollmentFinalApprovalFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, ConstraintLayout footerLayout,
      RecyclerView learnersRecyclerView, CheckBox overrideCheckbox, RelativeLayout rootContainer,
      Button submitButton, TextView totalConflictsCountLabel, TextView totalConflictsLabel,
      TextView totalErrorsCountLabel, TextView totalErrorsLabel, TextView totalLearnersCountLabel,
      TextView totalLearnersLabel, TextView totalWarningsCountLabel, TextView totalWarningsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.footerLayout = footerLayout;
    this.learnersRecyclerView = learnersRecyclerView;
    this.overrideCheckbox = overrideCheckbox;
    this.rootContainer = rootContainer;
    this.submitButton = submitButton;
    this.totalConflictsCountLabel = totalConflictsCountLabel;
    this.totalConflictsLabel = totalConflictsLabel;
    this.totalErrorsCountLabel = totalErrorsCountLabel;
    this.totalErrorsLabel = totalErrorsLabel;
    this.totalLearnersCountLabel = totalLearnersCountLabel;
    this.totalLearnersLabel = totalLearnersLabel;
    this.totalWarningsCountLabel = totalWarningsCountLabel;
    this.totalWarningsLabel = totalWarningsLabel;
  }

  /**
   * Implementations must store the value in mFragment, because getFragment reads that field.
   */
  public abstract void setFragment(LearnersEnrollmentFinalApprovalFragment fragment);

  public LearnersEnrollmentFinalApprovalFragment getFragment() {
    return mFragment;
  }

  /**
   * Implementations must store the value in mViewModel, because getViewModel reads that field.
   */
  public abstract void setViewModel(LearnersEnrollmentFinalApprovalViewModel viewModel);

  public LearnersEnrollmentFinalApprovalViewModel getViewModel() {
    return mViewModel;
  }

  public static LearnersEnrollmentFinalApprovalFragmentBinding inflate(LayoutInflater inflater) {
    // Uses the default DataBindingComponent currently set on DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LearnersEnrollmentFinalApprovalFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToParent false, so the caller must add the returned
    // root to a view hierarchy itself.
    return (LearnersEnrollmentFinalApprovalFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout._lms_fragment_learners_enrollment_final_approval, null, false, component);
  }
}
