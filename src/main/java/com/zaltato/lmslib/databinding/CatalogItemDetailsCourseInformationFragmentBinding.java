/*
 * Binds the course-information layout to a fragment and a CatalogViewModel, which it holds as
 * bindable variables. The static inflate methods create the binding from that layout resource.
 * Subclasses supply both setters, so any rebind scheduling lives there; the getters here only
 * return the stored fields.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment;
import com.zaltato.lmslib.ui.catalog.CatalogViewModel;

public abstract class CatalogItemDetailsCourseInformationFragmentBinding extends ViewDataBinding {

    @Bindable
    protected CatalogItemDetailsFragment.InformationFragment mFragment;
    @Bindable
    protected CatalogViewModel mViewModel;

    /**
     * The local field count says how many observable fields the binding watches; the subclass in
     * this package passes 1.
     */
    public CatalogItemDetailsCourseInformationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Behaves like the two-argument form called with DataBindingUtil's default binding component.
     */
    public static CatalogItemDetailsCourseInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CatalogItemDetailsCourseInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the returned root is not in any
        // view group until the caller attaches it.
        return (CatalogItemDetailsCourseInformationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_catalog_item_details_course_information, null, false, component);
    }

    public abstract void setFragment(@Nullable CatalogItemDetailsFragment.InformationFragment fragment);

    @Nullable
    public CatalogItemDetailsFragment.InformationFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable CatalogViewModel viewModel);

    @Nullable
    public CatalogViewModel getViewModel() {
        return mViewModel;
    }
}
