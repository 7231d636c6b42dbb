/*
 * Declares the typed views and bindable variables of the single-selection question layout, plus
 * static methods that inflate it. The implementing subclass supplies the setters, which write
 * these protected fields and schedule a rebind. Each getter hands back the value last written,
 * which is null before any setter call.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.ExamDetailsForLearner;
import com.zaltato.lmslib.ui.activities.exams.ExamWizardFragment;

public abstract class ExamWizardSingleSelectionQuestionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup answersRadioGroup;

  @NonNull
  public final Button submitAnswerButton;

  @Bindable
  protected ExamDetailsForLearner.Question mQuestion;

  @Bindable
  protected ExamWizardFragment.ExamSingleSelectionQuestionFragment mFragment;

  @Bindable
  protected Boolean mHideSubmitButton;

  /**
   * Keeps the radio group and submit button for callers; _localFieldCount goes to ViewDataBinding
   * as the number of observable fields to track.
   */
  public ExamWizardSingleSelectionQuestionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup answersRadioGroup, Button submitAnswerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answersRadioGroup = answersRadioGroup;
    this.submitAnswerButton = submitAnswerButton;
  }

  public abstract void setQuestion(@Nullable ExamDetailsForLearner.Question question);

  @Nullable
  public ExamDetailsForLearner.Question getQuestion() {
    return mQuestion;
  }

  public abstract void setFragment(
      @Nullable ExamWizardFragment.ExamSingleSelectionQuestionFragment fragment);

  @Nullable
  public ExamWizardFragment.ExamSingleSelectionQuestionFragment getFragment() {
    return mFragment;
  }

  public abstract void setHideSubmitButton(@Nullable Boolean hideSubmitButton);

  @Nullable
  public Boolean getHideSubmitButton() {
    return mHideSubmitButton;
  }

  /**
   * Relies on DataBindingUtil's default component, which may be null.
   */
  public static ExamWizardSingleSelectionQuestionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ExamWizardSingleSelectionQuestionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToParent is false, so the caller must place getRoot() into a
    // container.
    return (ExamWizardSingleSelectionQuestionFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_exam_wizard_single_selection_question, null, false, component);
  }
}
