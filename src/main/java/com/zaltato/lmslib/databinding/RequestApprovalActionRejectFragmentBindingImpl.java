/*
 * Binds the reject-action screen to a RequestApprovalActionRejectViewModel and a
 * RequestApprovalActionRejectFragment. The edit text shows the view model's rejection-notes
 * LiveData and writes edits back through the inverse listener, while two buttons report clicks as
 * numbered callbacks that reach the fragment. Setters and the LiveData callback only set bits in
 * mDirtyFlags and request a rebind. executeBindings later consumes the mask, reading the notes
 * only when bit 0x1, 0x4 or 0x8 is set and attaching listeners only on a full rebind.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.generated.callback.OnClickListener;
import com.zaltato.lmslib.ui.requests.approvals.RequestApprovalActionRejectFragment;
import com.zaltato.lmslib.ui.requests.approvals.RequestApprovalActionRejectViewModel;

public class RequestApprovalActionRejectFragmentBindingImpl extends RequestApprovalActionRejectFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only six slots exist here: headerLayout goes to index 4 and courseTitleLabel to 5, after
        // the four tagged views at 0 to 3.
        sViewsWithIds.put(R.id.headerLayout, 4);
        sViewsWithIds.put(R.id.courseTitleLabel, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    // Writes the edited text back into the view model (two-way binding)
    private InverseBindingListener searchEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEditText);
            RequestApprovalActionRejectViewModel viewModel = mViewModel;
            // Without a view model or its rejection-notes LiveData the typed text is dropped.
            if (viewModel != null) {
                MutableLiveData<String> viewModelGetRejectionNotesLiveData = viewModel.getRejectionNotesLiveData();
                if (viewModelGetRejectionNotesLiveData != null) {
                    viewModelGetRejectionNotesLiveData.setValue(callbackArg_0);
                }
            }
        }
    };

    // Dirty bits: 0x1 rejection notes, 0x2 fragment, 0x4 view model, 0x8 full rebind
    private long mDirtyFlags = -1L;

    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback22;

    public RequestApprovalActionRejectFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RequestApprovalActionRejectFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, for the rejection-notes LiveData.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (EditText) bindings[1]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchEditText.setTag(null);
        setRootTag(root);
        // mCallback22 is callback 1, bound to cancel, and mCallback23 is callback 2, bound to
        // confirm; the numbers, not the field names, select the case in _internalCallbackOnClick.
        mCallback23 = new OnClickListener(this, 2);
        mCallback22 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in both masks executeBindings tests, so setting it alone forces a
                // complete pass.
                mDirtyFlags = 0x8L;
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
        if (BR.fragment == variableId) {
            setFragment((RequestApprovalActionRejectFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((RequestApprovalActionRejectViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable RequestApprovalActionRejectFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask includes 0x2, so swapping fragments redraws nothing; clicks read mFragment
            // when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RequestApprovalActionRejectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onSearchTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the notes dirty only when fieldId is BR._all; returning true lets ViewDataBinding
     * request a rebind.
     */
    public final boolean onSearchTextChanged(MutableLiveData<String> rejectionNotes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> viewModelGetRejectionNotesLiveData = null;
        String viewModelGetRejectionNotesLiveDataGetValue = null;
        RequestApprovalActionRejectViewModel viewModel = mViewModel;

        // 0xd combines notes (0x1), view model (0x4) and full rebind (0x8). Example: a new view
        // model gives 0x4, so this branch re-registers slot 0 on the new LiveData and refreshes
        // the text, while the 0x8 listener block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {


                viewModelGetRejectionNotesLiveData = (viewModel != null) ? viewModel.getRejectionNotesLiveData() : null;

                // Re-registering on each pass moves the observer when the view model returns a
                // different LiveData; null unregisters the slot.
                updateLiveDataRegistration(0, viewModelGetRejectionNotesLiveData);


                if (viewModelGetRejectionNotesLiveData != null) {
                    viewModelGetRejectionNotesLiveDataGetValue = viewModelGetRejectionNotesLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancelButton.setOnClickListener(mCallback22);
            this.confirmButton.setOnClickListener(mCallback23);
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, searchEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setText leaves the field untouched when the content already matches, so the value
            // the inverse listener just wrote back does not reset the text or loop.
            TextViewBindingAdapter.setText(this.searchEditText, viewModelGetRejectionNotesLiveDataGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Cancel calls navigateBack and confirm calls onSubmitClick; with no fragment set, a
            // click does nothing.
            case 1: {
                RequestApprovalActionRejectFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.navigateBack();
                }
                break;
            }
            case 2: {
                RequestApprovalActionRejectFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onSubmitClick();
                }
                break;
            }
        }
    }
}
