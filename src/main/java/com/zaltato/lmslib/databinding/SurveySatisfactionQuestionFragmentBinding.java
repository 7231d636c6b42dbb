/*
 * Declares the typed view handle for a satisfaction question screen. It exposes a rating bar and a
 * feedback text field, and holds the question plus its owning satisfaction fragment as bindable
 * values. The static inflate methods build the concrete binding through
 * ViewDataBinding.inflateInternal, and the implementing class turns the abstract setters into view
 * updates.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.SurveyDetails;
import com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyWizardFragment;

public abstract class SurveySatisfactionQuestionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText feedbackEditText;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Source of the question name shown in the layout. getQuestion returns null before any
   * setQuestion call.
   */
  @Bindable
  protected SurveyDetails.Question mQuestion;

  @Bindable
  protected LearningActivityDetailsSurveyWizardFragment.SurveySatisfactionQuestionFragment mFragment;

  /**
   * The parameter order is the feedback field, then the rating bar. The implementing class passes
   * slot 3 and then slot 2 to match.
   */
  public SurveySatisfactionQuestionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText feedbackEditText, RatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackEditText = feedbackEditText;
    this.ratingBar = ratingBar;
  }

  public abstract void setQuestion(@Nullable SurveyDetails.Question question);

  @Nullable
  public SurveyDetails.Question getQuestion() {
    return mQuestion;
  }

  public abstract void setFragment(
      @Nullable LearningActivityDetailsSurveyWizardFragment.SurveySatisfactionQuestionFragment fragment);

  @Nullable
  public LearningActivityDetailsSurveyWizardFragment.SurveySatisfactionQuestionFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static SurveySatisfactionQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SurveySatisfactionQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates without a parent container, so the caller adds the root to its own hierarchy.
    return ViewDataBinding.<SurveySatisfactionQuestionFragmentBinding>inflateInternal(inflater, R.layout._lms_fragment_survey_satisfaction_question, null, false, component);
  }
}
