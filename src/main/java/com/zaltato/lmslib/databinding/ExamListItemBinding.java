/*
 * Declares the binding for one exam list row, exposing the row's toggle image and title label as
 * final fields. Static inflate methods build the row layout through
 * ViewDataBinding.inflateInternal and cast the result to this type.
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

@SuppressWarnings("unused")
public abstract class ExamListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgToggle;

    @NonNull
    public final TextView titleLabel;

    /**
     * Called only from subclasses, which pass views already found in the inflated layout;
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    public ExamListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgToggle, TextView titleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgToggle = imgToggle;
        this.titleLabel = titleLabel;
    }

    @NonNull
    public static ExamListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil, so callers without
        // their own component get the same result as the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExamListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed straight to the inflater: root supplies layout
        // parameters, and attachToRoot decides whether the row is added to it at once.
        return (ExamListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout._lms_list_item_exam, root, attachToRoot, component);
    }
}
