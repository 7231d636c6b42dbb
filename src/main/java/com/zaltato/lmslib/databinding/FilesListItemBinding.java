/*
 * Holds the three views of a picked-file row and inflates that row layout for an adapter, with no
 * bound variables or expressions.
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
 * Binding for one picked file row. It has no variables: the adapter sets the type and file
 * name and handles the remove button.
 */
public abstract class FilesListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView fileTypeLabel;
    @NonNull
    public final TextView filenameLabel;
    @NonNull
    public final ImageButton removeFileButton;

    /**
     * The views arrive already cast from the subclass's view array and stay in final fields.
     */
    public FilesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView fileTypeLabel
            , TextView filenameLabel
            , ImageButton removeFileButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileTypeLabel = fileTypeLabel;
        this.filenameLabel = filenameLabel;
        this.removeFileButton = removeFileButton;
    }

    @NonNull
    public static FilesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, the parent only supplies layout params.
        // With true, the row is also added to that parent at once.
        return ViewDataBinding.<FilesListItemBinding>inflateInternal(inflater, R.layout._lms_list_item_file, root, attachToRoot, component);
    }
}
