/*
 * Binds the forward-action screen to a RequestApprovalActionForwardViewModel and a
 * RequestApprovalActionForwardFragment. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes the mask and updates just the
 * views whose bits are set. The edit text is two-way with the view model's forward-notes LiveData,
 * and a label shows the selected employee's full name from a second LiveData. Clicks on three
 * views arrive as numbered callbacks that call into the fragment.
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
import com.zaltato.lmslib.data.models.EmployeeDetails;
import com.zaltato.lmslib.generated.callback.OnClickListener;
import com.zaltato.lmslib.ui.requests.approvals.RequestApprovalActionForwardFragment;
import com.zaltato.lmslib.ui.requests.approvals.RequestApprovalActionForwardViewModel;

public class RequestApprovalActionForwardFragmentBindingImpl extends RequestApprovalActionForwardFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions come after the tagged ones in the
        // bindings array: headerLayout at index 6 and courseTitleLabel at index 7, which the
        // private constructor casts back out.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 6);
        sViewsWithIds.put(R.id.courseTitleLabel, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    // Writes the edited text back into the view model (two-way binding)
    private InverseBindingListener searchEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEditText);
            RequestApprovalActionForwardViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> searchTextLiveData = viewModel.getForwardNotesLiveData();
                if (searchTextLiveData != null) {
                    searchTextLiveData.setValue(callbackArg_0);
                }
            }
        }
    };

    // Dirty bits: 0x1 search text, 0x2 selected employee, 0x4 fragment, 0x8 view model, 0x10 full rebind
    private long mDirtyFlags = -1L;

    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public RequestApprovalActionForwardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RequestApprovalActionForwardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: slot 0 holds the forward-notes LiveData
        // and slot 1 the selected-employee LiveData, matching the ids passed to
        // updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[6]
            , (EditText) bindings[3]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.searchEditText.setTag(null);
        setRootTag(root);
        // The number given to each OnClickListener is the sourceId that _internalCallbackOnClick
        // switches on: 1 for mboundView1, 2 for cancel and 3 for confirm.
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Replaces the initial all-ones mask with the full-rebind bit and schedules the first
        // pass, which attaches the listeners and reads both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setFragment((RequestApprovalActionForwardFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((RequestApprovalActionForwardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(RequestApprovalActionForwardFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 is in no mask tested by executeBindings, so a new fragment redraws nothing;
            // the click callbacks read mFragment when a click arrives and pick it up then.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(RequestApprovalActionForwardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both the 0x19 and 0x1a masks, so a new view model makes the next pass
            // fetch both LiveData objects again, move the observers onto them and refresh both
            // texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true, which happens only for BR._all, lets ViewDataBinding request a rebind;
        // any other field id or unknown slot returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onSearchTextChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onEmployeeDetailsChanged((MutableLiveData<EmployeeDetails>) object, fieldId);
        }
        return false;
    }
    public final boolean onSearchTextChanged(MutableLiveData<String> searchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmployeeDetailsChanged(MutableLiveData<EmployeeDetails> employeeDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed in one locked step, so a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being wiped by
        // this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmployeeDetails selectedEmployee = null;
        MutableLiveData<EmployeeDetails> selectedEmployeeLiveData = null;
        String selectedEmployeeName = null;
        MutableLiveData<String> searchTextLiveData = null;
        RequestApprovalActionForwardViewModel viewModel = mViewModel;
        String searchText = null;

        // 0x1b is the union of the two branches below. Example: after a forward-notes change the
        // mask is 0x1, which passes 0x19 but not 0x1a, so only the edit text is refreshed.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    searchTextLiveData = (viewModel != null) ? viewModel.getForwardNotesLiveData() : null;

                    // Re-registering slot 0 on each pass moves the observer when the view model
                    // returns a different LiveData; a null unregisters the slot.
                    updateLiveDataRegistration(0, searchTextLiveData);


                    if (searchTextLiveData != null) {
                        searchText = searchTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    selectedEmployeeLiveData = (viewModel != null) ? viewModel.getSelectedEmployeeLiveData() : null;

                    updateLiveDataRegistration(1, selectedEmployeeLiveData);


                    if (selectedEmployeeLiveData != null) {
                        selectedEmployee = selectedEmployeeLiveData.getValue();
                    }


                    if (selectedEmployee != null) {
                        selectedEmployeeName = selectedEmployee.getFullName();
                    }
            }
        }
        // Listeners are attached only on a full rebind from invalidateAll, since they do not
        // depend on any variable.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cancelButton.setOnClickListener(mCallback2);
            this.confirmButton.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, searchEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, selectedEmployeeName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the content is unchanged, so the
            // value the inverse listener just stored does not reset the field or loop back through
            // the watcher.
            TextViewBindingAdapter.setText(this.searchEditText, searchText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                RequestApprovalActionForwardFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.navigateToEmployeeSearch();
                }
                break;
            }
            case 2: {
                RequestApprovalActionForwardFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.navigateBack();
                }
                break;
            }
            case 3: {
                RequestApprovalActionForwardFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onSubmitClick();
                }
                break;
            }
        }
    }
}
