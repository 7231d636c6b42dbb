/*
 * Binds the new request's learners list layout to a fragment by routing taps on the cancel and
 * submit buttons to it. The view model is stored but drives no view. The private constructor takes
 * the mapped views, wraps the two click callbacks with source ids 1 and 2, and marks a full
 * invalidation, after which executeBindings() attaches both listeners. Later setter calls only set
 * flag bits, and each click reads mFragment at the moment it happens.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.requests.NewRequestLearnersListFragment;
import com.zaltato.lmslib.ui.requests.NewRequestViewModel;

/**
 * Click callbacks: 1 cancel -> fragment.showCancelConfirmation(), 2 submit ->
 * fragment.startObserving(), which submits the request.
 */
public class NewRequestLearnersListFragmentBindingImpl extends NewRequestLearnersListFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 3 to 6 are found by id and must match the constructor's casts. The array size 7
        // passed to mapBindings covers index 6.
        sViewsWithIds.put(R.id.learnersRecyclerView, 3);
        sViewsWithIds.put(R.id.totalLearnersLabel, 4);
        sViewsWithIds.put(R.id.totalLearnersCountLabel, 5);
        sViewsWithIds.put(R.id.footerLayout, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback127;
    @Nullable
    private final android.view.View.OnClickListener mCallback128;

    public NewRequestLearnersListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewRequestLearnersListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because this binding observes no LiveData, so onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.cancelButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback127 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        // The source ids select the case in _internalCallbackOnClick. executeBindings() attaches
        // id 1 to the cancel button and id 2 to the submit button.
        mCallback128 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit and the only one executeBindings() tests. It
                // replaces the initial all-ones value.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than viewModel or fragment. A value of the wrong type
        // under a known id throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((NewRequestViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((NewRequestLearnersListFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewRequestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings(), so a new view model changes nothing on
            // screen and only schedules a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable NewRequestLearnersListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is likewise untested. The click handlers use the new fragment from the next
            // click on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listeners. Setting the view model or fragment
        // alone (0x1 or 0x2) leaves them as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cancelButton.setOnClickListener(mCallback127);
            this.submitButton.setOnClickListener(mCallback128);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the wrapper built in the constructor. An id other than 1 or 2
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                NewRequestLearnersListFragment fragment = mFragment;

                // When no fragment is set, a cancel tap is ignored.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.showCancelConfirmation();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                NewRequestLearnersListFragment fragment = mFragment;

                // A submit tap made before setFragment() is dropped, not queued for later.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.startObserving();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
