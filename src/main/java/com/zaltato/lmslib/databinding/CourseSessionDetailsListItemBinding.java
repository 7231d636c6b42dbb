/*
 * Holds the seven view handles of a session details row: the about text and its container, the
 * date, time and instructor texts, and the venue text with its container. Both inflate overloads
 * end in inflateInternal with the _lms_list_item_course_session_details layout. The shorter one
 * only fills in DataBindingUtil's default component.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

/**
 * Binding for the details row under a catalog course session. It has no variables: the item
 * fills the texts and hides the about and venue parts when they are empty.
 */
public abstract class CourseSessionDetailsListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView aboutSessionLabel;
    @NonNull
    public final LinearLayout aboutSessionLayout;
    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final TextView instructorLabel;
    @NonNull
    public final TextView timeLabel;
    @NonNull
    public final TextView venueLabel;
    @NonNull
    public final RelativeLayout venueLayout;

    /**
     * Views arrive in alphabetical field order. A subclass must pass them in exactly this order,
     * because several parameters share the TextView type and a swap would still compile.
     */
    public CourseSessionDetailsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView aboutSessionLabel
            , LinearLayout aboutSessionLayout
            , TextView dateLabel
            , TextView instructorLabel
            , TextView timeLabel
            , TextView venueLabel
            , RelativeLayout venueLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutSessionLabel = aboutSessionLabel;
        this.aboutSessionLayout = aboutSessionLayout;
        this.dateLabel = dateLabel;
        this.instructorLabel = instructorLabel;
        this.timeLabel = timeLabel;
        this.venueLabel = venueLabel;
        this.venueLayout = venueLayout;
    }

    @NonNull
    public static CourseSessionDetailsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set app-wide through DataBindingUtil, and may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseSessionDetailsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CourseSessionDetailsListItemBinding>inflateInternal(inflater, R.layout._lms_list_item_course_session_details, root, attachToRoot, component);
    }
}
