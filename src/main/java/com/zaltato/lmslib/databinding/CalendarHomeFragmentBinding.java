/*
 * Abstract binding for the calendar home fragment layout, exposing a tab strip, its container and
 * a ViewPager2. Inflation always goes through inflateInternal with no parent and no attaching, and
 * the one-argument inflate supplies the default component. The concrete subclass supplies the
 * three views from its mapped array.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zaltato.lmslib.R;

public abstract class CalendarHomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LinearLayout tabLayoutContainer;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments are the tab layout, then its container, then the pager, and the subclass passes
     * its slots in that order.
     */
    public CalendarHomeFragmentBinding(Object obj, View view, int localFieldCount, TabLayout tabLayout, LinearLayout linearLayout, ViewPager2 viewPager2) {
        super(obj, view, localFieldCount);
        this.tabLayout = tabLayout;
        this.tabLayoutContainer = linearLayout;
        this.viewPager = viewPager2;
    }

    public static CalendarHomeFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static CalendarHomeFragmentBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        // A null parent with attachToParent false means no parent layout params apply, and the
        // caller must attach the returned root itself.
        return (CalendarHomeFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout._lms_fragment_calendar_home, null, false, obj);
    }
}
