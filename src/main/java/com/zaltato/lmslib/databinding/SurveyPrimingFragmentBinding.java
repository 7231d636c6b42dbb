/*
 * Declares the typed view handle for the survey priming screen. It holds the header, two
 * separators and the start button from the inflated layout, plus three bindable values: the
 * learning activity, the survey details and the owning priming fragment. The static inflate
 * methods build the concrete binding through ViewDataBinding.inflateInternal. Callers then push
 * values in through the abstract setters, which the implementing class turns into view refreshes.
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
import com.zaltato.lmslib.data.models.SurveyDetails;
import com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyPrimingFragment;
import com.zaltato.lmslib.ui.activities.LearningActivityHeaderView;

public abstract class SurveyPrimingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final LearningActivityHeaderView headerLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final Button startSurveyButton;

  /**
   * Feeds the header binding and is written only through setLearningActivity, so the getter
   * returns null until a value is set.
   */
  @Bindable
  protected LearningActivity mLearningActivity;

  @Bindable
  protected SurveyDetails mSurvey;

  @Bindable
  protected LearningActivityDetailsSurveyPrimingFragment mFragment;

  /**
   * Stores the views the implementing class has already located. That class passes 0 for
   * _localFieldCount, which matches its onFieldChange that always returns false.
   */
  public SurveyPrimingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSeparator, LearningActivityHeaderView headerLayout, View separator,
      Button startSurveyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeparator = bottomSeparator;
    this.headerLayout = headerLayout;
    this.separator = separator;
    this.startSurveyButton = startSurveyButton;
  }

  public abstract void setSurvey(@Nullable SurveyDetails survey);

  @Nullable
  public SurveyDetails getSurvey() {
    return mSurvey;
  }

  public abstract void setFragment(
      @Nullable LearningActivityDetailsSurveyPrimingFragment fragment);

  @Nullable
  public LearningActivityDetailsSurveyPrimingFragment getFragment() {
    return mFragment;
  }

  public LearningActivity getLearningActivity() {
    return mLearningActivity;
  }

  @NonNull
  public static SurveyPrimingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SurveyPrimingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root gets no layout
    // params from a container and the caller must add it to a view hierarchy itself.
    return ViewDataBinding.<SurveyPrimingFragmentBinding>inflateInternal(inflater, R.layout._lms_fragment_survey_priming, null, false, component);
  }

  public abstract void setLearningActivity(@Nullable LearningActivity learningActivity);
}
