/*
 * Gives typed access to the status row's content container, status label and toggle image. Its
 * static inflate methods build the row from R.layout._lms_list_item_learning_activity_status, and
 * a subclass supplies the found views through the constructor.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

public abstract class LearningActivityStatusItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final TextView statusLabel;

    @NonNull
    public final ImageView toggleImage;

    /**
     * Stores the three views in their final fields; obj, view and i pass straight to
     * ViewDataBinding.
     */
    public LearningActivityStatusItemBinding(Object obj, View view, int i, LinearLayout contentContainer, TextView statusLabel, ImageView toggleImage) {
        super(obj, view, i);
        this.contentContainer = contentContainer;
        this.statusLabel = statusLabel;
        this.toggleImage = toggleImage;
    }

    @NonNull
    public static LearningActivityStatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LearningActivityStatusItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast is valid only for the status layout id used here.
        return (LearningActivityStatusItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout._lms_list_item_learning_activity_status, parent, attachToParent, component);
    }
}
