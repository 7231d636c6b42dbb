/*
 * Exposes the session header row's two views, the toggle image and the session title text, and
 * creates the binding from the _lms_list_item_course_session_header layout. Both inflate overloads
 * route through inflateInternal, and the shorter one fills in DataBindingUtil's default component.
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
 * Binding for an expandable session header row of a catalog course. It has no variables:
 * the item sets the session title and shows or turns the toggle image.
 */
public abstract class CourseSessionHeaderListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgToggle;
    @NonNull
    public final TextView sessionLabel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the header passes
     * 0.
     */
    public CourseSessionHeaderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgToggle
            , TextView sessionLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgToggle = imgToggle;
        this.sessionLabel = sessionLabel;
    }

    @NonNull
    public static CourseSessionHeaderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseSessionHeaderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal picks the concrete binding class for this layout id and returns it cast
        // to this type.
        return ViewDataBinding.<CourseSessionHeaderListItemBinding>inflateInternal(inflater, R.layout._lms_list_item_course_session_header, root, attachToRoot, component);
    }
}
