/*
 * Declares the typed view fields and two bindable variables for the course content layout: a
 * content fragment and the catalog view model. The setters are left abstract so the implementing
 * binding decides which changes trigger a rebind. The getters return the stored fields directly.
 * The static inflate methods create a binding from the course content layout, the first by passing
 * the default component to the second.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

public abstract class CatalogItemDetailsCourseContentFragmentBinding extends ViewDataBinding {

    public CatalogItemDetailsCourseContentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView contentRecyclerView
        , android.widget.LinearLayout noDataLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentRecyclerView = contentRecyclerView;
        this.noDataLayout = noDataLayout;
    }

    // fields
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView contentRecyclerView;
    @NonNull
    public final android.widget.LinearLayout noDataLayout;
    // variables
    @Bindable
    protected com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment.ContentFragment mFragment;
    /**
     * The implementing binding reads this in executeBindings to reach the item details LiveData.
     * null is allowed there and leads to the empty state.
     */
    @Bindable
    protected com.zaltato.lmslib.ui.catalog.CatalogViewModel mViewModel;

    // methods
    public abstract void setFragment(@Nullable com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment.ContentFragment Fragment);

    @Nullable
    public com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment.ContentFragment getFragment() {
        return mFragment;
    }

    /**
     * The implementation marks the binding dirty and requests a rebind, because the displayed
     * content is read through this model; the fragment setter does neither.
     */
    public abstract void setViewModel(@Nullable com.zaltato.lmslib.ui.catalog.CatalogViewModel ViewModel);

    @Nullable
    public com.zaltato.lmslib.ui.catalog.CatalogViewModel getViewModel() {
        return mViewModel;
    }

    public static CatalogItemDetailsCourseContentFragmentBinding inflate(@NonNull android.view.LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the course content layout with the given binding component.
     */
    public static CatalogItemDetailsCourseContentFragmentBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view. The
        // cast expects inflateInternal to return a binding of this type.
        return (CatalogItemDetailsCourseContentFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout._lms_fragment_catalog_item_details_course_content, null, false, bindingComponent);
    }
}
