/*
 * Binds the consult step of a request approval to its view model and fragment. Two LiveData values
 * are observed: the selected employee, whose full name fills a label, and the consult notes, which
 * flow both ways with the search EditText. A long of dirty bits guarded by the object's lock
 * tracks what changed: 0x1 employee data, 0x2 notes, 0x4 fragment, 0x8 view model and 0x10 full
 * refresh. executeBindings reads those bits once and updates only the views tied to them, while
 * three click listeners call fragment methods at click time.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.requests.approvals.RequestApprovalActionConsultFragment;
import com.zaltato.lmslib.ui.requests.approvals.RequestApprovalActionConsultViewModel;

public class RequestApprovalActionConsultFragmentBindingImpl extends RequestApprovalActionConsultFragmentBinding
        implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The header and course title have no expressions, so they are found by id and placed in
        // slots 6 and 7.
        sViewsWithIds.put(R.id.headerLayout, 6);
        sViewsWithIds.put(R.id.courseTitleLabel, 7);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the flags to 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout searchLayout;
    @NonNull
    private final TextView employeeNameLabel;
    @Nullable
    private final android.view.View.OnClickListener submitListener;
    @Nullable
    private final android.view.View.OnClickListener searchListener;
    @Nullable
    private final android.view.View.OnClickListener cancelListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText's text changes and writes the new text into the consult notes
        // LiveData; if the view model or its LiveData is missing, the edit is dropped silently.
        @Override
        public void onChange() {
            // Inverse of viewModel.getConsultNotesLiveData()
            //         is viewModel.getConsultNotesLiveData().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEditText);
            // localize variables for thread safety
            // viewModel.getConsultNotesLiveData() != null
            boolean viewModelConsultNotesLiveDataJavaLangObjectNull = false;
            // viewModel.getConsultNotesLiveData()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConsultNotesLiveData = null;
            // viewModel
            com.zaltato.lmslib.ui.requests.approvals.RequestApprovalActionConsultViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelConsultNotesLiveData = viewModel.getConsultNotesLiveData();

                viewModelConsultNotesLiveDataJavaLangObjectNull = (viewModelConsultNotesLiveData) != (null);
                if (viewModelConsultNotesLiveDataJavaLangObjectNull) {
                    // LiveData.setValue must run on the main thread, which holds for text change
                    // callbacks from the view. The write marks bit 0x2 and schedules binding
                    // again, but setText leaves a view alone when its text already matches, so the
                    // round trip ends there.
                    viewModelConsultNotesLiveData.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public RequestApprovalActionConsultFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indices 6 and 7 hold the views found by id, and the rest are unpacked by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RequestApprovalActionConsultFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, ids 0 and 1, for the observed employee and notes LiveData that
        // onFieldChange handles.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.EditText) bindings[3]
        );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchLayout = (android.widget.LinearLayout) bindings[1];
        this.searchLayout.setTag(null);
        this.employeeNameLabel = (android.widget.TextView) bindings[2];
        this.employeeNameLabel.setTag(null);
        this.searchEditText.setTag(null);
        setRootTag(root);
        submitListener = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 3);
        // Ids 1, 2 and 3 map in _internalCallbackOnClick to navigateToEmployeeSearch, navigateBack
        // and submitIfValid.
        searchListener = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        cancelListener = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 passes all three masks in executeBindings (0x1a, 0x19 and 0x10), so every view
            // and listener is set.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Field ids match the registrations made in executeBindings: 0 for the selected employee
        // and 1 for the consult notes.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelEmployeeDetails((androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.EmployeeDetails>) variable, variableId);
            }
            case 1: {
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) variable, variableId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RequestApprovalActionConsultViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((RequestApprovalActionConsultFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RequestApprovalActionConsultViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x8 is in both the 0x1a and 0x19 masks, so a new view model re-reads and
            // re-registers both LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable RequestApprovalActionConsultFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // No mask in executeBindings tests 0x4, so the new fragment takes effect on the next
            // click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read viewModel.getSelectedEmployeeLiveData().getValue().getFullName()
        java.lang.String viewModelEmployeeDetailsGetFullName = null;
        java.lang.String viewModelSearchText = null;
        // read viewModel.getSelectedEmployeeLiveData()
        androidx.lifecycle.LiveData<com.zaltato.lmslib.data.models.EmployeeDetails> viewModelEmployeeDetails = null;
        // read viewModel.getConsultNotesLiveData()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText1 = null;
        // read viewModel
        com.zaltato.lmslib.ui.requests.approvals.RequestApprovalActionConsultViewModel viewModel = mViewModel;
        // read viewModel.getSelectedEmployeeLiveData().getValue()
        com.zaltato.lmslib.data.models.EmployeeDetails viewModelEmployeeDetailsValue = null;
        // read viewModel.getConsultNotesLiveData().getValue()
        java.lang.String viewModelSearchTextValue = null;

        // 0x1a = 0x10 | 0x8 | 0x2: the notes text is refreshed on a full refresh, a new view model
        // or a notes change. For example, flags of 0x2 pass here but fail the 0x19 test below, so
        // the employee label is left as it is.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                viewModelSearchText1 = viewModel.getConsultNotesLiveData();
            }
            // Points observation slot 1 at the current notes LiveData, or at null when no view
            // model is set, so the old LiveData of a replaced view model no longer triggers
            // rebinds.
            updateLiveDataRegistration(1, viewModelSearchText1);

            if (viewModelSearchText1 != null) {
                viewModelSearchTextValue = viewModelSearchText1.getValue();
            }
            viewModelSearchText = viewModelSearchTextValue;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                viewModelEmployeeDetails = viewModel.getSelectedEmployeeLiveData();
            }
            updateLiveDataRegistration(0, viewModelEmployeeDetails);

            if (viewModelEmployeeDetails != null) {
                viewModelEmployeeDetailsValue = viewModelEmployeeDetails.getValue();
            }

            // An unset employee leaves the name null, which clears the label.
            if ((viewModelEmployeeDetailsValue) != (null)) {
                viewModelEmployeeDetailsGetFullName = viewModelEmployeeDetailsValue.getFullName();
            }
        }
        // Listeners and the text watcher are attached only on a full refresh; the watcher carries
        // the inverse listener that writes edits back to the view model.
        if ((dirtyFlags & 0x10L) != 0) {
            this.cancelButton.setOnClickListener(cancelListener);
            this.confirmButton.setOnClickListener(submitListener);
            this.searchLayout.setOnClickListener(searchListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.employeeNameLabel, viewModelEmployeeDetailsGetFullName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // setText leaves the field alone when the text is already equal, so notes echoed back
            // while the user types do not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, viewModelSearchText);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        switch (sourceId) {
            case 1: {
                // fragment.navigateToEmployeeSearch()
                RequestApprovalActionConsultFragment fragment = mFragment;
                boolean fragmentNotNull = false;
                fragmentNotNull = (fragment) != (null);
                // With no fragment set, the click does nothing; ids 2 and 3 behave the same way.
                if (fragmentNotNull) {
                    fragment.navigateToEmployeeSearch();
                }
                break;
            }
            case 2: {
                // fragment.navigateBack()
                RequestApprovalActionConsultFragment fragment = mFragment;
                boolean fragmentNotNull = false;
                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.navigateBack();
                }
                break;
            }
            case 3: {
                // fragment.submitIfValid()
                RequestApprovalActionConsultFragment fragment = mFragment;
                boolean fragmentNotNull = false;
                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.submitIfValid();
                }
                break;
            }
        }
    }

    public final boolean onChangeViewModelEmployeeDetails(androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.EmployeeDetails> ViewModelEmployeeDetails, int fieldId) {
        // Only whole-value notifications (BR._all) set the employee bit; returning true tells the
        // caller that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        // The same rule applies to the notes LiveData, which sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
