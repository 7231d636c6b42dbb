/*
 * Abstract binding for the requests home screen. It exposes the tab bar, its container and the
 * ViewPager2 as final fields, so callers can connect tabs to pages. It declares no data variables,
 * and its static inflate methods build the concrete binding from _lms_fragment_requests_home
 * without a parent.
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

public abstract class RequestsHomeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LinearLayout tabLayoutContainer;
    @NonNull
    public final ViewPager2 viewPager;


    public RequestsHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static RequestsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RequestsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<RequestsHomeFragmentBinding>inflateInternal(inflater, R.layout._lms_fragment_requests_home, null, false, bindingComponent);
    }
}
