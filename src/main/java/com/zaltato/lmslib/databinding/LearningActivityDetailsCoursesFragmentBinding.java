/*
 * Declares the views and bindable variables of the courses details layout. The recycler view,
 * header and separator are fixed at construction. The activity, course-button flag and fragment
 * are held in protected fields that a subclass sets. The static inflate methods build the layout
 * through the data binding library and return the concrete binding typed as this class.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LearningActivityDetailsCoursesFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView coursesRecyclerView;
    @NonNull
    public final com.zaltato.lmslib.ui.activities.LearningActivityHeaderView headerLayout;
    @NonNull
    public final android.view.View separator;
    /**
     * The protected variable fields are written by the subclass setters and returned unchanged by
     * the getters below; they start as null.
     */
    @Bindable
    protected com.zaltato.lmslib.data.models.LearningActivity mLearningActivity;
    @Bindable
    protected java.lang.Boolean mHideCourseButton;
    @Bindable
    protected com.zaltato.lmslib.ui.activities.LearningActivityDetailsCoursesFragment mFragment;
    
    public LearningActivityDetailsCoursesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView coursesRecyclerView
        , com.zaltato.lmslib.ui.activities.LearningActivityHeaderView headerLayout
        , android.view.View separator
    ) {
        // The local field count passed on tells the base class how many observable fields to
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.coursesRecyclerView = coursesRecyclerView;
        this.headerLayout = headerLayout;
        this.separator = separator;
    }
    /**
     * The implementing class stores the value, marks it dirty and schedules a rebind of the
     * header.
     */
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
    public static LearningActivityDetailsCoursesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, which may be null when none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LearningActivityDetailsCoursesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.inflateInternal(inflater, com.zaltato.lmslib.R.layout._lms_fragment_learning_activity_details_courses, null, false, component);
    }

    @Nullable
    public com.zaltato.lmslib.ui.activities.LearningActivityDetailsCoursesFragment getFragment() {
        return mFragment;
    }
}
