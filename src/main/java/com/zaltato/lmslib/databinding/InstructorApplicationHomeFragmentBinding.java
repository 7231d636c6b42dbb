/*
 * Exposes two views of the instructor application home layout, a tab container and a ViewPager2,
 * as public final fields, with no bindable variables. The inflate overloads inflate that layout
 * with no parent and cast the result; the one-argument form passes the default binding component.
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

import com.zaltato.lmslib.R;

public abstract class InstructorApplicationHomeFragmentBinding extends ViewDataBinding {

    // Bindings
    @NonNull
    public final LinearLayout tabLayoutContainer;
    @NonNull
    public final ViewPager2 viewPager;

    // Constructor
    public InstructorApplicationHomeFragmentBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount
        , LinearLayout _tabLayoutContainer
        , ViewPager2 _viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayoutContainer = _tabLayoutContainer;
        this.viewPager = _viewPager;
    }

    // Inflation
    @NonNull
    public static InstructorApplicationHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InstructorApplicationHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false means the caller must attach the returned root
        // view itself.
        return (InstructorApplicationHomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_instructor_application_home, null, false, component);
    }
}
