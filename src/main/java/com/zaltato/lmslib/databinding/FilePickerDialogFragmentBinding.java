/*
 * Declares the file picker binding's views and its inflate factories, and leaves variable handling
 * to the concrete subclass. inflate() builds the layout and returns a subclass instance that holds
 * the four views in final fields. setFragment() is abstract so the subclass can flag the change
 * and schedule a rebind. getFragment() reads the shared mFragment field that the click callbacks
 * use.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.common.FilePickerDialogFragment;

/**
 * Binding for the file picker sheet. The fragment writes the chosen type and file name into
 * the value labels; the layout sends the type label, the choose button and the submit
 * button to the fragment.
 */
public abstract class FilePickerDialogFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button chooseFileButton;
    @NonNull
    public final TextView fileTypeValueLabel;
    @NonNull
    public final TextView fileValueLabel;
    @NonNull
    public final Button submitButton;
    /**
     * Written only by the subclass's setFragment(). It may be null, and then every click in the
     * sheet does nothing.
     */
    @Bindable
    protected FilePickerDialogFragment mFragment;

    /**
     * _localFieldCount is the number of observed fields; the subclass passes 0.
     */
    public FilePickerDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button chooseFileButton
            , TextView fileTypeValueLabel
            , TextView fileValueLabel
            , Button submitButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseFileButton = chooseFileButton;
        this.fileTypeValueLabel = fileTypeValueLabel;
        this.fileValueLabel = fileValueLabel;
        this.submitButton = submitButton;
    }

    public abstract void setFragment(@Nullable FilePickerDialogFragment fragment);

    @Nullable
    public FilePickerDialogFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FilePickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilePickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back unattached, so the caller
        // must place binding.getRoot() itself.
        return ViewDataBinding.<FilePickerDialogFragmentBinding>inflateInternal(inflater, R.layout._lms_dialog_fragment_file_picker, null, false, component);
    }
}
