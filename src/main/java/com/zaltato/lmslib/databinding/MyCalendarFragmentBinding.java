/*
 * Declares the calendar layout's two view fields and static inflate entry points that create the
 * concrete binding. The constructor stores the supplied views once in final fields.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.kizitonwose.calendarview.CalendarView;

import com.zaltato.lmslib.R;

/**
 * Binding for the learner's own calendar: the month calendar and the list of the chosen
 * day's events. It has no variables.
 */
public abstract class MyCalendarFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final RecyclerView eventsRecyclerView;

    public MyCalendarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CalendarView calendarView
            , RecyclerView eventsRecyclerView
        ) {
        // _localFieldCount goes to ViewDataBinding unchanged, and the concrete subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.eventsRecyclerView = eventsRecyclerView;
    }

    @NonNull
    public static MyCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToParent false, so the caller must attach the
        // returned root to a container itself.
        return ViewDataBinding.<MyCalendarFragmentBinding>inflateInternal(inflater, R.layout._lms_fragment_my_calendar, null, false, component);
    }
}
