/*
 * Shows a Lookup's display name, resolved against the root view's context, in the single TextView
 * of a picker row. setLookup marks bit 0x1 and requests a rebind, and invalidateAll marks bit 0x2.
 * executeBindings reacts to either bit and rewrites the text.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltato.lmslib.BR;

public class PickerViewLookupListItemBindingImpl extends PickerViewLookupListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs id-based mapping; both bound views are found by their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public PickerViewLookupListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout at 0 and the text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PickerViewLookupListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        boolean variableSet = true;
        if (BR.lookup == variableId) {
            setLookup((com.zaltato.lmslib.data.models.interfaces.Lookup) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLookup(@Nullable com.zaltato.lmslib.data.models.interfaces.Lookup Lookup) {
        this.mLookup = Lookup;
        synchronized(this) {
            // ORed under the lock shared with executeBindings, so a value set during a pass
            // triggers another pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.lookup);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lookupDisplayName = null;
        com.zaltato.lmslib.data.models.interfaces.Lookup lookup = mLookup;
        // 0x3 means either the lookup changed (0x1) or everything is invalid (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // A null lookup leaves the name null, and that null is passed on as the text.
                if (lookup != null) {
                    // read lookup.getDisplayName(context)
                    lookupDisplayName = lookup.getDisplayName(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Rewritten whenever either bit was set, even when the name equals the one already
            // shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, lookupDisplayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lookup
        flag 1 (0x2L): null
    flag mapping end*/
}
