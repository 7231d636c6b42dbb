/*
 * Binds the final-approval screen. It shows warning, error and conflict totals taken from the view
 * model's validation LiveData, keeps the override checkbox in two-way sync with a
 * MutableLiveData<Boolean>, and sends cancel and submit clicks to the fragment. Setting the view
 * model marks bit 0x8. executeBindings then registers the two LiveData objects in local slots 0
 * and 1, so later changes return through onFieldChange as bits 0x1 and 0x2 and trigger another
 * pass. A checkbox edit travels back through the inverse listener into the view model's LiveData
 * and then re-enters through slot 1. Every dirty-bit update is made under this object's lock.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

/**
 * Implementing Listener lets the two click wrappers call _internalCallbackOnClick with their
 * source ids.
 */
public class LearnersEnrollmentFinalApprovalFragmentBindingImpl extends LearnersEnrollmentFinalApprovalFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are placed in bindings slots 7 to 13;
        // views with expressions take slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.learnersRecyclerView, 7);
        sViewsWithIds.put(R.id.totalWarningsLabel, 8);
        sViewsWithIds.put(R.id.totalErrorsLabel, 9);
        sViewsWithIds.put(R.id.totalConflictsLabel, 10);
        sViewsWithIds.put(R.id.totalLearnersLabel, 11);
        sViewsWithIds.put(R.id.totalLearnersCountLabel, 12);
        sViewsWithIds.put(R.id.footerLayout, 13);
    }
    /**
     * mCallback30 wraps source id 1 (cancel) and mCallback31 wraps id 2 (submit); both are created
     * once in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener overrideCheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox's checked state changes, once executeBindings has attached this
        // listener. It copies isChecked into the view model's override LiveData. If either the
        // view model or that LiveData is null, the user's choice is not stored, and the next
        // rebind resets the box to false.
        @Override
        public void onChange() {
            // Inverse of viewModel.overrideWarningsLiveData: writes the checkbox state back
            boolean callbackArg_0 = overrideCheckbox.isChecked();
            // localize variables for thread safety
            com.zaltato.lmslib.ui.requests.approvals.LearnersEnrollmentFinalApprovalViewModel viewModel = mViewModel;
            // viewModel.overrideWarningsLiveData
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOverrideWarningsLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.overrideWarningsLiveData != null
            boolean viewModelOverrideWarningsLiveDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOverrideWarningsLiveData = viewModel.getOverrideWarningsLiveData();

                viewModelOverrideWarningsLiveDataJavaLangObjectNull = (viewModelOverrideWarningsLiveData) != (null);
                if (viewModelOverrideWarningsLiveDataJavaLangObjectNull) {

                    // The new value notifies this binding through slot 1, which schedules a rebind
                    // that sets the same checked state; setChecked does nothing when the state
                    // already matches, so the loop stops there.
                    viewModelOverrideWarningsLiveData.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flags: 0x1L validation results, 0x2L override warnings, 0x4L fragment, 0x8L viewModel, 0x10L full rebind
    private long mDirtyFlags = -1L;
    public LearnersEnrollmentFinalApprovalFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: 0 to 6 for views with bound expressions, 7 to 13 for the id-only views in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LearnersEnrollmentFinalApprovalFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the validation LiveData and slot 1 for the override
        // LiveData. The views follow the parent's parameter order; for example, bindings[13] is
        // passed second as footerLayout.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Only views found through binding markers are cleared here; the id-only views keep their
        // ids untouched.
        this.cancelButton.setTag(null);
        this.overrideCheckbox.setTag(null);
        this.rootContainer.setTag(null);
        this.submitButton.setTag(null);
        this.totalConflictsCountLabel.setTag(null);
        this.totalErrorsCountLabel.setTag(null);
        this.totalWarningsCountLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        mCallback31 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 2);
        // The full-rebind bit makes the first pass attach the click and checkbox listeners.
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
                // 0x10 is included in each of the masks 0x1b, 0x19, 0x1a and 0x10, so a full
                // rebind runs every section of executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot 0 maps to bit 0x1 and
        // slot 1 to bit 0x2. Any other slot returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValidateLearnersEnrollmentForFinalApprovalLiveData(((androidx.lifecycle.LiveData<com.zaltato.lmslib.data.Resource<com.zaltato.lmslib.data.models.ApiResponse<com.zaltato.lmslib.data.models.responses.LearnersEnrollmentForFinalApprovalValidationResults>>>) object), fieldId);
            case 1 :
                return onChangeViewModelOverrideWarningsLiveData(((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelOverrideWarningsLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOverrideWarningsLiveData, int fieldId) {
        // LiveData changes arrive with BR._all; returning true tells the superclass to schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelValidateLearnersEnrollmentForFinalApprovalLiveData(androidx.lifecycle.LiveData<com.zaltato.lmslib.data.Resource<com.zaltato.lmslib.data.models.ApiResponse<com.zaltato.lmslib.data.models.responses.LearnersEnrollmentForFinalApprovalValidationResults>>> ViewModelValidateLearnersEnrollmentForFinalApprovalLiveData, int fieldId) {
        // Same rule for the validation results: only BR._all sets bit 0x1 and reports a change.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only fragment and viewModel are accepted; any other id returns false.
        if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.requests.approvals.LearnersEnrollmentFinalApprovalFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaltato.lmslib.ui.requests.approvals.LearnersEnrollmentFinalApprovalViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.requests.approvals.LearnersEnrollmentFinalApprovalFragment Fragment) {
        // Bit 0x4 is in none of the masks in executeBindings, so this rebind changes no view. The
        // click handlers read mFragment when a click happens, so the new fragment is used from the
        // next click.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zaltato.lmslib.ui.requests.approvals.LearnersEnrollmentFinalApprovalViewModel ViewModel) {
        // Bit 0x8 is in masks 0x19 and 0x1a, so both LiveData objects are read again and
        // re-registered for the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.zaltato.lmslib.data.Resource<com.zaltato.lmslib.data.models.ApiResponse<com.zaltato.lmslib.data.models.responses.LearnersEnrollmentForFinalApprovalValidationResults>>> viewModelValidateLearnersEnrollmentForFinalApprovalLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOverrideWarningsLiveData = null;
        // One read of mViewModel keeps the whole pass on a single view model.
        com.zaltato.lmslib.ui.requests.approvals.LearnersEnrollmentFinalApprovalViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelOverrideWarningsLiveDataGetValue = null;
        com.zaltato.lmslib.data.Resource<com.zaltato.lmslib.data.models.ApiResponse<com.zaltato.lmslib.data.models.responses.LearnersEnrollmentForFinalApprovalValidationResults>> viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValue = null;
        boolean viewModelOverrideWarningsLiveDataGetValueUnboxViewModelOverrideWarningsLiveDataGetValue = false;
        java.lang.String viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataTotalErrorCountJavaLangString = null;
        java.lang.String viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataTotalConflictsCountJavaLangString = null;
        com.zaltato.lmslib.data.models.responses.LearnersEnrollmentForFinalApprovalValidationResults viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataResult = null;
        int viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataValidateLearnersReponseTotalErrorCount = 0;
        com.zaltato.lmslib.data.models.ApiResponse<com.zaltato.lmslib.data.models.responses.LearnersEnrollmentForFinalApprovalValidationResults> viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueData = null;
        java.lang.String viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataTotalWarningCountJavaLangString = null;
        com.zaltato.lmslib.data.models.responses.LearnersEnrollmentForFinalApprovalValidationResults.ValidateLearnersReponse viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataValidateLearnersReponse = null;
        int viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataValidateLearnersReponseTotalConflictsCount = 0;
        int viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataValidateLearnersReponseTotalWarningCount = 0;

        // 0x1b is 0x1, 0x2, 0x8 and 0x10 together: any change that affects the values read from
        // LiveData.
        if ((dirtyFlags & 0x1bL) != 0) {

            // 0x19 is validation 0x1, view model 0x8 and full 0x10.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validateLearnersEnrollmentForFinalApprovalLiveData
                        viewModelValidateLearnersEnrollmentForFinalApprovalLiveData = viewModel.getValidateLearnersEnrollmentForFinalApprovalLiveData();
                    }
                // This runs even when the LiveData is null, so an old view model's observer is
                // dropped. LiveData changes arrive only once a lifecycle owner has been set on the
                // binding.
                updateLiveDataRegistration(0, viewModelValidateLearnersEnrollmentForFinalApprovalLiveData);

                if (viewModelValidateLearnersEnrollmentForFinalApprovalLiveData != null) {
                    // read viewModel.validateLearnersEnrollmentForFinalApprovalLiveData.getValue()
                    viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValue = viewModelValidateLearnersEnrollmentForFinalApprovalLiveData.getValue();
                }

                // Each step of the chain is guarded; any null link leaves the three counts at 0.
                if (viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValue != null) {
                    // read viewModel.validateLearnersEnrollmentForFinalApprovalLiveData.getValue().getData()
                    viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueData = viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValue.getData();
                }

                if (viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueData != null) {
                    // read viewModel.validateLearnersEnrollmentForFinalApprovalLiveData.getValue().getData().getResult()
                    viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataResult = viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueData.getResult();
                }

                if (viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataResult != null) {
                    // read viewModel.validateLearnersEnrollmentForFinalApprovalLiveData.getValue().getData().getResult().getValidateLearnersReponse()
                    viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataValidateLearnersReponse = viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataResult.getValidateLearnersReponse();
                }

                if (viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataValidateLearnersReponse != null) {
                    // read ...getValidateLearnersReponse().getTotalWarningCount()
                    viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataValidateLearnersReponseTotalWarningCount = viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataValidateLearnersReponse.getTotalWarningCount();
                    // read ...getValidateLearnersReponse().getTotalConflictsCount()
                    viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataValidateLearnersReponseTotalConflictsCount = viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataValidateLearnersReponse.getTotalConflictsCount();
                    // read ...getValidateLearnersReponse().getTotalErrorCount()
                    viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataValidateLearnersReponseTotalErrorCount = viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataValidateLearnersReponse.getTotalErrorCount();
                }
                // Converts each int count to text; for example, 3 warnings gives "3", and a
                // missing response gives "0" rather than blank text.
                viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataTotalWarningCountJavaLangString = java.lang.String.valueOf(viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataValidateLearnersReponseTotalWarningCount);
                viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataTotalConflictsCountJavaLangString = java.lang.String.valueOf(viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataValidateLearnersReponseTotalConflictsCount);
                viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataTotalErrorCountJavaLangString = java.lang.String.valueOf(viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataValidateLearnersReponseTotalErrorCount);
            }

            // 0x1a is override 0x2, view model 0x8 and full 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.overrideWarningsLiveData
                        viewModelOverrideWarningsLiveData = viewModel.getOverrideWarningsLiveData();
                    }
                updateLiveDataRegistration(1, viewModelOverrideWarningsLiveData);

                // safeUnbox on the value read here gives false when the LiveData or its value is
                // null, so the checkbox then shows unchecked.
                if (viewModelOverrideWarningsLiveData != null) {
                    // read viewModel.overrideWarningsLiveData.getValue()
                    viewModelOverrideWarningsLiveDataGetValue = viewModelOverrideWarningsLiveData.getValue();
                }

                // read safeUnbox(viewModel.overrideWarningsLiveData.getValue())
                viewModelOverrideWarningsLiveDataGetValueUnboxViewModelOverrideWarningsLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOverrideWarningsLiveDataGetValue);
            }
        }
        // Listeners are attached only on a full rebind. They read mCallback fields, mViewModel and
        // mFragment when an event happens, so changing a variable does not require attaching them
        // again.
        if ((dirtyFlags & 0x10L) != 0) {
            this.cancelButton.setOnClickListener(mCallback30);
            // Passes no app OnCheckedChangeListener, only the inverse listener, which is called on
            // each checked-state change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.overrideCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, overrideCheckboxandroidCheckedAttrChanged);
            this.submitButton.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.overrideCheckbox, viewModelOverrideWarningsLiveDataGetValueUnboxViewModelOverrideWarningsLiveDataGetValue);
        }
        // All three totals are written together from the same validation snapshot.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalConflictsCountLabel, viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataTotalConflictsCountJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalErrorsCountLabel, viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataTotalErrorCountJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalWarningsCountLabel, viewModelValidateLearnersEnrollmentForFinalApprovalLiveDataGetValueDataTotalWarningCountJavaLangString);
        }
    }
    // click dispatch: 1 = cancel button, 2 = submit button
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each click wrapper in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.zaltato.lmslib.ui.requests.approvals.LearnersEnrollmentFinalApprovalFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                // With no fragment set, a cancel click is ignored.
                if (fragmentJavaLangObjectNull) {

                    fragment.goBack();
                }
                break;
            }
            // Id 2 belongs to the submit button, and it calls reloadValidation on the fragment.
            case 2: {
                // localize variables for thread safety
                // fragment
                com.zaltato.lmslib.ui.requests.approvals.LearnersEnrollmentFinalApprovalFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                // With no fragment set, a submit click is ignored.
                if (fragmentJavaLangObjectNull) {

                    fragment.reloadValidation();
                }
                break;
            }
        }
    }
}
