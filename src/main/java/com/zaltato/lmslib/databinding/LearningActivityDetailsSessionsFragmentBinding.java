/*
 * Declares the sessions layout's view handles, a header, a separator and a sessions recycler view,
 * with three bindable inputs: learning activity, hide-course-button flag and fragment. Only the
 * first two have abstract setters; mFragment has a getter but no setter here. inflateDefault
 * delegates to inflateWithComponent with the default component from DataBindingUtil.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearningActivity;
import com.zaltato.lmslib.ui.activities.LearningActivityDetailsSessionsFragment;
import com.zaltato.lmslib.ui.activities.LearningActivityHeaderView;

public abstract class LearningActivityDetailsSessionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LearningActivityHeaderView headerLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final RecyclerView sessionsRecyclerView;

  @Bindable
  protected LearningActivity mLearningActivity;

  @Bindable
  protected Boolean mHideCourseButton;

  @Bindable
  protected LearningActivityDetailsSessionsFragment mFragment;

  /**
   * Views arrive already located by the subclass and are stored once; _localFieldCount passes
   * straight to ViewDataBinding.
   */
  public LearningActivityDetailsSessionsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LearningActivityHeaderView headerLayout, View separator,
      RecyclerView sessionsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.separator = separator;
    this.sessionsRecyclerView = sessionsRecyclerView;
  }

  public abstract void setLearningActivity(LearningActivity learningActivity);

  public LearningActivity getLearningActivity() {
    return mLearningActivity;
  }

  public abstract void setHideCourseButton(Boolean hideCourseButton);

  public Boolean getHideCourseButton() {
    return mHideCourseButton;
  }

  @NonNull
  public static LearningActivityDetailsSessionsFragmentBinding inflateDefault(
      @NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearningActivityDetailsSessionsFragmentBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object componentRoot) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // itself, and the result is cast to this abstract type.
    return (LearningActivityDetailsSessionsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_learning_activity_details_sessions, null, false, componentRoot);
  }

  /**
   * Returns the stored fragment reference, which may be null.
   */
  @Nullable
  public LearningActivityDetailsSessionsFragment getFragment() {
    return mFragment;
  }
}
