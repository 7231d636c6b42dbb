/*
 * Concrete binding for the attendance session details item: it locates three labels under a
 * FrameLayout root and tracks one dirty flag. The public constructor has mapBindings fill a
 * four-slot array, and the private constructor casts the slots into the parent's fields, clears
 * the root tag and marks everything dirty. With no variables, executeBindings only resets the
 * flag.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

public class AttendanceSessionDetailsListItemBindingImpl extends AttendanceSessionDetailsListItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        // Slots are assigned date 1, status 2, reason 3, which differs from the parent's date,
        // reason, status argument order.
        sViewsWithIds.put(R.id.dateLabel, 1);
        sViewsWithIds.put(R.id.statusLabel, 2);
        sViewsWithIds.put(R.id.reasonLabel, 3);
    }

    public AttendanceSessionDetailsListItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The array size is 4: the root in slot 0 plus the three labels.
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
            // The value 1 counts as pending until executeBindings resets it to 0.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted, though none is stored.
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

    private AttendanceSessionDetailsListItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 1, 3, 2 are passed in that order so date, reason and status land in the matching
        // fields despite status taking slot 2.
        super(dataBindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        // Clearing the root tag and then calling setRootTag lets the runtime look this binding up
        // from the view.
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
