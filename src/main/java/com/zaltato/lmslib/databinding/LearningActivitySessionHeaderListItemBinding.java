/*
 * Gives typed access to the two views of the session header row, a toggle image and a session
 * label. Its static inflate methods build the row from
 * R.layout._lms_list_item_learning_activity_session_header, and the concrete subclass fills both
 * fields through the constructor.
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

public abstract class LearningActivitySessionHeaderListItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgToggle;

    @NonNull
    public final TextView sessionLabel;

    /**
     * Stores the views found by the subclass; obj, view and i go unchanged to ViewDataBinding.
     */
    public LearningActivitySessionHeaderListItemBinding(Object obj, View view, int i, ImageView imgToggle, TextView sessionLabel) {
        super(obj, view, i);
        this.imgToggle = imgToggle;
        this.sessionLabel = sessionLabel;
    }

    @NonNull
    public static LearningActivitySessionHeaderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LearningActivitySessionHeaderListItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast holds only because this layout id is the session-header layout tied to this
        // binding class.
        return (LearningActivitySessionHeaderListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout._lms_list_item_learning_activity_session_header, parent, attachToParent, component);
    }
}
