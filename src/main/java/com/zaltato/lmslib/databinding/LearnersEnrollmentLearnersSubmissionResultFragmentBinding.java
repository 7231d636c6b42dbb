/*
 * Holds the views and bindable variables for the learners submission-result layout. Its final
 * fields are the close button, footer and learner list, plus caption and count text views for
 * learners, conflicts, errors and warnings. The fragment and view model fields are filled by a
 * subclass through the abstract setters. The static inflate() overloads build the layout and
 * return it as this type.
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
import com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentLearnersSubmissionResultFragment;
import com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentViewModel;

public abstract class LearnersEnrollmentLearnersSubmissionResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RecyclerView learnersRecyclerView;

  /**
   * Each total has a caption view (for example totalConflictsLabel) and a separate count view next
   * to it in the field list.
   */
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
   * Null until the matching setter runs; getFragment() and getViewModel() return them as last
   * stored.
   */
  @Bindable
  protected LearnersEnrollmentLearnersSubmissionResultFragment mFragment;

  @Bindable
  protected LearnersEnrollmentViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of their field names, not layout order. A subclass must
   * pass each found view in this exact position, or a view will be stored under the wrong field.
   * _localFieldCount is how many observable fields the subclass watches.
   */
  public LearnersEnrollmentLearnersSubmissionResultFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button closeButton, ConstraintLayout footerLayout,
      RecyclerView learnersRecyclerView, TextView totalConflictsCountLabel,
      TextView totalConflictsLabel, TextView totalErrorsCountLabel, TextView totalErrorsLabel,
      TextView totalLearnersCountLabel, TextView totalLearnersLabel, TextView totalWarningsCountLabel,
      TextView totalWarningsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.footerLayout = footerLayout;
    this.learnersRecyclerView = learnersRecyclerView;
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
   * The Impl subclass stores the fragment in mFragment, sets flag 0x2 and requests a rebind.
   */
  public abstract void setFragment(
      LearnersEnrollmentLearnersSubmissionResultFragment fragment);

  public LearnersEnrollmentLearnersSubmissionResultFragment getFragment() {
    return mFragment;
  }

  /**
   * The Impl subclass stores the view model, sets flag 0x4 and requests a rebind, which re-reads
   * validationLiveData.
   */
  public abstract void setViewModel(
      LearnersEnrollmentViewModel viewModel);

  public LearnersEnrollmentViewModel getViewModel() {
    return mViewModel;
  }

  public static LearnersEnrollmentLearnersSubmissionResultFragmentBinding inflate(
      LayoutInflater inflater) {
    // Delegates to the two-argument overload, using the component from
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a
   * container. The cast holds only if this layout's binding is a subclass of this type.
   */
  public static LearnersEnrollmentLearnersSubmissionResultFragmentBinding inflate(
      LayoutInflater inflater, Object component) {
    return (LearnersEnrollmentLearnersSubmissionResultFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_learners_enrollment_learners_submission_result, null, false, component);
  }
}
