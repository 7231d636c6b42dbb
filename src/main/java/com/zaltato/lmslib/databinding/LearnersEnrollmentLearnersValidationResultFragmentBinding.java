/*
 * Holds the views and bindable variables for the learners validation-result layout. Its final
 * fields are the cancel and submit buttons, the override checkbox, the footer and the learner
 * list. It also holds caption and count text views for learners, conflicts, errors and warnings,
 * each set once in the constructor. A subclass fills the fragment and view model through the two
 * abstract setters; until then the getters return null. The static inflate() overloads build the
 * layout and return it as this type.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentLearnersValidationResultFragment;
import com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentViewModel;

public abstract class LearnersEnrollmentLearnersValidationResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RecyclerView learnersRecyclerView;

  @NonNull
  public final CheckBox overrideCheckbox;

  @NonNull
  public final Button submitButton;

  /**
   * Each total has a count view and a caption view, listed side by side; the count and caption for
   * one total are separate views.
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
   * Null until setFragment() or setViewModel() runs; each getter returns the value last stored.
   */
  @Bindable
  protected LearnersEnrollmentLearnersValidationResultFragment mFragment;

  @Bindable
  protected LearnersEnrollmentViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of their field names, not layout order. A subclass must
   * pass each found view in this exact position, or a view lands in the wrong field. For example,
   * the two buttons come first and last among the non-label views: cancelButton, then submitButton
   * after the checkbox.
   */
  public LearnersEnrollmentLearnersValidationResultFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button cancelButton, ConstraintLayout footerLayout,
      RecyclerView learnersRecyclerView, CheckBox overrideCheckbox, Button submitButton,
      TextView totalConflictsCountLabel, TextView totalConflictsLabel,
      TextView totalErrorsCountLabel, TextView totalErrorsLabel, TextView totalLearnersCountLabel,
      TextView totalLearnersLabel, TextView totalWarningsCountLabel, TextView totalWarningsLabel) {
    // _localFieldCount is how many observable fields the subclass watches for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.footerLayout = footerLayout;
    this.learnersRecyclerView = learnersRecyclerView;
    this.overrideCheckbox = overrideCheckbox;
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
   * Abstract: the subclass decides which views react to a new fragment and when a rebind is
   * requested.
   */
  public abstract void setFragment(
      LearnersEnrollmentLearnersValidationResultFragment fragment);

  public LearnersEnrollmentLearnersValidationResultFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(
      LearnersEnrollmentViewModel viewModel);

  public LearnersEnrollmentViewModel getViewModel() {
    return mViewModel;
  }

  public static LearnersEnrollmentLearnersValidationResultFragmentBinding inflate(
      LayoutInflater inflater) {
    // Delegates to the two-argument overload, using the component from
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  public static LearnersEnrollmentLearnersValidationResultFragmentBinding inflate(
      LayoutInflater inflater, Object component) {
    // The cast holds only if the binding built for this layout id is a subclass of this type.
    return (LearnersEnrollmentLearnersValidationResultFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_learners_enrollment_learners_validation_result, null, false, component);
  }
}
