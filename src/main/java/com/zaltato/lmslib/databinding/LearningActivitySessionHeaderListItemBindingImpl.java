/*
 * Concrete binding for the session header row. The id table gives the label slot 1 and the toggle
 * image slot 2, and mapBindings fills a three-slot array with the root in slot 0. The private
 * constructor passes the two views up to the superclass, keeps the FrameLayout root, and registers
 * itself on the root view. No variables or expressions exist, so the dirty-flag methods only track
 * whether a rebind is pending.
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

public class LearningActivitySessionHeaderListItemBindingImpl extends LearningActivitySessionHeaderListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, meaning all bits dirty, so a rebind is pending until executeBindings sets it
     * to 0.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final FrameLayout rootLayout;

    static {
        // The layout id R.id.img_toggle maps to the imgToggle field through slot 2; the table and
        // the superclass field names differ in spelling.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.sessionLabel, 1);
        sparseIntArray.put(R.id.img_toggle, 2);
    }

    public LearningActivitySessionHeaderListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int variableId, Object variable, int bindingComponent) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    private LearningActivitySessionHeaderListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the image first, so bindings[2] comes before bindings[1], even
        // though the label holds the lower slot.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        // Registers this binding on the root view, then invalidateAll schedules the first, empty,
        // rebind.
        setRootTag(root);
        invalidateAll();
    }
}
