/*
 * Exposes the single option CheckBox of the filter option list item and builds the binding by
 * inflating that item's layout. Both inflate overloads end in inflateInternal with the same layout
 * resource, and the result is cast to this abstract type.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

public abstract class LearningActivityFilterOptionItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox optionCheckbox;

    /**
     * The checkbox is supplied by the concrete subclass, which finds it in the inflated layout
     * before calling this constructor.
     */
    public LearningActivityFilterOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   CheckBox optionCheckbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionCheckbox = optionCheckbox;
    }

    /**
     * Falls back to the default binding component from DataBindingUtil for callers that pass none.
     */
    public static LearningActivityFilterOptionItemBinding inflate(LayoutInflater inflater,
                                                                  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LearningActivityFilterOptionItemBinding inflate(LayoutInflater inflater,
                                                                  ViewGroup root, boolean attachToRoot, Object component) {
        return (LearningActivityFilterOptionItemBinding)inflateInternal(inflater, R.layout._lms_list_item_learning_activity_filter_option, root, attachToRoot, component);
    }
}
