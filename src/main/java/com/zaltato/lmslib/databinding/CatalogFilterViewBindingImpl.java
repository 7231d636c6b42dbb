/*
 * Connects a layout's views to typed fields without any data binding. The static id table tells
 * mapBindings where to put each view in a six-slot array. The private constructor passes slots 1
 * to 5 to the base class and keeps slot 0, the root ConstraintLayout, for itself. No variable or
 * observable is ever bound, so the only state is the dirty flag: invalidateAll sets it during
 * construction and executeBindings clears it.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

public class CatalogFilterViewBindingImpl extends CatalogFilterViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the array slot where the view with that id lands after mapBindings. The
        // private constructor casts those same slots, so the table and the casts must change
        // together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filtersRecyclerView, 1);
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.resetButton, 3);
        sViewsWithIds.put(R.id.applyButton, 4);
        sViewsWithIds.put(R.id.progressBarLayout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CatalogFilterViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CatalogFilterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // the first executeBindings run.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // Nothing is bound here, so a run only clears the flag, under the same lock that
        // invalidateAll and hasPendingBindings use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int index, Object arg, int fieldId) {

        switch (index) {
            default:
                return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
