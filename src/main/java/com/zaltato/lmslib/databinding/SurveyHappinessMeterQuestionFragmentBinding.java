/*
 * Declares the view fields and bindable variables for a happiness meter survey question screen: a
 * radio group with sad, normal and happy buttons, plus a survey question and the fragment that
 * shows it. Subclasses implement the two setters, and the static inflate methods build the binding
 * from the _lms_fragment_survey_happiness_meter_question layout.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.SurveyDetails;
import com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyWizardFragment;

public abstract class SurveyHappinessMeterQuestionFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup happinessRadioGroup;
    @NonNull
    public final RadioButton happyButton;
    @NonNull
    public final RadioButton normalButton;
    @NonNull
    public final RadioButton sadButton;
    /**
     * Only the subclass setters assign these variables; the getters return whatever was last set,
     * or null before that.
     */
    @Bindable
    protected SurveyDetails.Question mQuestion;
    @Bindable
    protected LearningActivityDetailsSurveyWizardFragment.SurveyHappinessMeterQuestionFragment mFragment;
    /**
     * _localFieldCount is how many observable fields the subclass tracks; the view arguments come
     * from the subclass's view lookup.
     */
    public SurveyHappinessMeterQuestionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioGroup happinessRadioGroup
        , RadioButton happyButton
        , RadioButton normalButton
        , RadioButton sadButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.happinessRadioGroup = happinessRadioGroup;
        this.happyButton = happyButton;
        this.normalButton = normalButton;
        this.sadButton = sadButton;
    }
    public abstract void setQuestion(@Nullable SurveyDetails.Question Question);

    @Nullable
    public SurveyDetails.Question getQuestion() {
        return mQuestion;
    }

    public abstract void setFragment(@Nullable LearningActivityDetailsSurveyWizardFragment.SurveyHappinessMeterQuestionFragment Fragment);

    @Nullable
    public LearningActivityDetailsSurveyWizardFragment.SurveyHappinessMeterQuestionFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static SurveyHappinessMeterQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SurveyHappinessMeterQuestionFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller gets a detached root view
        // and must add it to a container itself.
        return (SurveyHappinessMeterQuestionFragmentBinding)inflateInternal(inflater, R.layout._lms_fragment_survey_happiness_meter_question, null, false, component);
    }
}
