/*
 * Declares the views and bindable variables of the exams list layout. The recycler view, header,
 * empty-state layout and separator are fixed at construction. The fragment, activity and
 * course-button flag are protected fields that a subclass writes through the abstract setters. The
 * inflate methods create the layout with the data binding library and return its concrete binding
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

public abstract class LearningActivityDetailsExamsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView examsRecyclerView;
    @NonNull
    public final com.zaltato.lmslib.ui.activities.LearningActivityHeaderView headerLayout;
    @NonNull
    public final android.widget.LinearLayout noDataLayout;
    @NonNull
    public final android.view.View separator;
    @Bindable
    protected com.zaltato.lmslib.data.models.LearningActivity mLearningActivity;
    @Bindable
    protected java.lang.Boolean mHideCourseButton;
    @Bindable
    protected com.zaltato.lmslib.ui.activities.LearningActivityDetailsExamsFragment mFragment;
    
    /**
     * The views arrive already located and cast by the subclass; they are stored once and never
     * reassigned.
     */
    public LearningActivityDetailsExamsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView examsRecyclerView
        , com.zaltato.lmslib.ui.activities.LearningActivityHeaderView headerLayout
        , android.widget.LinearLayout noDataLayout
        , android.view.View separator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.examsRecyclerView = examsRecyclerView;
        this.headerLayout = headerLayout;
        this.noDataLayout = noDataLayout;
        this.separator = separator;
    }
    /**
     * Each abstract setter is paired with a getter that returns the protected field as last set,
     * or null before any set.
     */
    public abstract void setFragment(@Nullable com.zaltato.lmslib.ui.activities.LearningActivityDetailsExamsFragment Fragment);

    @Nullable
    public com.zaltato.lmslib.ui.activities.LearningActivityDetailsExamsFragment getFragment() {
        return mFragment;
    }

    public abstract void setLearningActivity(@Nullable com.zaltato.lmslib.data.models.LearningActivity LearningActivity);

    @Nullable
    public com.zaltato.lmslib.data.models.LearningActivity getLearningActivity() {
        return mLearningActivity;
    }

    public abstract void setHideCourseButton(@Nullable java.lang.Boolean HideCourseButton);

    @Nullable
    public java.lang.Boolean getHideCourseButton() {
        return mHideCourseButton;
    }

    @NonNull
    public static LearningActivityDetailsExamsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, which may be null when none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LearningActivityDetailsExamsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attachment, so the caller must add the returned root view
        // to a container.
        return ViewDataBinding.inflateInternal(inflater, com.zaltato.lmslib.R.layout._lms_fragment_learning_activity_details_exams, null, false, component);
    }
}
