/*
 * Concrete binding for the filter group item: it finds the root FrameLayout and the title label,
 * then keeps a dirty flag that the binding pass only clears, because the layout binds no variables
 * or expressions. The constructor maps views into a two-slot array and stores them. It then calls
 * invalidateAll, which schedules executeBindings, and hasPendingBindings reports whether that pass
 * has run since the last invalidation.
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

public class LearningActivityFilterGroupItemBindingImpl extends LearningActivityFilterGroupItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final FrameLayout mboundView0;
    
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;

    static {
        // Puts the view with id titleLabel in slot 1 of the array that mapBindings fills; slot 0
        // is the root, and the private constructor's casts rely on both positions.
        sViewsWithIds.put(R.id.titleLabel, 1);
    }
    
    public LearningActivityFilterGroupItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                      @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LearningActivityFilterGroupItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                                       Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's binding tag once it has been mapped; setRootTag then links the root
        // view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int viewDataBindingCompatId) {
          return false; 
        }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
