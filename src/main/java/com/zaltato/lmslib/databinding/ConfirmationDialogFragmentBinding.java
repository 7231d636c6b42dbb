/*
 * Abstract binding that exposes the confirmation sheet's icon, message and title views as fields.
 * It also holds the fragment variable that the generated subclass uses for its button. The view
 * fields are filled once by the subclass constructor, and the fragment is supplied afterward
 * through setFragment.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.common.ConfirmationDialogFragment;

/**
 * Binding for the confirmation sheet. The fragment fills the icon, title and message; the
 * layout's button closes the sheet through the fragment variable.
 */
public abstract class ConfirmationDialogFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView messageLabel;
    @NonNull
    public final TextView titleLabel;
    /**
     * Read by the subclass when the button is clicked. While it is null, the button does nothing.
     */
    @Bindable
    protected ConfirmationDialogFragment mFragment;

    public ConfirmationDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , TextView messageLabel
            , TextView titleLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.messageLabel = messageLabel;
        this.titleLabel = titleLabel;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setFragment(@Nullable ConfirmationDialogFragment fragment);

    @Nullable
    public ConfirmationDialogFragment getFragment() {
        return mFragment;
    }

    /**
     * Unlike the list row bindings, this takes no parent, so the view is inflated without being
     * attached.
     */
    @NonNull
    public static ConfirmationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns an unattached view.
        return ViewDataBinding.<ConfirmationDialogFragmentBinding>inflateInternal(inflater, R.layout._lms_dialog_fragment_confirmation, null, false, component);
    }
}
