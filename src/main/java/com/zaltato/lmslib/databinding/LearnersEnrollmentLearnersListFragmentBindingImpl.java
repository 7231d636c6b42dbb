/*
 * Binds the learners-list enrollment layout, where only the cancel and submit buttons have
 * behavior. Clicks go through two wrappers to _internalCallbackOnClick, which calls
 * showCancelConfirmation or refresh on the current fragment. No observable is registered.
 * executeBindings only attaches the click wrappers on a full rebind, and the fragment is read when
 * a click happens, so a new fragment applies from the next click. setViewModel only stores the
 * reference.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

public class LearnersEnrollmentLearnersListFragmentBindingImpl extends LearnersEnrollmentLearnersListFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four id-only views fill bindings slots 3 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.learnersRecyclerView, 3);
        sViewsWithIds.put(R.id.totalLearnersLabel, 4);
        sViewsWithIds.put(R.id.totalLearnersCountLabel, 5);
        sViewsWithIds.put(R.id.footerLayout, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    // dirty flags: 0x1L fragment, 0x4L full rebind
    private long mDirtyFlags = -1L;
    public LearnersEnrollmentLearnersListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 is the root RelativeLayout, 1 is cancel, 2 is submit, and 3 to 6 are the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LearnersEnrollmentLearnersListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are reserved; the views follow the parent's order, for example
        // bindings[6] becomes footerLayout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.cancelButton.setTag(null);
        // The root layout is kept in a private field because the base class declares no field for
        // it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        mCallback53 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the only bit executeBindings tests, so this is what attaches the
                // listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentLearnersListFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentLearnersListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so this rebind changes no view; clicks read
            // mFragment directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentViewModel ViewModel) {
        // Only the field is set: no dirty bit, no notifyPropertyChanged and no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind; later setter calls do not attach them
        // again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cancelButton.setOnClickListener(mCallback52);
            this.submitButton.setOnClickListener(mCallback53);
        }
    }
    // click dispatch: 1 = cancel button, 2 = submit button
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the wrapper: 1 for cancel, 2 for submit.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentLearnersListFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                // With no fragment set, the cancel click is ignored.
                if (fragmentJavaLangObjectNull) {

                    fragment.showCancelConfirmation();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentLearnersListFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                // With no fragment set, the submit click is ignored; otherwise it calls refresh.
                if (fragmentJavaLangObjectNull) {

                    fragment.refresh();
                }
                break;
            }
        }
    }
}
