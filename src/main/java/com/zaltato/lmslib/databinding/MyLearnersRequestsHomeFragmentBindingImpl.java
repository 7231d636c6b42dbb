/*
 * Wires two text views in the requests home layout to fragment navigation. The constructor builds
 * two click callbacks with source ids 1 and 2, and the first executeBindings (dirty bit 0x2 from
 * invalidateAll) attaches them to the text views. A click returns to _internalCallbackOnClick,
 * which chooses the navigation call by source id on whatever fragment is stored at that moment.
 * Nothing is observed, so onFieldChange never schedules work.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

public class MyLearnersRequestsHomeFragmentBindingImpl extends MyLearnersRequestsHomeFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slot 3 is found by view ID; slots 0 to 2 (root and two text views) are mapped from
        // tags, which the constructor then clears.
        sViewsWithIds.put(R.id.tabLayoutContainer, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    /**
     * Bit 0x1 means the fragment was set and 0x2 means a full invalidate; the field starts at -1
     * until invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public MyLearnersRequestsHomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MyLearnersRequestsHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback117 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 2);
        mCallback116 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.requests.MyLearnersRequestsHomeFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.requests.MyLearnersRequestsHomeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so the rebind this requests changes no
            // view. Clicks pick up the new fragment anyway, because mFragment is read at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidate, so replacing the fragment never
        // re-attaches them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback116);
            this.mboundView2.setOnClickListener(mCallback117);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.zaltato.lmslib.ui.requests.MyLearnersRequestsHomeFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.navigateToRequestsFiltered();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.zaltato.lmslib.ui.requests.MyLearnersRequestsHomeFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.navigateToRequests();
                }
                break;
            }
        }
    }
}
