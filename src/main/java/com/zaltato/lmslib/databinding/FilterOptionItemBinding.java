/*
 * Holds the label, checkbox and count views of a filter option row and inflates that row's layout,
 * with no bound variables. The fields are in alphabetical order, not layout order.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

/**
 * Binding for a catalog filter option row. It has no variables: the item shows either the
 * label (select options) or the checkbox and its count (checkbox options).
 */
public abstract class FilterOptionItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView countLabel;
    @NonNull
    public final CheckBox optionCheckbox;
    @NonNull
    public final TextView optionLabel;

    /**
     * Parameters come in field order, and the subclass reorders its view array to fit it.
     */
    public FilterOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView countLabel
            , CheckBox optionCheckbox
            , TextView optionLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countLabel = countLabel;
        this.optionCheckbox = optionCheckbox;
        this.optionLabel = optionLabel;
    }

    @NonNull
    public static FilterOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilterOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout params. With true, the row is added to
        // root immediately.
        return ViewDataBinding.<FilterOptionItemBinding>inflateInternal(inflater, R.layout._lms_list_item_filter_option, root, attachToRoot, component);
    }
}
