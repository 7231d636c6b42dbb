/*
 * Declares the views and bindable variables of the surveys list screen. The views are a header, a
 * no-data layout, a separator and a recycler view; the variables are the learning activity, the
 * hide-course-button flag and the fragment. A subclass supplies the views through the constructor
 * and implements the setters. The static inflate methods create the layout and return its binding
 * cast to this type.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class LearningActivityDetailsSurveysFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.zaltato.lmslib.ui.activities.LearningActivityHeaderView headerLayout;
    @NonNull
    public final android.widget.LinearLayout noDataLayout;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView surveysRecyclerView;
    @Bindable
    protected com.zaltato.lmslib.data.models.LearningActivity mLearningActivity;
    @Bindable
    protected java.lang.Boolean mHideCourseButton;
    @Bindable
    protected com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveysFragment mFragment;

    /**
     * View references are stored once; _localFieldCount goes straight to ViewDataBinding.
     */
    public LearningActivityDetailsSurveysFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zaltato.lmslib.ui.activities.LearningActivityHeaderView headerLayout
        , android.widget.LinearLayout noDataLayout
        , android.view.View separator
        , androidx.recyclerview.widget.RecyclerView surveysRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.noDataLayout = noDataLayout;
        this.separator = separator;
        this.surveysRecyclerView = surveysRecyclerView;
    }

    public abstract void setLearningActivity(@Nullable com.zaltato.lmslib.data.models.LearningActivity LearningActivity);

    @Nullable
    public com.zaltato.lmslib.data.models.LearningActivity getLearningActivity() {
        return mLearningActivity;
    }

    @NonNull
    public static LearningActivityDetailsSurveysFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LearningActivityDetailsSurveysFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // Inflated with no parent and not attached, so the caller places the root view.
        return (LearningActivityDetailsSurveysFragmentBinding)androidx.databinding.ViewDataBinding
                .inflateInternal(inflater, com.zaltato.lmslib.R.layout._lms_fragment_learning_activity_details_surveys, null, false, obj);
    }
    public abstract void setHideCourseButton(@Nullable java.lang.Boolean HideCourseButton);

    /**
     * Returns the stored Boolean as is, which can be null.
     */
    @Nullable
    public java.lang.Boolean getHideCourseButton() {
        return mHideCourseButton;
    }

    public abstract void setFragment(@Nullable com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveysFragment Fragment);

    @Nullable
    public com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveysFragment getFragment() {
        return mFragment;
    }

}
