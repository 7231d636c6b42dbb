/*
 * Declares the abstract binding for an external certificate row. It exposes the download button
 * and the generated-on label for direct use by the code that fills the row. Since there is no
 * bindable field, nothing reaches these views through the binding itself. The static inflate
 * methods build the concrete binding from the _lms_list_item_external_certificate layout with the
 * default or a given component.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

/**
 * Binding for one external certificate row. It has no variables: the adapter sets the name
 * and handles the download button.
 */
public abstract class ExternalCertificateListItemBinding extends ViewDataBinding {
    /**
     * Public so a click listener can be attached from outside the binding.
     */
    @NonNull
    public final ImageButton certificateDownloadButton;
    /**
     * No expression writes this label, so its text must be set through this field.
     */
    @NonNull
    public final TextView certificateGeneratedOnLabel;

    public ExternalCertificateListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton certificateDownloadButton
            , TextView certificateGeneratedOnLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.certificateDownloadButton = certificateDownloadButton;
        this.certificateGeneratedOnLabel = certificateGeneratedOnLabel;
    }

    @NonNull
    public static ExternalCertificateListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExternalCertificateListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding type registered for it.
        return ViewDataBinding.<ExternalCertificateListItemBinding>inflateInternal(inflater, R.layout._lms_list_item_external_certificate, root, attachToRoot, component);
    }
}
