/*
 * Declares the view handles and bindable inputs of the SCORM list layout: a header, an empty-state
 * layout, a recycler view and a separator, plus a fragment, a learning activity and a
 * hide-course-button flag. Subclasses implement the three setters; the getters return the
 * protected fields those setters write. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal and cast the result to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearningActivity;
import com.zaltato.lmslib.ui.activities.LearningActivityDetailsSCORMsFragment;
import com.zaltato.lmslib.ui.activities.LearningActivityHeaderView;

public abstract class LearningActivityDetailsSCORMsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LearningActivityHeaderView headerLayout;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView scormsRecyclerView;

  @NonNull
  public final View separator;

  @Bindable
  protected LearningActivityDetailsSCORMsFragment mFragment;

  @Bindable
  protected LearningActivity mLearningActivity;

  @Bindable
  protected Boolean mHideCourseButton;

  /**
   * Receives the views already located in the inflated tree and keeps them in final fields, so
   * they stay fixed after construction.
   */
  public LearningActivityDetailsSCORMsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LearningActivityHeaderView headerLayout, LinearLayout noDataLayout,
      RecyclerView scormsRecyclerView, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.noDataLayout = noDataLayout;
    this.scormsRecyclerView = scormsRecyclerView;
    this.separator = separator;
  }

  public abstract void setFragment(LearningActivityDetailsSCORMsFragment fragment);

  public LearningActivityDetailsSCORMsFragment getFragment() {
    return mFragment;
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
  public static LearningActivityDetailsSCORMsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearningActivityDetailsSCORMsFragmentBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object componentRoot) {
    // A null parent with attachToParent false returns a detached view tree; the caller must add
    // the root to its container.
    return (LearningActivityDetailsSCORMsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_learning_activity_details_scorms, null, false, componentRoot);
  }
}
