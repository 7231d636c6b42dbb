/*
 * Concrete binding for the attachment list item: it finds the title label and download button in
 * an inflated view tree, hands them to the parent's fields and keeps one dirty flag. The public
 * constructor has mapBindings fill a three-slot array, and the private constructor casts the
 * slots, clears the root tag and marks everything dirty. With no variables or observed fields,
 * executeBindings only resets the flag.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

public class AttachmentListItemBindingImpl extends AttachmentListItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Each id maps to its slot in the bindings array: the title label goes to 1 and the
        // download button to 2, while slot 0 holds the root.
        sViewsWithIds.put(R.id.titleLabel, 1);
        sViewsWithIds.put(R.id.completionCertificateDownloadButton, 2);
    }

    public AttachmentListItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The array size is 3: the root plus the two ids mapped above.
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
            // Any nonzero value makes hasPendingBindings return true; requestRebind then asks the
            // runtime for a rebind.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, yet nothing is stored, since the layout declares
        // none here.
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

    private AttachmentListItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 2 is passed before slot 1 because the parent takes the image view first.
        super(dataBindingComponent, view, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        // All bits start dirty, and invalidateAll below narrows the flag to 1; in both cases a
        // rebind stays pending until executeBindings clears it.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // The root's tag is cleared first, then setRootTag tags the view so the runtime can find
        // this binding from it.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
