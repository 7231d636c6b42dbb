/*
 * Holds typed references to the filter view's apply and reset buttons, its filters list and its
 * separator; the layout declares no bindable variables. The static inflate methods build this
 * binding from the learning-activities filter layout under a caller-chosen parent.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

public abstract class LearningActivitiesFilterViewBinding extends ViewDataBinding {
    /**
     * _localFieldCount is 0 in the subclass, because nothing in this layout is observed.
     */
    public LearningActivitiesFilterViewBinding(Object _bindingComponent, View _root, int _localFieldCount
, android.widget.Button applyButton
, androidx.recyclerview.widget.RecyclerView filtersRecyclerView
, android.widget.Button resetButton
, android.view.View separator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.filtersRecyclerView = filtersRecyclerView;
        this.resetButton = resetButton;
        this.separator = separator;
    }
    /**
     * Exposed so callers can attach their own click handling, since the layout binds no click
     * expressions.
     */
    @NonNull
    public final android.widget.Button applyButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView filtersRecyclerView;

    @NonNull
    public final android.widget.Button resetButton;
    @NonNull
    public final android.view.View separator;

    /**
     * Uses the default binding component. With attach true, the inflated root is added to parent.
     */
    public static LearningActivitiesFilterViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return inflate(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }
    public static LearningActivitiesFilterViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach, Object bindingComponent) {
        // Passes parent through so its layout parameters apply even when attach is false.
        return (LearningActivitiesFilterViewBinding) inflateInternal(inflater, R.layout._lms_view_learning_activities_filter, parent, attach, bindingComponent);
    }

}
