/*
 * Declares the view references and bindable variables of the survey wizard screen, for a subclass
 * that fills them in. The subclass constructor passes the located views up to the constructor
 * here, which stores them in public final fields. Code holding the binding can therefore reach the
 * views without lookups. inflate and inflateWithComponent create the layout and return its
 * binding. The setters for the learning activity and fragment are left to the subclass, which also
 * schedules the rebind.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class LearningActivityDetailsSurveyWizardFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button backButton;
    @NonNull
    public final android.view.View bottomSeparator;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final com.zaltato.lmslib.ui.activities.LearningActivityHeaderView headerLayout;
    @NonNull
    public final android.widget.Button nextButton;
    @NonNull
    public final android.widget.Button saveSurveyButton;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final android.view.View separator2;
    @NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator surveyProgressBar;
    @NonNull
    public final android.widget.LinearLayout surveyProgressLayout;
    @NonNull
    public final android.widget.TextView surveyProgressValueLabel;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    /**
     * Bindable fields are protected so the subclass setters write them directly, while the getters
     * here read them back.
     */
    @Bindable
    protected com.zaltato.lmslib.data.models.LearningActivity mLearningActivity;
    @Bindable
    protected com.zaltato.lmslib.data.models.Survey mSurveyDetails;
    @Bindable
    protected com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyWizardFragment mFragment;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; it is passed
     * straight to ViewDataBinding.
     */
    public LearningActivityDetailsSurveyWizardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button backButton
        , android.view.View bottomSeparator
        , android.widget.LinearLayout footerLayout
        , com.zaltato.lmslib.ui.activities.LearningActivityHeaderView headerLayout
        , android.widget.Button nextButton
        , android.widget.Button saveSurveyButton
        , android.view.View separator
        , android.view.View separator2
        , com.google.android.material.progressindicator.LinearProgressIndicator surveyProgressBar
        , android.widget.LinearLayout surveyProgressLayout
        , android.widget.TextView surveyProgressValueLabel
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bottomSeparator = bottomSeparator;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.nextButton = nextButton;
        this.saveSurveyButton = saveSurveyButton;
        this.separator = separator;
        this.separator2 = separator2;
        this.surveyProgressBar = surveyProgressBar;
        this.surveyProgressLayout = surveyProgressLayout;
        this.surveyProgressValueLabel = surveyProgressValueLabel;
        this.viewPager = viewPager;
    }

    public abstract void setLearningActivity(@Nullable com.zaltato.lmslib.data.models.LearningActivity LearningActivity);

    @Nullable
    public com.zaltato.lmslib.data.models.LearningActivity getLearningActivity() {
        return mLearningActivity;
    }

    @NonNull
    public static LearningActivityDetailsSurveyWizardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default binding component, which is null unless one was set.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LearningActivityDetailsSurveyWizardFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the root itself.
        // The cast assumes the binding created for this layout is of this type.
        return (LearningActivityDetailsSurveyWizardFragmentBinding)androidx.databinding.ViewDataBinding
                .inflateInternal(inflater, com.zaltato.lmslib.R.layout._lms_fragment_learning_activity_details_survey_wizard, null, false, obj);
    }

    public abstract void setFragment(@Nullable com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyWizardFragment Fragment);

    @Nullable
    public com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyWizardFragment getFragment() {
        return mFragment;
    }

    /**
     * Read-only here: this class declares no setter for the survey details.
     */
    @Nullable
    public com.zaltato.lmslib.data.models.Survey getSurveyDetails() {
        return mSurveyDetails;
    }
}
