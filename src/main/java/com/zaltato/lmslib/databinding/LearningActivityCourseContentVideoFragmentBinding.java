/*
 * Declares the typed handle for the course-content video layout. It exposes the complete button,
 * player view, time-left image, time-left label and time-left layout as final fields. It also
 * holds three bindable inputs (fragment, unit, view model), and a concrete subclass must store and
 * apply them. Callers get an instance through inflate and then set the inputs; the subclass
 * decides which view changes each input triggers.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.CourseContent;
import com.zaltato.lmslib.ui.activities.LearningActivityCourseContentVideoFragment;
import com.zaltato.lmslib.ui.activities.LearningActivityCourseContentViewModel;

public abstract class LearningActivityCourseContentVideoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button completeButton;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView timeLeftImage;

  @NonNull
  public final TextView timeLeftLabel;

  @NonNull
  public final RelativeLayout timeLeftLayout;

  @Bindable
  protected LearningActivityCourseContentVideoFragment mFragment;

  @Bindable
  protected CourseContent.Section.Unit mUnit;

  @Bindable
  protected LearningActivityCourseContentViewModel mViewModel;

  /**
   * Subclasses pass in views already located in the inflated hierarchy. The local field count
   * tells the base class how many observable fields it must track.
   */
  public LearningActivityCourseContentVideoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button completeButton, PlayerView playerView,
      ImageView timeLeftImage, TextView timeLeftLabel, RelativeLayout timeLeftLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeButton = completeButton;
    this.playerView = playerView;
    this.timeLeftImage = timeLeftImage;
    this.timeLeftLabel = timeLeftLabel;
    this.timeLeftLayout = timeLeftLayout;
  }

  /**
   * The setters are abstract, so each concrete binding decides whether a change marks views dirty
   * and requests a rebind. The getters below only return the stored field.
   */
  public abstract void setFragment(@Nullable LearningActivityCourseContentVideoFragment fragment);

  @Nullable
  public LearningActivityCourseContentVideoFragment getFragment() {
    return mFragment;
  }

  public abstract void setUnit(@Nullable CourseContent.Section.Unit unit);

  @Nullable
  public CourseContent.Section.Unit getUnit() {
    return mUnit;
  }

  public abstract void setViewModel(@Nullable LearningActivityCourseContentViewModel viewModel);

  @Nullable
  public LearningActivityCourseContentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default binding component, which may be null when none has been
   * registered.
   */
  @NonNull
  public static LearningActivityCourseContentVideoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearningActivityCourseContentVideoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and with attachToRoot false, so the caller must attach the returned
    // root view itself. The cast expects the binding created for this layout to extend this class.
    return (LearningActivityCourseContentVideoFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_learning_activity_course_content_video, null, false, component);
  }
}
