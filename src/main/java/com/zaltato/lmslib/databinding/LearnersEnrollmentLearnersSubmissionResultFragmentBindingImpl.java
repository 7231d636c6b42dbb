/*
 * Binds the submission-result screen to LearnersEnrollmentViewModel. executeBindings() walks the
 * value of validationLiveData through getData() and getResult(), then writes three totals as text.
 * Setters and the LiveData observer only set bits in mDirtyFlags and request a rebind.
 * executeBindings() swaps those bits out under the lock and tests them against masks 0xd and 0x8.
 * One click listener with id 1 sends a close-button click to popToRequestsList() on whichever
 * fragment is set when the click happens.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentLearnersSubmissionResultFragment;
import com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentViewModel;

/**
 * Fills the conflicts, errors and warnings count labels from viewModel.validationLiveData. Routes
 * the close button to the fragment. executeBindings() never writes totalLearnersCountLabel.
 */
public class LearnersEnrollmentLearnersSubmissionResultFragmentBindingImpl extends LearnersEnrollmentLearnersSubmissionResultFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        // Slots 5 to 11 are found by view id. Slot 0 is the root, and slots 1 to 4 are the tagged
        // views: the warnings, errors and conflicts count labels and the close button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.learnersRecyclerView, 5);
        sViewsWithIds.put(R.id.totalWarningsLabel, 6);
        sViewsWithIds.put(R.id.totalErrorsLabel, 7);
        sViewsWithIds.put(R.id.totalConflictsLabel, 8);
        sViewsWithIds.put(R.id.totalLearnersLabel, 9);
        sViewsWithIds.put(R.id.totalLearnersCountLabel, 10);
        sViewsWithIds.put(R.id.footerLayout, 11);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    /**
     * Root view, slot 0; kept only so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LearnersEnrollmentLearnersSubmissionResultFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: root, four tagged views and seven found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LearnersEnrollmentLearnersSubmissionResultFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's alphabetical order, not slot order. Each index
        // must match the slot that view got above; for example totalWarningsCountLabel is slot 1
        // and closeButton slot 4. The 1 is the single observed field, validationLiveData in slot
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags removes the markers mapBindings() used to locate slots 0 to 4.
        this.closeButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totalConflictsCountLabel.setTag(null);
        this.totalErrorsCountLabel.setTag(null);
        this.totalWarningsCountLabel.setTag(null);
        // Links this binding to the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // listeners
        mCallback105 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        // E invalidate all pending bindings
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x8. Since 0x8 is also inside the 0xd mask, the first
                // executeBindings() both attaches the listener and reads the data.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings() instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings() clears the 0x8 left by
            // invalidateAll().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only slot 0 is observed; a true return makes ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValidationLiveData((androidx.lifecycle.LiveData<com.zaltato.lmslib.data.Resource<com.zaltato.lmslib.data.models.ApiResponse<com.zaltato.lmslib.data.models.responses.EnrollmentValidationResult>>>) variable, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelValidationLiveData(androidx.lifecycle.LiveData<com.zaltato.lmslib.data.Resource<com.zaltato.lmslib.data.models.ApiResponse<com.zaltato.lmslib.data.models.responses.EnrollmentValidationResult>>> ViewModelValidationLiveData, int fieldId) {
        // A LiveData change arrives as BR._all and sets flag 0x1, which is inside the 0xd mask, so
        // the three counts are recomputed from the new value.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id. False means the id is not declared in this layout; a
        // wrong-typed object fails the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentLearnersSubmissionResultFragment) variable);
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
    public void setFragment(@Nullable com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentLearnersSubmissionResultFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Flag 0x2 is tested by neither branch of executeBindings(), so the requested rebind
            // changes no view. The click handler reads mFragment when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LearnersEnrollmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside the 0xd mask, so a new view model makes executeBindings() re-read its
            // validationLiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags together, so a change made during this pass sets fresh
            // bits and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.zaltato.lmslib.data.Resource<com.zaltato.lmslib.data.models.ApiResponse<com.zaltato.lmslib.data.models.responses.EnrollmentValidationResult>>> viewModelValidationLiveData = null;
        com.zaltato.lmslib.data.Resource<com.zaltato.lmslib.data.models.ApiResponse<com.zaltato.lmslib.data.models.responses.EnrollmentValidationResult>> viewModelValidationLiveDataGet = null;
        int totalConflictsCount = 0;
        com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentViewModel viewModel = mViewModel;
        java.lang.String tmpTotalConflictsCount = null;
        com.zaltato.lmslib.data.models.responses.EnrollmentValidationResult validationResultData = null;
        int totalErrorsCount = 0;
        com.zaltato.lmslib.data.models.ApiResponse<com.zaltato.lmslib.data.models.responses.EnrollmentValidationResult> viewModelValidationLiveDataGetData = null;
        int totalWarningsCount = 0;
        java.lang.String tmpTotalWarningsCount = null;
        java.lang.String tmpTotalErrorsCount = null;

        // Example: the constructor leaves 0x8. Since 0x8 & 0xd = 0x8, the data is read here, and
        // 0x8 & 0x8 also attaches the close listener below.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.validationLiveData
                    viewModelValidationLiveData = viewModel.getValidationLiveData();
                }
                // Moves the slot-0 observer to the current LiveData, or drops it when that is
                // null, so a replaced view model's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelValidationLiveData);


                if (viewModelValidationLiveData != null) {
                    // read viewModel.validationLiveData.get()
                    viewModelValidationLiveDataGet = viewModelValidationLiveData.getValue();
                }
                // Every link is null-checked. A missing view model, empty LiveData, Resource
                // without data or response without result leaves all three counts at 0.
                if (viewModelValidationLiveDataGet != null) {
                    // read viewModel.validationLiveData.get().getData()
                    viewModelValidationLiveDataGetData = viewModelValidationLiveDataGet.getData();
                }



                if (viewModelValidationLiveDataGetData != null) {
                    // read viewModel.validationLiveData.get().getData().getResult()
                    validationResultData = viewModelValidationLiveDataGetData.getResult();
                }


                // With a result of 2 conflicts, 0 warnings and 5 errors, the labels read "2", "0"
                // and "5". Without a result they all read "0", never blank.
                if (validationResultData != null) {
                    // read viewModel.validationLiveData.get().getData().getResult().getTotalConflictsCount()
                    totalConflictsCount = validationResultData.getTotalConflictsCount();
                    // read viewModel.validationLiveData.get().getData().getResult().getTotalWarningCount()
                    totalWarningsCount = validationResultData.getTotalWarningCount();
                    // read viewModel.validationLiveData.get().getData().getResult().getTotalErrorCount()
                    totalErrorsCount = validationResultData.getTotalErrorCount();
                }


                // read String.valueOf(viewModel.validationLiveData.get().getData().getResult().getTotalConflictsCount())
                tmpTotalConflictsCount = String.valueOf(totalConflictsCount);
                // read String.valueOf(viewModel.validationLiveData.get().getData().getResult().getTotalWarningCount())
                tmpTotalWarningsCount = String.valueOf(totalWarningsCount);
                // read String.valueOf(viewModel.validationLiveData.get().getData().getResult().getTotalErrorCount())
                tmpTotalErrorsCount = String.valueOf(totalErrorsCount);
        }
        // Only a full invalidation attaches the listener; later passes keep it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.closeButton.setOnClickListener(mCallback105);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText() skips a label whose text is unchanged, so repeated
            // passes with equal counts do not reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalConflictsCountLabel, tmpTotalConflictsCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalErrorsCountLabel, tmpTotalErrorsCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalWarningsCountLabel, tmpTotalWarningsCount);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        LearnersEnrollmentLearnersSubmissionResultFragment fragment = mFragment;



        // With one listener, sourceId is not checked. A null fragment makes the click do nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.popToRequestsList();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.validationLiveData
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
