/*
 * Concrete binding for the status row. mapBindings fills a four-slot array using the id table,
 * with the root FrameLayout in slot 0 and contentContainer, statusLabel and toggleImage in slots 1
 * to 3. The private constructor hands those views to the superclass and then registers the binding
 * on the root view. The layout has no variables or observed fields, so invalidateAll and
 * executeBindings only set and clear the dirty flag.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

public class LearningActivityStatusItemBindingImpl extends LearningActivityStatusItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so hasPendingBindings is true until the first executeBindings clears it
     * to 0.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final FrameLayout rootLayout;

    static {
        // Slot numbers here must match the indices the private constructor reads; for example,
        // statusLabel is 2, so it arrives as bindings[2].
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.contentContainer, 1);
        sparseIntArray.put(R.id.statusLabel, 2);
        sparseIntArray.put(R.id.toggleImage, 3);
    }

    public LearningActivityStatusItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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

    private LearningActivityStatusItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the superclass parameter order happens to match the slot order 1, 2, 3.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        // Clears the root's tag, and setRootTag then stores this binding on the root view.
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
