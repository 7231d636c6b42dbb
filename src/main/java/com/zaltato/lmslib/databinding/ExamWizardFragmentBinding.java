/*
 * Declares the binding for the exam-taking screen, holding its pager, progress indicator and
 * label, timer views, buttons and result views as final fields assigned once in the constructor.
 * It keeps three bindable inputs, the exam details, the fragment and the learning activity, and
 * exposes a getter for each. Setters for the fragment and the activity are abstract, so a concrete
 * subclass decides how a change triggers a rebind. Both static inflate methods end in
 * ViewDataBinding.inflateInternal with no parent view.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.ExamDetailsForLearner;
import com.zaltato.lmslib.data.models.LearningActivity;
import com.zaltato.lmslib.ui.activities.LearningActivityHeaderView;
import com.zaltato.lmslib.ui.activities.exams.ExamWizardFragment;

@SuppressWarnings("unused")
public abstract class ExamWizardFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button backButton;

    @NonNull
    public final View bottomSeparator;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final TextView correctAnswersCountLabel;

    /**
     * A Material LinearProgressIndicator; the binding only holds it, so any progress value has to
     * be set by the code that uses this binding.
     */
    @NonNull
    public final LinearProgressIndicator examProgressBar;

    @NonNull
    public final LinearLayout examProgressLayout;

    @NonNull
    public final TextView examProgressValueLabel;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LearningActivityHeaderView headerLayout;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final TextView resultLabel;

    @NonNull
    public final ScrollView resultsLayout;

    @NonNull
    public final Button saveExamButton;

    @NonNull
    public final TextView scoreLabel;

    @NonNull
    public final View separator;

    @NonNull
    public final View separator2;

    @NonNull
    public final TextView timeLabel;

    @NonNull
    public final ImageView timeLeftImage;

    @NonNull
    public final TextView timeLeftLabel;

    @NonNull
    public final RelativeLayout timeLeftLayout;

    /**
     * The binding stores only this reference; an adapter for the pager has to be set by the code
     * that owns the binding.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TextView wrongAnswersCountLabel;

    @Bindable
    protected ExamDetailsForLearner mExamDetails;

    /**
     * Returned by getFragment as stored, and null until a subclass setter assigns it.
     */
    @Bindable
    protected ExamWizardFragment mFragment;

    @Bindable
    protected LearningActivity mLearningActivity;

    /**
     * Arguments arrive in alphabetical order of field name. Several share the type Button or
     * TextView, so a subclass that passes them in the wrong order binds the wrong view without any
     * error.
     */
    public ExamWizardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button backButton, View bottomSeparator, Button closeButton,
            TextView correctAnswersCountLabel, LinearProgressIndicator examProgressBar,
            LinearLayout examProgressLayout, TextView examProgressValueLabel,
            LinearLayout footerLayout, LearningActivityHeaderView headerLayout, Button nextButton,
            TextView resultLabel, ScrollView resultsLayout, Button saveExamButton,
            TextView scoreLabel, View separator, View separator2, TextView timeLabel,
            ImageView timeLeftImage, TextView timeLeftLabel, RelativeLayout timeLeftLayout,
            ViewPager2 viewPager, TextView wrongAnswersCountLabel) {
        // _localFieldCount is passed on to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bottomSeparator = bottomSeparator;
        this.closeButton = closeButton;
        this.correctAnswersCountLabel = correctAnswersCountLabel;
        this.examProgressBar = examProgressBar;
        this.examProgressLayout = examProgressLayout;
        this.examProgressValueLabel = examProgressValueLabel;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.nextButton = nextButton;
        this.resultLabel = resultLabel;
        this.resultsLayout = resultsLayout;
        this.saveExamButton = saveExamButton;
        this.scoreLabel = scoreLabel;
        this.separator = separator;
        this.separator2 = separator2;
        this.timeLabel = timeLabel;
        this.timeLeftImage = timeLeftImage;
        this.timeLeftLabel = timeLeftLabel;
        this.timeLeftLayout = timeLeftLayout;
        this.viewPager = viewPager;
        this.wrongAnswersCountLabel = wrongAnswersCountLabel;
    }

    @NonNull
    public static ExamWizardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component from DataBindingUtil, so both overloads
        // inflate the same layout.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExamWizardFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent the inflater does not apply the root's layout_ attributes, and the
        // caller has to add the returned root to a container itself.
        return (ExamWizardFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_exam_wizard, null, false, component);
    }

    /**
     * Abstract so a concrete subclass can record the change before rebinding, as the priming
     * screen's subclass does with its own dirty bits.
     */
    public abstract void setFragment(@Nullable ExamWizardFragment fragment);

    @Nullable
    public ExamWizardFragment getFragment() {
        return mFragment;
    }

    /**
     * Also abstract; getLearningActivity below returns whatever the subclass setter last stored,
     * or null before any call.
     */
    public abstract void setLearningActivity(@Nullable LearningActivity learningActivity);

    @Nullable
    public LearningActivity getLearningActivity() {
        return mLearningActivity;
    }

    @Nullable
    public ExamDetailsForLearner getExamDetails() {
        return mExamDetails;
    }
}
