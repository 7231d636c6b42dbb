/*
 * Concrete binding for the attendance session header: it locates the session label and toggle
 * image under a FrameLayout root and keeps one dirty flag. The public constructor has mapBindings
 * fill a three-slot array, and the private constructor casts the slots into the parent's fields,
 * clears the root tag and marks everything dirty. Because nothing is bound, executeBindings only
 * resets the flag.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

public class AttendanceSessionHeaderListItemBindingImpl extends AttendanceSessionHeaderListItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        // The label takes slot 1 and the toggle, with resource id img_toggle, takes slot 2; slot 0
        // is the root.
        sViewsWithIds.put(R.id.sessionLabel, 1);
        sViewsWithIds.put(R.id.img_toggle, 2);
    }

    public AttendanceSessionHeaderListItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The size 3 covers the root plus the two ids above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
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
            // Any nonzero flag makes hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, though nothing is stored.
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

    private AttendanceSessionHeaderListItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 2 goes first because the parent takes the image view before the label.
        super(dataBindingComponent, view, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        // Flags start at -1, then invalidateAll sets 1 and requests a rebind.
        invalidateAll();
    }
}
