/*
 * Declares the survey details layout's handles, a header, a separator and a start-survey button,
 * and four bindable inputs: learning activity, fragment, hide-course-button flag and survey. Each
 * input has an abstract setter for a subclass to implement and a getter that returns the protected
 * field. inflateDefault passes the default component from DataBindingUtil to inflateWithComponent,
 * which inflates the survey details layout through ViewDataBinding.inflateInternal.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearningActivity;
import com.zaltato.lmslib.data.models.Survey;
import com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyDetailsFragment;
import com.zaltato.lmslib.ui.activities.LearningActivityHeaderView;

public abstract class LearningActivityDetailsSurveyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LearningActivityHeaderView headerLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final Button startSurveyButton;

  @Bindable
  protected LearningActivity mLearningActivity;

  @Bindable
  protected LearningActivityDetailsSurveyDetailsFragment mFragment;

  @Bindable
  protected Boolean mHideCourseButton;

  @Bindable
  protected Survey mSurvey;

  /**
   * Stores the views supplied by the subclass in final fields; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public LearningActivityDetailsSurveyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LearningActivityHeaderView headerLayout, View separator,
      Button startSurveyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.separator = separator;
    this.startSurveyButton = startSurveyButton;
  }

  public abstract void setLearningActivity(LearningActivity learningActivity);

  public LearningActivity getLearningActivity() {
    return mLearningActivity;
  }

  public abstract void setFragment(LearningActivityDetailsSurveyDetailsFragment fragment);

  public LearningActivityDetailsSurveyDetailsFragment getFragment() {
    return mFragment;
  }

  public abstract void setHideCourseButton(Boolean hideCourseButton);

  public Boolean getHideCourseButton() {
    return mHideCourseButton;
  }

  public abstract void setSurvey(Survey survey);

  public Survey getSurvey() {
    return mSurvey;
  }

  @NonNull
  public static LearningActivityDetailsSurveyFragmentBinding inflateDefault(
      @NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearningActivityDetailsSurveyFragmentBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object componentRoot) {
    // A null parent with attachToParent false gives an unattached tree, and the result is cast to
    // this abstract type.
    return (LearningActivityDetailsSurveyFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_learning_activity_details_survey_details, null, false, componentRoot);
  }
}
