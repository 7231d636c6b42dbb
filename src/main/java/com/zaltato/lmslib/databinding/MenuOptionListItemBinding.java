/*
 * Holds the single label view of an option selector row and inflates that row for the adapter,
 * with no bound variables.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

/**
 * Binding for one option row of the option selector. It has no variables: the adapter sets
 * the label text and its start icon.
 */
public abstract class MenuOptionListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView optionLabel;

    /**
     * The subclass supplies the label already cast from its view array.
     */
    public MenuOptionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView optionLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionLabel = optionLabel;
    }

    @NonNull
    public static MenuOptionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuOptionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root gives the row its parent's layout params. With attachToRoot true, the
        // row would also be added to root at once.
        return ViewDataBinding.<MenuOptionListItemBinding>inflateInternal(inflater, R.layout._lms_list_item_menu_option, root, attachToRoot, component);
    }
}
