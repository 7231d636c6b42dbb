/*
 * Declares the view references and bindable variables for the request approvals list screen. A
 * subclass supplies the constructor arguments and implements the two setters. The static inflate
 * methods build an instance from the _lms_fragment_request_approvals_list layout. The fragment and
 * view model sit in protected fields that the getters return as last stored, so they stay null
 * until setFragment and setViewModel are called after inflating.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.common.LookupPickerView;
import com.zaltato.lmslib.ui.customviews.LMSEditText;
import com.zaltato.lmslib.ui.requests.approvals.RequestApprovalsListFragment;
import com.zaltato.lmslib.ui.requests.approvals.RequestApprovalsViewModel;

public abstract class RequestApprovalsListFragmentBinding extends ViewDataBinding {

    /**
     * Every view field is final and assigned once in the constructor, each holding a view from the
     * inflated layout.
     */
    @NonNull
    public final LookupPickerView catalogPicker;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LookupPickerView learningObjectPicker;

    @NonNull
    public final LinearLayout noRequestsLayout;

    @NonNull
    public final LookupPickerView requestTypePicker;

    @NonNull
    public final RecyclerView requestsRecyclerView;

    @NonNull
    public final LMSEditText searchEditText;

    @NonNull
    public final View separator1;

    @NonNull
    public final LookupPickerView sourcePicker;

    @NonNull
    public final FrameLayout summaryLayout;
    @Bindable
    protected RequestApprovalsListFragment mFragment;
    @Bindable
    protected RequestApprovalsViewModel mViewModel;

    public RequestApprovalsListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LookupPickerView catalogPicker, LinearLayout headerLayout, LookupPickerView learningObjectPicker, LinearLayout noRequestsLayout, LookupPickerView requestTypePicker, RecyclerView requestsRecyclerView, LMSEditText searchEditText, View separator1, LookupPickerView sourcePicker, FrameLayout summaryLayout) {
        // _localFieldCount tells the base class how many observable fields the concrete binding
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.catalogPicker = catalogPicker;
        this.headerLayout = headerLayout;
        this.learningObjectPicker = learningObjectPicker;
        this.noRequestsLayout = noRequestsLayout;
        this.requestTypePicker = requestTypePicker;
        this.requestsRecyclerView = requestsRecyclerView;
        this.searchEditText = searchEditText;
        this.separator1 = separator1;
        this.sourcePicker = sourcePicker;
        this.summaryLayout = summaryLayout;
    }

    @NonNull
    public static RequestApprovalsListFragmentBinding inflate(LayoutInflater inflater) {
        // Passes along whatever DataBindingComponent is set as the library default, which may be
        // null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RequestApprovalsListFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToParent false, so the caller must attach the returned
        // root view itself.
        return (RequestApprovalsListFragmentBinding)inflateInternal(inflater, R.layout._lms_fragment_request_approvals_list, null, false, component);
    }

    /**
     * Implemented by the concrete binding, and getFragment only reflects what that implementation
     * stores in mFragment.
     */
    public abstract void setFragment(@Nullable RequestApprovalsListFragment fragment);

    @Nullable
    public RequestApprovalsListFragment getFragment() {
        return mFragment;
    }

    /**
     * Like setFragment, this is left to the concrete binding, and getViewModel returns mViewModel
     * as that implementation leaves it.
     */
    public abstract void setViewModel(@Nullable RequestApprovalsViewModel viewModel);

    @Nullable
    public RequestApprovalsViewModel getViewModel() {
        return mViewModel;
    }
}
