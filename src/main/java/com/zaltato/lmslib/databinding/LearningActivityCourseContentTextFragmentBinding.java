/*
 * Declares the view references and bindable variables for the text content screen. Its layout
 * holds a web view, a footer with a complete button and a time-left strip. The concrete subclass
 * implements the setters that push variable changes into those views, while the getters simply
 * return the stored fields. The static inflate methods create the binding without a parent and
 * without attaching it, so placing the root view is the caller's job.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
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
import com.zaltato.lmslib.ui.activities.LearningActivityCourseContentTextFragment;
import com.zaltato.lmslib.ui.activities.LearningActivityCourseContentViewModel;

public abstract class LearningActivityCourseContentTextFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button completeButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView timeLeftImage;

  @NonNull
  public final TextView timeLeftLabel;

  @NonNull
  public final RelativeLayout timeLeftLayout;

  @NonNull
  public final WebView webView;

  /**
   * Consulted by the subclass's click handler when the button is pressed, not during view updates.
   */
  @Bindable
  protected LearningActivityCourseContentTextFragment mFragment;

  /**
   * The subclass reads this unit to decide which of the button and the timer is visible.
   */
  @Bindable
  protected CourseContent.Section.Unit mUnit;

  @Bindable
  protected LearningActivityCourseContentViewModel mViewModel;

  /**
   * Takes views already located by the subclass. _localFieldCount is the number of observable
   * fields being watched.
   */
  public LearningActivityCourseContentTextFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button completeButton, LinearLayout footerLayout,
      ImageView timeLeftImage, TextView timeLeftLabel, RelativeLayout timeLeftLayout,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeButton = completeButton;
    this.footerLayout = footerLayout;
    this.timeLeftImage = timeLeftImage;
    this.timeLeftLabel = timeLeftLabel;
    this.timeLeftLayout = timeLeftLayout;
    this.webView = webView;
  }

  public abstract void setFragment(@Nullable LearningActivityCourseContentTextFragment fragment);

  /**
   * Null until a fragment has been set.
   */
  @Nullable
  public LearningActivityCourseContentTextFragment getFragment() {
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

  @NonNull
  public static LearningActivityCourseContentTextFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Falls back to the default binding component, which may be null.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearningActivityCourseContentTextFragmentBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach set to false leaves the root unattached and its layout parameters
    // unresolved.
    return (LearningActivityCourseContentTextFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_learning_activity_course_content_text, null, false, component);
  }
}
