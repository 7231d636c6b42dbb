/*
 * Abstract binding for one catalog row. It holds the bound Catalog and inflates the row layout,
 * and the generated Impl subclass applies the value to the views.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.Catalog;

/**
 * Binding for one catalog row of the request catalog picker: the catalog's name.
 */
public abstract class CatalogListItemBinding extends ViewDataBinding {
    /**
     * Set only through setCatalog in the subclass, which also marks it dirty and requests a
     * rebind.
     */
    @Bindable
    protected Catalog mCatalog;

    public CatalogListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCatalog(@Nullable Catalog catalog);

    @Nullable
    public Catalog getCatalog() {
        return mCatalog;
    }

    /**
     * Uses the app-wide default binding component.
     */
    @NonNull
    public static CatalogListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CatalogListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the catalog row layout and returns its binding, attaching it to
        // root only when attachToRoot is true.
        return ViewDataBinding.<CatalogListItemBinding>inflateInternal(inflater, R.layout._lms_list_item_catalog, root, attachToRoot, component);
    }
}
