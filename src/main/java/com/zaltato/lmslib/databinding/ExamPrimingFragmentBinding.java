/*
 * Declares the binding for the exam priming screen. It exposes the header, pass-score,
 * question-count, time and start-button views, and holds three bindable inputs: the exam details,
 * the hosting fragment and the learning activity. Getters return the stored inputs. Setters are
 * abstract so the concrete subclass can record which input changed before it schedules a rebind.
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
import com.zaltato.lmslib.data.models.LearningActivity;
import com.zaltato.lmslib.ui.activities.LearningActivityHeaderView;
import com.zaltato.lmslib.ui.activities.exams.ExamPrimingFragment;

@SuppressWarnings("unused")
public abstract class ExamPrimingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View bottomSeparator;

    @NonNull
    public final LearningActivityHeaderView headerLayout;

    @NonNull
    public final LinearLayout passScoreLayout;

    @NonNull
    public final LinearLayout questionsCountLayout;

    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final View separator;

    @NonNull
    public final Button startExamButton;

    @NonNull
    public final LinearLayout timeLayout;

    /**
     * Drives every text and visibility on this screen except the header; when it is null, the
     * subclass falls back to defaults such as zero questions and a hidden start button.
     */
    @Bindable
    protected ExamDetailsForLearner mExam;

    /**
     * Read by the subclass only when the start button is clicked, not during binding, so it can be
     * set before or after the exam.
     */
    @Bindable
    protected ExamPrimingFragment mFragment;

    /**
     * In the subclass this value feeds only the header view.
     */
    @Bindable
    protected LearningActivity mLearningActivity;

    public ExamPrimingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View bottomSeparator, LearningActivityHeaderView headerLayout,
            LinearLayout passScoreLayout, LinearLayout questionsCountLayout,
            LinearLayout rootContainer, View separator, Button startExamButton,
            LinearLayout timeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSeparator = bottomSeparator;
        this.headerLayout = headerLayout;
        this.passScoreLayout = passScoreLayout;
        this.questionsCountLayout = questionsCountLayout;
        this.rootContainer = rootContainer;
        this.separator = separator;
        this.startExamButton = startExamButton;
        this.timeLayout = timeLayout;
    }

    @NonNull
    public static ExamPrimingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExamPrimingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and never attaches, so the caller has to add the returned
        // root to a container itself.
        return (ExamPrimingFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_exam_priming, null, false, component);
    }

    /**
     * In the subclass each setter stores the value, sets its own dirty bit, notifies BR listeners
     * and requests a rebind.
     */
    public abstract void setFragment(@Nullable ExamPrimingFragment fragment);

    @Nullable
    public ExamPrimingFragment getFragment() {
        return mFragment;
    }

    public abstract void setExam(@Nullable ExamDetailsForLearner exam);

    @Nullable
    public ExamDetailsForLearner getExam() {
        return mExam;
    }

    public abstract void setLearningActivity(@Nullable LearningActivity learningActivity);

    @Nullable
    public LearningActivity getLearningActivity() {
        return mLearningActivity;
    }
}
