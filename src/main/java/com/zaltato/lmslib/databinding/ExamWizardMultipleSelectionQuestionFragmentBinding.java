/*
 * Declares the typed views and bindable variables of the multiple-selection question layout, plus
 * static methods that inflate it. The implementing subclass supplies the setters, which store into
 * the protected fields and schedule a rebind. Each getter returns the value last stored there,
 * which is null until a setter runs.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.ExamDetailsForLearner;
import com.zaltato.lmslib.ui.activities.exams.ExamWizardFragment;

public abstract class ExamWizardMultipleSelectionQuestionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout answersCheckboxGroup;

  @NonNull
  public final Button submitAnswerButton;

  @Bindable
  protected ExamDetailsForLearner.Question mQuestion;

  @Bindable
  protected ExamWizardFragment.ExamMultipleSelectionQuestionFragment mFragment;

  @Bindable
  protected Boolean mHideSubmitButton;

  /**
   * Keeps the two views that callers can reach; _localFieldCount is handed to ViewDataBinding as
   * the number of observable fields to track.
   */
  public ExamWizardMultipleSelectionQuestionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout answersCheckboxGroup, Button submitAnswerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answersCheckboxGroup = answersCheckboxGroup;
    this.submitAnswerButton = submitAnswerButton;
  }

  public abstract void setQuestion(@Nullable ExamDetailsForLearner.Question question);

  @Nullable
  public ExamDetailsForLearner.Question getQuestion() {
    return mQuestion;
  }

  public abstract void setFragment(
      @Nullable ExamWizardFragment.ExamMultipleSelectionQuestionFragment fragment);

  @Nullable
  public ExamWizardFragment.ExamMultipleSelectionQuestionFragment getFragment() {
    return mFragment;
  }

  public abstract void setHideSubmitButton(@Nullable Boolean hideSubmitButton);

  @Nullable
  public Boolean getHideSubmitButton() {
    return mHideSubmitButton;
  }

  /**
   * Uses DataBindingUtil's default component, which may be null.
   */
  public static ExamWizardMultipleSelectionQuestionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ExamWizardMultipleSelectionQuestionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must add getRoot() to a
    // container itself.
    return (ExamWizardMultipleSelectionQuestionFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_exam_wizard_multiple_selection_question, null, false, component);
  }
}
