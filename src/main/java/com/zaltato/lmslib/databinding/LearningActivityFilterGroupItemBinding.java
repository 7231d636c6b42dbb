/*
 * Exposes the single title TextView of the filter group list item and builds the binding by
 * inflating that item's layout. Both inflate overloads end in inflateInternal with the same layout
 * resource. The result is cast to this abstract type, so callers never depend on the concrete
 * subclass.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

public abstract class LearningActivityFilterGroupItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleLabel;

    public LearningActivityFilterGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  TextView titleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
    }

    /**
     * Uses the default binding component from DataBindingUtil, so callers without a component of
     * their own get the app-wide one.
     */
    public static LearningActivityFilterGroupItemBinding inflate(LayoutInflater inflater,
                                                                 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LearningActivityFilterGroupItemBinding inflate(LayoutInflater inflater,
                                                                 ViewGroup root, boolean attachToRoot, Object component) {
        return (LearningActivityFilterGroupItemBinding)inflateInternal(inflater, R.layout._lms_list_item_learning_activity_filter_group, root, attachToRoot, component);
    }
}
