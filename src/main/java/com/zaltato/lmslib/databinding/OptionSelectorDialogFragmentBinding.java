/*
 * Declares the views and the fragment variable of the option selector sheet layout, and inflates
 * that layout. A subclass supplies setFragment, and the fragment kept here is the object that the
 * close button calls back to.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.common.OptionSelectorDialogFragment;

/**
 * Binding for the option selector sheet. The fragment sets the title and the options list;
 * the layout's close button closes the sheet through the fragment variable.
 */
public abstract class OptionSelectorDialogFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView optionsRecyclerView;
    @NonNull
    public final TextView titleLabel;
    /**
     * Read by the subclass only when the close button is clicked, so setting it changes no view.
     */
    @Bindable
    protected OptionSelectorDialogFragment mFragment;

    public OptionSelectorDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView optionsRecyclerView
            , TextView titleLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionsRecyclerView = optionsRecyclerView;
        this.titleLabel = titleLabel;
    }

    /**
     * Implementations store the fragment and schedule a rebind; null is allowed and makes the
     * close button do nothing.
     */
    public abstract void setFragment(@Nullable OptionSelectorDialogFragment fragment);

    @Nullable
    public OptionSelectorDialogFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static OptionSelectorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OptionSelectorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root view itself, for example as the sheet's content.
        return ViewDataBinding.<OptionSelectorDialogFragmentBinding>inflateInternal(inflater, R.layout._lms_dialog_fragment_option_selector, null, false, component);
    }
}
