/*
 * Abstract binding for the catalog filter view, exposing apply and reset buttons, a filters
 * RecyclerView, a progress overlay FrameLayout and a separator view. Both inflate methods go
 * through inflateInternal with the filter layout, and the plain variant supplies the default
 * component from DataBindingUtil. All fields are public, final and set once in the constructor.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;

public abstract class CatalogFilterViewBinding extends ViewDataBinding {
    @NonNull
    public final Button applyButton;
    @NonNull
    public final RecyclerView filtersRecyclerView;
    @NonNull
    public final FrameLayout progressBarLayout;
    @NonNull
    public final Button resetButton;
    @NonNull
    public final View separator;

    /**
     * The order is apply button, recycler view, progress layout, reset button, separator; the two
     * Buttons share a type, so passing them swapped compiles but wires the wrong actions.
     */
    public CatalogFilterViewBinding(Object obj, View view, int localFieldCount, Button applyButton, RecyclerView filtersRecyclerView, FrameLayout progressBarLayout, Button resetButton, View separator) {
        super(obj, view, localFieldCount);
        this.applyButton = applyButton;
        this.filtersRecyclerView = filtersRecyclerView;
        this.progressBarLayout = progressBarLayout;
        this.resetButton = resetButton;
        this.separator = separator;
    }

    public static CatalogFilterViewBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The cast assumes the runtime maps this layout to a subclass of this type.
        return (CatalogFilterViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout._lms_view_catalog_filter, viewGroup, attachToParent, obj);
    }

    public static CatalogFilterViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The default component is DataBindingUtil's global one, which may be null if none was
        // set.
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
