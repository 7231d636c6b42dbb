/*
 * Concrete binding for the instructor application home layout that only captures views: the root
 * layout plus the two views listed by id. It has no variables and observes no fields, so
 * executeBindings only clears the pending state and onFieldChange always returns false.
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

import com.zaltato.lmslib.R;

public class InstructorApplicationHomeFragmentBindingImpl extends InstructorApplicationHomeFragmentBinding {

    // Includes
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The two ids fill slots 1 and 2 of the bindings array; slot 0 is the root layout.
        sViewsWithIds.put(R.id.tabLayoutContainer,1);
        sViewsWithIds.put(R.id.viewPager,2);
    }

    // Variables and Bindings
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    // Functions
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices with no variables; it only makes hasPendingBindings report true
            // until executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; only the pending state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // Constructor
    public InstructorApplicationHomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InstructorApplicationHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so the base class tracks nothing and onFieldChange receives no
        // changes to act on.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ViewPager2) bindings[2]
        );
        // -1 marks the binding pending until invalidateAll narrows it to 1 and schedules a pass.
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
