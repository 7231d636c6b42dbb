/*
 * Binds the enrollment validation-result screen: it shows the conflict, error and warning totals
 * and keeps the override-warnings checkbox in two-way sync with the view model. Setting the view
 * model or fragment, or a change in one of the two observed LiveData objects, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then recomputes only the values whose mask
 * bits are set and pushes them into the views. Checkbox toggles flow back through
 * overrideCheckboxAttrChanged. Button clicks go through numbered callback objects into
 * _internalCallbackOnClick, which forwards to whatever fragment is set at the moment of the click.
 * LiveData is only observed while the caller has given the binding a lifecycle owner.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.Resource;
import com.zaltato.lmslib.data.models.ApiResponse;
import com.zaltato.lmslib.data.models.responses.EnrollmentValidationResult;
import com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentLearnersValidationResultFragment;
import com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentViewModel;

/**
 * The Listener interface lets the two numbered OnClickListener objects built in the constructor
 * call back into _internalCallbackOnClick with their number.
 */
public class LearnersEnrollmentLearnersValidationResultFragmentBindingImpl extends LearnersEnrollmentLearnersValidationResultFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have no binding expressions, so mapBindings finds them by id and puts
        // them in slots 7 to 13, after the tagged views in slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.learnersRecyclerView, 7);
        sViewsWithIds.put(R.id.totalWarningsLabel, 8);
        sViewsWithIds.put(R.id.totalErrorsLabel, 9);
        sViewsWithIds.put(R.id.totalConflictsLabel, 10);
        sViewsWithIds.put(R.id.totalLearnersLabel, 11);
        sViewsWithIds.put(R.id.totalLearnersCountLabel, 12);
        sViewsWithIds.put(R.id.footerLayout, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mSubmitClickListener;
    @Nullable
    private final android.view.View.OnClickListener mCancelClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener overrideCheckboxAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever the checkbox's checked state changes and copies it into the
        // override-warnings LiveData. If there is no view model, or it has no such LiveData, the
        // toggle is only reflected in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.getOverrideWarningsLiveData().getValue()
            boolean overrideCheckboxBoolean = overrideCheckbox.isChecked();
            // Inverse of viewModel
            LearnersEnrollmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData viewModelOverrideWarningsLiveData = viewModel.getOverrideWarningsLiveData();
                if (viewModelOverrideWarningsLiveData != null) {
                    viewModelOverrideWarningsLiveData.setValue(overrideCheckboxBoolean);
                }
            }
        }
    };

    public LearnersEnrollmentLearnersValidationResultFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout, slots 1 to 6 are the views that carry binding tags, and 7 to
        // 13 come from sViewsWithIds, so 14 slots in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LearnersEnrollmentLearnersValidationResultFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, the LiveData slots 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.CheckBox) bindings[4]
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
        // Clearing the tags that mapBindings used to locate the bound views keeps them free for
        // other use once mapping is done.
        this.cancelButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overrideCheckbox.setTag(null);
        this.submitButton.setTag(null);
        this.totalConflictsCountLabel.setTag(null);
        this.totalErrorsCountLabel.setTag(null);
        this.totalWarningsCountLabel.setTag(null);
        // Tags the root with this binding so the library can later return the same binding object
        // for that view.
        setRootTag(root);
        // listeners
        mSubmitClickListener = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 2);
        mCancelClickListener = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        // Called last so that the first executeBindings sees the invalidate-all bit, wires the
        // listeners and fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is needed, because every mask tested in executeBindings contains
                // 0x10.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration: 0 for validation
        // results, 1 for the override flag.
        switch (localFieldId) {
            case 0 :
                return onValidationResultChanged((LiveData) variable, fieldId);
            case 1 :
                return onOverrideLiveDataChanged((MutableLiveData) variable, fieldId);
        }
        return false;
    }
    private boolean onValidationResultChanged(LiveData ViewModelValidationLiveData, int fieldId) {
        // A LiveData value change arrives as BR._all. Returning true tells the base class to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onOverrideLiveDataChanged(MutableLiveData ViewModelOverrideWarningsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the value was not taken.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((LearnersEnrollmentLearnersValidationResultFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((LearnersEnrollmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(LearnersEnrollmentLearnersValidationResultFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings includes 0x4, because the fragment is only read when a
            // click arrives. Setting it therefore changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(LearnersEnrollmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19 and 0x1a, so a new view model re-registers both
            // LiveData observers and refreshes the counts and the checkbox.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Id 1 comes from the cancel button and id 2 from the submit button. If no fragment is
        // set, the click is ignored.
        switch(callbackArg_0) {
            case 1: {
                LearnersEnrollmentLearnersValidationResultFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.showCancelConfirmation();
                }
                break;
            }
            case 2: {
                LearnersEnrollmentLearnersValidationResultFragment fragment = mFragment;
                if (fragment != null) {
                    // The submit button is wired to the fragment's refresh method.
                    fragment.refresh();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while binding is
        // in progress sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LearnersEnrollmentViewModel viewModel = mViewModel;
        // viewModel.getOverrideWarningsLiveData().getValue()
        boolean viewModelOverrideWarningsLiveDataValue = false;
        String totalConflictsCountText;
        String totalWarningCountText;
        String totalErrorCountText;

        // 0x1b covers both LiveData bits plus view model and invalidate-all. For example, if only
        // the override flag changed (dirtyFlags 0x2), this block is entered but the 0x19 test
        // fails. The count texts stay null and are not applied, because the setText block below
        // also tests 0x19.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData viewModelValidationLiveData = null;
                if (viewModel != null) {
                    viewModelValidationLiveData = viewModel.getValidationLiveData();
                }
                // Moves the slot-0 observer onto the current validation LiveData, or drops it when
                // there is none, so later changes reach onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelValidationLiveData);

                Resource viewModelValidationLiveDataValue = null;
                if (viewModelValidationLiveData != null) {
                    viewModelValidationLiveDataValue = (Resource) viewModelValidationLiveData.getValue();
                }

                ApiResponse validationResponse = null;
                if (viewModelValidationLiveDataValue != null) {
                    validationResponse = (ApiResponse) viewModelValidationLiveDataValue.getData();
                }

                EnrollmentValidationResult validationResult = null;
                if (validationResponse != null) {
                    validationResult = (EnrollmentValidationResult) validationResponse.getResult();
                }

                // Any null link in the chain (LiveData, Resource, ApiResponse or result) leaves
                // the counts at 0. Before a result exists, all three labels therefore read "0".
                int totalConflictsCount = 0;
                int totalWarningCount = 0;
                int totalErrorCount = 0;
                if (validationResult != null) {
                    totalConflictsCount = validationResult.getTotalConflictsCount();
                    totalWarningCount = validationResult.getTotalWarningCount();
                    totalErrorCount = validationResult.getTotalErrorCount();
                }
                totalConflictsCountText = String.valueOf(totalConflictsCount);
                totalWarningCountText = String.valueOf(totalWarningCount);
                totalErrorCountText = String.valueOf(totalErrorCount);
            } else {
                totalErrorCountText = null;
                totalConflictsCountText = null;
                totalWarningCountText = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData viewModelOverrideWarningsLiveData = null;
                if (viewModel != null) {
                    viewModelOverrideWarningsLiveData = viewModel.getOverrideWarningsLiveData();
                }
                updateLiveDataRegistration(1, viewModelOverrideWarningsLiveData);

                // safeUnbox turns a missing or null Boolean into false, so the checkbox shows
                // unchecked until the LiveData holds a value.
                viewModelOverrideWarningsLiveDataValue = ViewDataBinding.safeUnbox(viewModelOverrideWarningsLiveData != null ? (Boolean) viewModelOverrideWarningsLiveData.getValue() : null);
            }
        } else {
            totalErrorCountText = null;
            totalConflictsCountText = null;
            totalWarningCountText = null;
        }
        // Listeners are attached only on full invalidation, which the constructor triggers once.
        if ((dirtyFlags & 0x10L) != 0) {
            this.cancelButton.setOnClickListener(mCancelClickListener);
            // Passes no plain OnCheckedChangeListener, only the inverse listener, so every toggle
            // is written back to the view model.
            CompoundButtonBindingAdapter.setListeners(this.overrideCheckbox, null, overrideCheckboxAttrChanged);
            this.submitButton.setOnClickListener(mSubmitClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The adapter only calls setChecked when the state differs. This ends the loop in
            // which a toggle updates the LiveData, the LiveData triggers a rebind, and the rebind
            // sets the same state again.
            CompoundButtonBindingAdapter.setChecked(this.overrideCheckbox, viewModelOverrideWarningsLiveDataValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.totalConflictsCountLabel, totalConflictsCountText);
            TextViewBindingAdapter.setText(this.totalErrorsCountLabel, totalErrorCountText);
            TextViewBindingAdapter.setText(this.totalWarningsCountLabel, totalWarningCountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.validationLiveData
        flag 1 (0x2L): viewModel.overrideWarningsLiveData
        flag 2 (0x4L): fragment
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
