/*
 * Declares the typed handle for the attendance details layout. It exposes the progress indicator,
 * value label, progress-bar layout and sessions list as fields. It also holds three bindable
 * inputs (fragment, hide-course-button flag, learning activity), and a concrete subclass
 * implements their setters. Callers create it through inflate and then set the inputs, which the
 * subclass applies to the header view.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearningActivity;
import com.zaltato.lmslib.ui.activities.LearningActivityDetailsAttendanceFragment;

public abstract class LearningActivityDetailsAttendanceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearProgressIndicator attendanceProgressBar;

  @NonNull
  public final TextView attendanceValueLabel;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final RecyclerView sessionsRecyclerView;

  @Bindable
  protected LearningActivityDetailsAttendanceFragment mFragment;

  /**
   * Boxed, so it can be null when it has not been set; the subclass passes it on unchanged.
   */
  @Bindable
  protected Boolean mHideCourseButton;

  @Bindable
  protected LearningActivity mLearningActivity;

  /**
   * Takes views already located in the inflated hierarchy; nothing is checked here.
   */
  public LearningActivityDetailsAttendanceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearProgressIndicator attendanceProgressBar,
      TextView attendanceValueLabel, LinearLayout progressBarLayout,
      RecyclerView sessionsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceProgressBar = attendanceProgressBar;
    this.attendanceValueLabel = attendanceValueLabel;
    this.progressBarLayout = progressBarLayout;
    this.sessionsRecyclerView = sessionsRecyclerView;
  }

  public abstract void setFragment(
      @Nullable LearningActivityDetailsAttendanceFragment fragment);

  @Nullable
  public LearningActivityDetailsAttendanceFragment getFragment() {
    return mFragment;
  }

  public abstract void setHideCourseButton(@Nullable Boolean hideCourseButton);

  @Nullable
  public Boolean getHideCourseButton() {
    return mHideCourseButton;
  }

  public abstract void setLearningActivity(@Nullable LearningActivity learningActivity);

  @Nullable
  public LearningActivity getLearningActivity() {
    return mLearningActivity;
  }

  /**
   * Delegates using the default binding component, which may be null.
   */
  @NonNull
  public static LearningActivityDetailsAttendanceFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearningActivityDetailsAttendanceFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must attach the returned root
    // view. The cast expects the binding made for this layout to extend this class.
    return (LearningActivityDetailsAttendanceFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_learning_activity_details_attendance, null, false, component);
  }
}
