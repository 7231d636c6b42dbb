/*
 * Holds the group label and toggle image of a filter group header and inflates its layout for the
 * caller, with no bound variables.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

/**
 * Binding for a catalog filter group header. It has no variables: the item sets the group
 * label and turns the toggle image.
 */
public abstract class FilterGroupItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView groupLabel;
    @NonNull
    public final ImageView imgToggle;

    /**
     * The subclass passes 0 for _localFieldCount, since nothing here is observed.
     */
    public FilterGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView groupLabel
            , ImageView imgToggle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupLabel = groupLabel;
        this.imgToggle = imgToggle;
    }

    @NonNull
    public static FilterGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilterGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the header's layout params. attachToRoot decides whether the header is
        // also added to root right away.
        return ViewDataBinding.<FilterGroupItemBinding>inflateInternal(inflater, R.layout._lms_list_item_filter_group, root, attachToRoot, component);
    }
}
