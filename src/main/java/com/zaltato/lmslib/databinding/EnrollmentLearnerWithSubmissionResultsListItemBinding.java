/*
 * Declares the views and the learner variable of the submission-results learner row, along with
 * static helpers that inflate the `_lms_list_item_enrollment_learner_with_submission_results`
 * layout. The subclass assigns the views and renders the learner. Callers inflate through an
 * `inflate` overload and then call `setLearner`. `statusLabel` is exposed as a public view but has
 * no variable behind it.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearnerProfile;

/**
 * Abstract because the subclass supplies `setLearner` and the view-writing logic. Each view field
 * is final and set once in the constructor.
 */
public abstract class EnrollmentLearnerWithSubmissionResultsListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FrameLayout avatarImageContainer;

  @NonNull
  public final ImageView errorIndicator;

  @NonNull
  public final LinearLayout learnerInfoLayout;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final ImageView warningIndicator;

  /**
   * Written by `setLearner` and returned as-is by `getLearner`, which may be null.
   */
  @Bindable
  protected LearnerProfile mLearner;

  public EnrollmentLearnerWithSubmissionResultsListItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView avatarImage, FrameLayout avatarImageContainer,
      ImageView errorIndicator, LinearLayout learnerInfoLayout, TextView statusLabel,
      ImageView warningIndicator) {
    // The subclass passes 0 as `_localFieldCount`.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.avatarImageContainer = avatarImageContainer;
    this.errorIndicator = errorIndicator;
    this.learnerInfoLayout = learnerInfoLayout;
    this.statusLabel = statusLabel;
    this.warningIndicator = warningIndicator;
  }

  /**
   * The implementation records the change and requests a rebind. The views are updated on that
   * later pass.
   */
  public abstract void setLearner(LearnerProfile learner);

  public LearnerProfile getLearner() {
    return mLearner;
  }

  public static EnrollmentLearnerWithSubmissionResultsListItemBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses `DataBindingUtil`'s default component unless a caller supplies one through the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EnrollmentLearnerWithSubmissionResultsListItemBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // `attachToRoot` decides whether the inflated view joins `root`. The cast depends on
    // `inflateInternal` returning this layout's binding.
    return (EnrollmentLearnerWithSubmissionResultsListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout._lms_list_item_enrollment_learner_with_submission_results, root, attachToRoot, bindingComponent);
  }
}
