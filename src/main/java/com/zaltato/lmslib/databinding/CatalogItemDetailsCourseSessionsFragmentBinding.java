/*
 * Declares the binding for the course-sessions layout. It exposes the empty-state LinearLayout and
 * the sessions RecyclerView as public views and holds a fragment and a CatalogViewModel as
 * bindable variables. The subclass implements both setters and sets noDataLayout's visibility from
 * the view model. Nothing in the subclass binds the RecyclerView, so filling it is left to the
 * code using the binding.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment;
import com.zaltato.lmslib.ui.catalog.CatalogViewModel;

public abstract class CatalogItemDetailsCourseSessionsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout noDataLayout;
    @NonNull
    public final RecyclerView sessionsRecyclerView;

    @Bindable
    protected CatalogItemDetailsFragment.SessionsFragment mFragment;
    @Bindable
    protected CatalogViewModel mViewModel;

    /**
     * Both views come from the slot array built by the subclass: noDataLayout is slot 1 and
     * sessionsRecyclerView is slot 2.
     */
    public CatalogItemDetailsCourseSessionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout noDataLayout, RecyclerView sessionsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataLayout = noDataLayout;
        this.sessionsRecyclerView = sessionsRecyclerView;
    }

    public static CatalogItemDetailsCourseSessionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CatalogItemDetailsCourseSessionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent and not attached, so the caller has to add the returned root
        // to its view hierarchy.
        return (CatalogItemDetailsCourseSessionsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_catalog_item_details_course_sessions, null, false, component);
    }

    public abstract void setFragment(@Nullable CatalogItemDetailsFragment.SessionsFragment fragment);

    @Nullable
    public CatalogItemDetailsFragment.SessionsFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable CatalogViewModel viewModel);

    @Nullable
    public CatalogViewModel getViewModel() {
        return mViewModel;
    }
}
