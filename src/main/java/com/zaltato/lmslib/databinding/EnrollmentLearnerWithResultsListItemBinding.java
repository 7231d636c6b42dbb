/*
 * Declares the views and the learner variable for the learner row that shows results, along with
 * static helpers that inflate the `_lms_list_item_enrollment_learner_with_results` layout. The
 * concrete subclass assigns the view fields and implements `setLearner`. A caller inflates through
 * one of the `inflate` overloads and then calls `setLearner`. The text and avatar views reflect
 * the learner only after the next rebind.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearnerProfile;

/**
 * Abstract because `setLearner` and the work of writing views belong to the subclass. Every view
 * field is final and is assigned exactly once, in the constructor.
 */
public abstract class EnrollmentLearnerWithResultsListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FrameLayout avatarImageContainer;

  @NonNull
  public final ImageView errorIndicator;

  @NonNull
  public final LinearLayout learnerInfoLayout;

  @NonNull
  public final LinearLayout learnerOptionsLayout;

  @NonNull
  public final SwitchCompat mandatorySwitch;

  @NonNull
  public final TextView priorityLabel;

  @NonNull
  public final ImageView warningIndicator;

  /**
   * `setLearner` writes this field and `getLearner` returns it unchanged, including null.
   */
  @Bindable
  protected LearnerProfile mLearner;

  public EnrollmentLearnerWithResultsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage, FrameLayout avatarImageContainer,
      ImageView errorIndicator, LinearLayout learnerInfoLayout, LinearLayout learnerOptionsLayout,
      SwitchCompat mandatorySwitch, TextView priorityLabel, ImageView warningIndicator) {
    // `_localFieldCount` goes straight to `ViewDataBinding`. The subclass passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.avatarImageContainer = avatarImageContainer;
    this.errorIndicator = errorIndicator;
    this.learnerInfoLayout = learnerInfoLayout;
    this.learnerOptionsLayout = learnerOptionsLayout;
    this.mandatorySwitch = mandatorySwitch;
    this.priorityLabel = priorityLabel;
    this.warningIndicator = warningIndicator;
  }

  /**
   * The implementation stores the learner and requests a rebind, so the views change later rather
   * than during this call.
   */
  public abstract void setLearner(LearnerProfile learner);

  public LearnerProfile getLearner() {
    return mLearner;
  }

  public static EnrollmentLearnerWithResultsListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Falls back to `DataBindingUtil`'s default component. Use the four-argument overload to
    // supply a different one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EnrollmentLearnerWithResultsListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast depends on `inflateInternal` returning the binding for this layout. `attachToRoot`
    // decides whether the inflated view is added to `root`.
    return (EnrollmentLearnerWithResultsListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout._lms_list_item_enrollment_learner_with_results, root, attachToRoot, bindingComponent);
  }
}
