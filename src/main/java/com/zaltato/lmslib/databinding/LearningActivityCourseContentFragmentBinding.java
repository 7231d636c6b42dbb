/*
 * Declares the view fields for the course content layout, a header view, a separator and a content
 * list. It also declares three bindable variables: the learning activity, a view model and the
 * hosting fragment. The concrete binding decides which setters trigger a rebind, while getters
 * return the stored fields. Both inflate overloads end in inflateInternal without a parent.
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
import com.zaltato.lmslib.ui.activities.LearningActivityCourseContentFragment;
import com.zaltato.lmslib.ui.activities.LearningActivityCourseContentViewModel;
import com.zaltato.lmslib.ui.activities.LearningActivityHeaderView;

public abstract class LearningActivityCourseContentFragmentBinding extends ViewDataBinding {

  @NonNull public final RecyclerView contentRecyclerView;

  @NonNull public final LearningActivityHeaderView headerLayout;

  @NonNull public final View separator;

  /**
   * Activity shown in the header view; setting it makes the concrete binding refresh that header.
   */
  @Bindable protected LearningActivity mLearningActivity;

  /**
   * Stored for the layout; the concrete binding keeps it without refreshing any view.
   */
  @Bindable protected LearningActivityCourseContentViewModel mViewModel;

  /**
   * Stored like the view model; the concrete binding refreshes no view when it changes.
   */
  @Bindable protected LearningActivityCourseContentFragment mFragment;

  public LearningActivityCourseContentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView contentRecyclerView,
      LearningActivityHeaderView headerLayout, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRecyclerView = contentRecyclerView;
    this.headerLayout = headerLayout;
    this.separator = separator;
  }

  /**
   * Null is accepted and reaches the header binding adapter as null.
   */
  public abstract void setLearningActivity(@Nullable LearningActivity learningActivity);

  public LearningActivity getLearningActivity() {
    return mLearningActivity;
  }

  public abstract void setViewModel(@Nullable LearningActivityCourseContentViewModel ViewModel);

  @Nullable
  public LearningActivityCourseContentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable LearningActivityCourseContentFragment fragment);

  @Nullable
  public LearningActivityCourseContentFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static LearningActivityCourseContentFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearningActivityCourseContentFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Not attached to a parent, so the caller adds the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_learning_activity_course_content, null,
        false, component);
  }
}
