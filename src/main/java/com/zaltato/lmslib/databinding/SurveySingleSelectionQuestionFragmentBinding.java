/*
 * Declares the typed view handle for a single-choice question screen. It exposes the radio group
 * of answers and holds the question and its owning single-selection fragment as bindable values.
 * inflate builds the concrete binding with no parent, and the implementing class supplies the
 * setter logic.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.SurveyDetails;
import com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyWizardFragment;

public abstract class SurveySingleSelectionQuestionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup answersRadioGroup;

  /**
   * Read for the question name. It stays null until setQuestion runs.
   */
  @Bindable
  protected SurveyDetails.Question mQuestion;

  /**
   * Held so callers can read the fragment back through getFragment. No view in the binding depends
   * on it.
   */
  @Bindable
  protected LearningActivityDetailsSurveyWizardFragment.SurveySingleSelectionQuestionFragment mFragment;

  public SurveySingleSelectionQuestionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup answersRadioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answersRadioGroup = answersRadioGroup;
  }

  public abstract void setQuestion(@Nullable SurveyDetails.Question question);

  @Nullable
  public SurveyDetails.Question getQuestion() {
    return mQuestion;
  }

  public abstract void setFragment(
      @Nullable LearningActivityDetailsSurveyWizardFragment.SurveySingleSelectionQuestionFragment fragment);

  @Nullable
  public LearningActivityDetailsSurveyWizardFragment.SurveySingleSelectionQuestionFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static SurveySingleSelectionQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SurveySingleSelectionQuestionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    // Because attachToRoot is false and the parent is null, the returned root stays detached until
    // the caller adds it.
    return ViewDataBinding.<SurveySingleSelectionQuestionFragmentBinding>inflateInternal(inflater, R.layout._lms_fragment_survey_single_selection_question, null, false, component);
  }
}
