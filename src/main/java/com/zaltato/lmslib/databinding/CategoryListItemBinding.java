/*
 * Abstract binding that exposes the category row's toggle image and section label as final fields,
 * set once by the subclass constructor. It also inflates the category row layout.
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
 * Binding for an expandable category row of the learners catalog. It has no variables: the
 * item sets the name and turns the toggle image.
 */
public abstract class CategoryListItemBinding extends ViewDataBinding {
    /**
     * Found by its id in the layout, not through a binding expression.
     */
    @NonNull
    public final ImageView imgToggle;
    @NonNull
    public final TextView sectionLabel;

    public CategoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgToggle
            , TextView sectionLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgToggle = imgToggle;
        this.sectionLabel = sectionLabel;
    }

    /**
     * Delegates with the default binding component.
     */
    @NonNull
    public static CategoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding for the category row layout, using root as parent and attaching only
        // when attachToRoot is true.
        return ViewDataBinding.<CategoryListItemBinding>inflateInternal(inflater, R.layout._lms_list_item_category, root, attachToRoot, component);
    }
}
