/*
 * Declares the typed view handle for a rating question screen. It exposes the current-value label
 * and the seek bar from the inflated layout, and holds the question and its owning rating fragment
 * as bindable values. inflate creates the concrete binding without a parent, and the abstract
 * setters let the implementing class decide which views to refresh.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.SurveyDetails;
import com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyWizardFragment;

public abstract class SurveyRatingQuestionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentValueLabel;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Holds the question whose name the layout shows. It stays null until setQuestion is called.
   */
  @Bindable
  protected SurveyDetails.Question mQuestion;

  @Bindable
  protected LearningActivityDetailsSurveyWizardFragment.SurveyRatingQuestionFragment mFragment;

  /**
   * The views arrive already resolved from the layout and stay fixed for the binding's lifetime.
   */
  public SurveyRatingQuestionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView currentValueLabel, SeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentValueLabel = currentValueLabel;
    this.seekBar = seekBar;
  }

  public abstract void setQuestion(@Nullable SurveyDetails.Question question);

  @Nullable
  public SurveyDetails.Question getQuestion() {
    return mQuestion;
  }

  public abstract void setFragment(
      @Nullable LearningActivityDetailsSurveyWizardFragment.SurveyRatingQuestionFragment fragment);

  @Nullable
  public LearningActivityDetailsSurveyWizardFragment.SurveyRatingQuestionFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static SurveyRatingQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SurveyRatingQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With no parent and attachToRoot false, the caller attaches the returned root view itself.
    return ViewDataBinding.<SurveyRatingQuestionFragmentBinding>inflateInternal(inflater, R.layout._lms_fragment_survey_rating_question, null, false, component);
  }
}
