/*
 * Declares the view fields and three bindable variables, the unit, a view model and the hosting
 * image fragment, for the image unit layout. The layout pairs a PhotoView with a footer holding a
 * complete button and a timer row. Setters are abstract so a concrete binding can decide which
 * changes request a rebind; getters return the stored fields. Both inflate overloads end in
 * inflateInternal, inflating without a parent.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.CourseContent;
import com.zaltato.lmslib.ui.activities.LearningActivityCourseContentImageFragment;
import com.zaltato.lmslib.ui.activities.LearningActivityCourseContentViewModel;

public abstract class LearningActivityCourseContentImageFragmentBinding extends ViewDataBinding {

  @NonNull public final Button completeButton;

  @NonNull public final LinearLayout footerLayout;

  /**
   * Image area for the unit; this class only holds the reference and sets no image.
   */
  @NonNull public final PhotoView photoView;

  @NonNull public final ImageView timeLeftImage;

  @NonNull public final TextView timeLeftLabel;

  @NonNull public final RelativeLayout timeLeftLayout;

  /**
   * Unit the layout is bound to; it stays null until a setter stores a value.
   */
  @Bindable protected CourseContent.Section.Unit mUnit;

  @Bindable protected LearningActivityCourseContentViewModel mViewModel;

  /**
   * Hosting fragment, stored for the layout and returned by getFragment.
   */
  @Bindable protected LearningActivityCourseContentImageFragment mFragment;

  public LearningActivityCourseContentImageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button completeButton, LinearLayout footerLayout, PhotoView photoView,
      ImageView timeLeftImage, TextView timeLeftLabel, RelativeLayout timeLeftLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeButton = completeButton;
    this.footerLayout = footerLayout;
    this.photoView = photoView;
    this.timeLeftImage = timeLeftImage;
    this.timeLeftLabel = timeLeftLabel;
    this.timeLeftLayout = timeLeftLayout;
  }

  /**
   * Implemented by the concrete binding, which decides whether the change schedules a rebind; null
   * is allowed.
   */
  public abstract void setUnit(@Nullable CourseContent.Section.Unit unit);

  @Nullable
  public CourseContent.Section.Unit getUnit() {
    return mUnit;
  }

  /**
   * Like setUnit, left to the concrete binding; null is allowed.
   */
  public abstract void setViewModel(
      @Nullable LearningActivityCourseContentViewModel ViewModel);

  @Nullable
  public LearningActivityCourseContentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable LearningActivityCourseContentImageFragment fragment);

  @Nullable
  public LearningActivityCourseContentImageFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static LearningActivityCourseContentImageFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component, so both overloads share one inflation path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearningActivityCourseContentImageFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add the returned root view to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_learning_activity_course_content_image, null, false, component);
  }
}
