/*
 * Gives callers typed access to the tab strip, its container and the pager of the catalog home
 * layout. Bindings are created by inflating that layout through ViewDataBinding.inflateInternal.
 * inflate passes the default binding component from DataBindingUtil on to inflateWithComponent.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

public abstract class CatalogHomeFragmentBinding extends ViewDataBinding {

    public CatalogHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.LinearLayout tabsLayoutContainer
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.tabsLayoutContainer = tabsLayoutContainer;
        this.viewPager = viewPager;
    }

    // fields
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.LinearLayout tabsLayoutContainer;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    // methods
    public static CatalogHomeFragmentBinding inflate(@NonNull android.view.LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the catalog home layout with the given binding component.
     */
    public static CatalogHomeFragmentBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
        // The layout is inflated with no parent and is not attached, so the caller must add the
        // returned root view itself. The cast expects inflateInternal to return a binding of this
        // type for this layout.
        return (CatalogHomeFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout._lms_fragment_catalog_home, null, false, bindingComponent);
    }
}
