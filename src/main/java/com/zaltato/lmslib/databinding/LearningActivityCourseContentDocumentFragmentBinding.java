/*
 * Declares the view fields and the two bindable variables, the hosting fragment and the course
 * unit, for the document unit layout. Setters are abstract so the concrete binding can mark dirty
 * bits and request a rebind; getters just return the stored fields. Both inflate overloads route
 * through inflateInternal, which yields that concrete binding.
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

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.CourseContent;
import com.zaltato.lmslib.ui.activities.LearningActivityCourseContentDocumentFragment;

public abstract class LearningActivityCourseContentDocumentFragmentBinding extends ViewDataBinding {

  /**
   * Tapping it reaches the fragment's loadCurrentUnitProgress; it is hidden for completed or timed
   * units.
   */
  @NonNull public final Button completeButton;

  /**
   * Tapping it reaches the fragment's downloadAttachment.
   */
  @NonNull public final Button downloadButton;

  @NonNull public final LinearLayout footerLayout;

  @NonNull public final ImageView timeLeftImage;

  @NonNull public final TextView timeLeftLabel;

  /**
   * Timer row, shown only for an uncompleted unit whose completion type is TIMED.
   */
  @NonNull public final RelativeLayout timeLeftLayout;

  /**
   * Hosting fragment that receives the complete and download taps; it is read when a tap arrives,
   * so it may be set or replaced at any time.
   */
  @Bindable protected LearningActivityCourseContentDocumentFragment mFragment;

  /**
   * Unit whose completion status and completion type decide whether the complete button and the
   * timer row are shown.
   */
  @Bindable protected CourseContent.Section.Unit mUnit;

  public LearningActivityCourseContentDocumentFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button completeButton, Button downloadButton,
      LinearLayout footerLayout, ImageView timeLeftImage, TextView timeLeftLabel,
      RelativeLayout timeLeftLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeButton = completeButton;
    this.downloadButton = downloadButton;
    this.footerLayout = footerLayout;
    this.timeLeftImage = timeLeftImage;
    this.timeLeftLabel = timeLeftLabel;
    this.timeLeftLayout = timeLeftLayout;
  }

  /**
   * Implementations store the value, set a dirty bit and request a rebind; null is accepted.
   */
  public abstract void setFragment(@Nullable LearningActivityCourseContentDocumentFragment fragment);

  @Nullable
  public LearningActivityCourseContentDocumentFragment getFragment() {
    return mFragment;
  }

  public abstract void setUnit(@Nullable CourseContent.Section.Unit unit);

  @Nullable
  public CourseContent.Section.Unit getUnit() {
    return mUnit;
  }

  @NonNull
  public static LearningActivityCourseContentDocumentFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearningActivityCourseContentDocumentFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_learning_activity_course_content_document, null, false, component);
  }
}
