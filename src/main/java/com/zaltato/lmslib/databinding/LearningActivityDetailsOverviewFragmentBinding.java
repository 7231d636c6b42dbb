/*
 * Declares the overview layout's binding: one handle for the attachments list and three bindable
 * variables, an activity, its overview data and a hide-course flag. A subclass supplies the
 * setters. Getters return the last stored value, which is null until set, and inflate builds the
 * layout detached from any parent.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearningActivity;
import com.zaltato.lmslib.data.models.LearningActivityOverview;

public abstract class LearningActivityDetailsOverviewFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView attachmentsRecyclerView;
    /**
     * Bindable gives each of these a BR property id. They are protected so subclass setters can
     * assign them before notifying.
     */
    @Bindable
    protected LearningActivity mLearningActivity;
    @Bindable
    protected LearningActivityOverview mOverview;
    @Bindable
    protected Boolean mHideCourseButton;

    public LearningActivityDetailsOverviewFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView attachmentsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentsRecyclerView = attachmentsRecyclerView;
    }

    public abstract void setLearningActivity(@Nullable LearningActivity learningActivity);

    @Nullable
    public LearningActivity getLearningActivity() {
        return mLearningActivity;
    }

    public abstract void setOverview(@Nullable LearningActivityOverview overview);

    @Nullable
    public LearningActivityOverview getOverview() {
        return mOverview;
    }

    public abstract void setHideCourseButton(@Nullable Boolean hideCourseButton);

    @Nullable
    public Boolean getHideCourseButton() {
        return mHideCourseButton;
    }

    @NonNull
    public static LearningActivityDetailsOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LearningActivityDetailsOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes no parent and false for attachToParent, so the caller must place the returned
        // root in a hierarchy. The cast holds because the layout's binding is this type or a
        // subclass of it.
        return (LearningActivityDetailsOverviewFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_learning_activity_details_overview, null, false, bindingComponent);
    }
}
