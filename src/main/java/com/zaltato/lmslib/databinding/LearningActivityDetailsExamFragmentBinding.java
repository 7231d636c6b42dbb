/*
 * Declares the views and bindable variables of the exam details layout. The header, separator and
 * start button are fixed at construction. The activity, exam, course-button flag and fragment live
 * in protected fields that subclass setters write and the getters return. The inflate methods
 * create the exam details layout through the data binding library and return the concrete binding
 * typed as this class.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LearningActivityDetailsExamFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.zaltato.lmslib.ui.activities.LearningActivityHeaderView headerLayout;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final android.widget.Button startExamButton;
    @Bindable
    protected com.zaltato.lmslib.data.models.LearningActivity mLearningActivity;
    @Bindable
    protected com.zaltato.lmslib.data.models.Exam mExam;
    @Bindable
    protected java.lang.Boolean mHideCourseButton;
    /**
     * The implementing class calls navigateToExams on this fragment when the start button is
     * clicked.
     */
    @Bindable
    protected com.zaltato.lmslib.ui.activities.LearningActivityDetailsExamDetailsFragment mFragment;
    
    public LearningActivityDetailsExamFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zaltato.lmslib.ui.activities.LearningActivityHeaderView headerLayout
        , android.view.View separator
        , android.widget.Button startExamButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.separator = separator;
        this.startExamButton = startExamButton;
    }
    public abstract void setLearningActivity(@Nullable com.zaltato.lmslib.data.models.LearningActivity LearningActivity);

    @Nullable
    public com.zaltato.lmslib.data.models.LearningActivity getLearningActivity() {
        return mLearningActivity;
    }

    /**
     * The implementing class marks the exam dirty, so the title, type, status and result fields
     * and the button visibility are recomputed.
     */
    public abstract void setExam(@Nullable com.zaltato.lmslib.data.models.Exam Exam);

    @Nullable
    public com.zaltato.lmslib.data.models.Exam getExam() {
        return mExam;
    }

    /**
     * The implementing class stores the fragment for the click handler, which reads it at click
     * time.
     */
    public abstract void setFragment(@Nullable com.zaltato.lmslib.ui.activities.LearningActivityDetailsExamDetailsFragment Fragment);

    @Nullable
    public com.zaltato.lmslib.ui.activities.LearningActivityDetailsExamDetailsFragment getFragment() {
        return mFragment;
    }

    public abstract void setHideCourseButton(@Nullable java.lang.Boolean HideCourseButton);

    @Nullable
    public java.lang.Boolean getHideCourseButton() {
        return mHideCourseButton;
    }

    @NonNull
    public static LearningActivityDetailsExamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, which may be null when none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LearningActivityDetailsExamFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attachment; the caller must add the returned root view to a
        // container.
        return ViewDataBinding.inflateInternal(inflater, com.zaltato.lmslib.R.layout._lms_fragment_learning_activity_details_exam_details, null, false, component);
    }
}
