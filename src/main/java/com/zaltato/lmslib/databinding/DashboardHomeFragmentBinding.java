/*
 * Declares the dashboard home's view handles (the TabLayout, its LinearLayout container and the
 * ViewPager2) and inflates the _lms_fragment_dashboard_home layout. Unlike the list item bindings,
 * its inflate takes no parent. It always inflates with a null root and attachToRoot false, leaving
 * the caller to attach the returned root.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.zaltato.lmslib.R;

/**
 * Binding for the dashboard home: the tab strip and the pager of the two dashboards. It has
 * no variables.
 */
public abstract class DashboardHomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LinearLayout tabLayoutContainer;
    @NonNull
    public final ViewPager2 viewPager;

    public DashboardHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TabLayout tabLayout
            , LinearLayout tabLayoutContainer
            , ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.tabLayoutContainer = tabLayoutContainer;
        this.viewPager = viewPager;
    }

    @NonNull
    public static DashboardHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DashboardHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root gets no layout params from the XML, and the container that adds
        // it supplies them.
        return ViewDataBinding.<DashboardHomeFragmentBinding>inflateInternal(inflater, R.layout._lms_fragment_dashboard_home, null, false, component);
    }
}
