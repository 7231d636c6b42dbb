/*
 * Declares the typed handle for the prompt dialog layout: it exposes the icon, message and title
 * views and holds the dialog fragment that the layout's click handlers call. inflate fetches the
 * default binding component and passes it to inflateWithComponent, which inflates the layout
 * through ViewDataBinding and casts the result to this type.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.common.PromptDialogFragment;

public abstract class PromptDialogFragmentBinding extends ViewDataBinding {

    /**
     * Read by the subclass at click time; change it only through setFragment so that the binding
     * is notified.
     */
    @androidx.databinding.Bindable
    protected PromptDialogFragment mFragment;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView messageLabel;
    @NonNull
    public final TextView titleLabel;

    /**
     * The three views arrive already located by the subclass, so these fields are final and set
     * exactly once.
     */
    public PromptDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView icon,
                                          TextView messageLabel,
                                          TextView titleLabel) {
        super(_bindingComponent, _root, _localFieldCount);

        this.icon = icon;
        this.messageLabel = messageLabel;
        this.titleLabel = titleLabel;
    }

    @NonNull
    public static PromptDialogFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PromptDialogFragmentBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (PromptDialogFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout._lms_dialog_fragment_prompt, null,
                false,
                bindingComponent);
    }

    /**
     * Implemented by the subclass, which stores the fragment, sets a dirty bit and schedules a
     * rebind.
     */
    public abstract void setFragment(@Nullable PromptDialogFragment fragment);

    @Nullable
    public PromptDialogFragment getFragment() {
        return mFragment;
    }
}
