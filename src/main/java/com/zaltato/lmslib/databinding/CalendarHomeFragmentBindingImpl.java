/*
 * Concrete binding for the calendar home fragment: it locates the tab container, tab layout and
 * pager under a RelativeLayout root and keeps one dirty flag. The public constructor has
 * mapBindings fill a four-slot array, and the private constructor casts each slot to its view type
 * for the parent's fields, clears the root tag and marks everything dirty. With no variables or
 * observed fields, executeBindings only resets the flag.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zaltato.lmslib.R;

public class CalendarHomeFragmentBindingImpl extends CalendarHomeFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Container, tab layout and pager take slots 1, 2 and 3; slot 0 is the root.
        sViewsWithIds.put(R.id.tabLayoutContainer, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    public CalendarHomeFragmentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The size 4 covers the root and the three mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A flag of 1 keeps hasPendingBindings true until executeBindings sets it back to 0.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as accepted without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private CalendarHomeFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are passed as 2, 1, 3 because the parent takes the tab layout before its
        // container; a wrong index would fail at the cast.
        super(dataBindingComponent, view, 0, (TabLayout) bindings[2], (LinearLayout) bindings[1], (ViewPager2) bindings[3]);
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        // Flags start at -1, and invalidateAll then sets 1 and requests a rebind.
        invalidateAll();
    }
}
