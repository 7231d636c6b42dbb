/*
 * Declares the view field and bindable variables for a multiple selection survey question screen:
 * a LinearLayout named answersCheckboxGroup, a survey question and the fragment that shows it.
 * Subclasses implement both setters, and the static inflate methods build the binding from the
 * _lms_fragment_survey_multiple_selection_question layout.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.SurveyDetails;
import com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyWizardFragment;

public abstract class SurveyMultipleSelectionQuestionFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout answersCheckboxGroup;
    /**
     * Assigned only through the subclass setters; the getters return null until then.
     */
    @Bindable
    protected SurveyDetails.Question mQuestion;
    @Bindable
    protected LearningActivityDetailsSurveyWizardFragment.SurveyMultipleSelectionQuestionFragment mFragment;
    public SurveyMultipleSelectionQuestionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout answersCheckboxGroup
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answersCheckboxGroup = answersCheckboxGroup;
    }
    public abstract void setQuestion(@Nullable SurveyDetails.Question Question);

    @Nullable
    public SurveyDetails.Question getQuestion() {
        return mQuestion;
    }

    public abstract void setFragment(@Nullable LearningActivityDetailsSurveyWizardFragment.SurveyMultipleSelectionQuestionFragment Fragment);

    @Nullable
    public LearningActivityDetailsSurveyWizardFragment.SurveyMultipleSelectionQuestionFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static SurveyMultipleSelectionQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SurveyMultipleSelectionQuestionFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is detached, and the caller
        // must add it to a container.
        return (SurveyMultipleSelectionQuestionFragmentBinding)inflateInternal(inflater, R.layout._lms_fragment_survey_multiple_selection_question, null, false, component);
    }
}
