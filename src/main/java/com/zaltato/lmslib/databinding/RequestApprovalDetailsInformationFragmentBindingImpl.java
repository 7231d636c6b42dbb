/*
 * Fills the request approval details screen from a RequestDetailsViewModel. Two LiveData values
 * are observed in local field slots 0 and 1; when either changes, onFieldChange sets its dirty
 * bit, and executeBindings later reads the current values and rewrites only the affected group of
 * text views. Setting the view model or calling invalidateAll sets a bit that refreshes both
 * groups and re-registers both observers on the view model's current LiveData. The dirty flags are
 * shared between threads and guarded by synchronizing on the binding.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

/**
 * Shows the requester of the selected approval (binding_1 to binding_8) and the loaded request details (binding_9 to binding_25) above the attachments list.
 */
public class RequestApprovalDetailsInformationFragmentBindingImpl extends RequestApprovalDetailsInformationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the attachments list is found by id; it lands in slot 26, after the root and the
        // twenty-five text views.
        sViewsWithIds.put(R.id.attachmentsRecyclerView, 26);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;

    public RequestApprovalDetailsInformationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: 0 the scroll view root, 1 to 8 the approval fields, 9 to 25 the request detail
        // fields, 26 the attachments list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private RequestApprovalDetailsInformationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed LiveData: slot 0 the request details, slot 1 the selected approval.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            );
        // Each view is cast from its slot, so a slot that holds a different view type throws
        // ClassCastException at construction.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first pass so both groups of views are filled even before any LiveData
        // change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone replaces any pending bits; it lies in both masks 0xd and 0xe, so the
                // next pass recomputes and rewrites all 25 text views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A true result means bits remain that executeBindings has not yet consumed.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // this layout does not use it.
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException here; null is accepted and clears
            // every view on the next pass.
            setViewModel((com.zaltato.lmslib.ui.requests.RequestDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaltato.lmslib.ui.requests.RequestDetailsViewModel ViewModel) {
        // The field is stored before the bit is set, so the next executeBindings reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so a new view model moves both LiveData registrations to its
            // own LiveData and refreshes every text view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 for the
        // request details, 1 for the selected approval.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRequestDetailsLiveData((androidx.lifecycle.LiveData<com.zaltato.lmslib.data.Resource<com.zaltato.lmslib.data.models.ApiResponse<com.zaltato.lmslib.data.models.RequestDetails>>>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedRequestApprovalLiveData((androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.RequestApproval>) object, fieldId);
        }
        // Any other slot number is unknown here and is reported as no change.
        return false;
    }
    private boolean onChangeViewModelRequestDetailsLiveData(androidx.lifecycle.LiveData<com.zaltato.lmslib.data.Resource<com.zaltato.lmslib.data.models.ApiResponse<com.zaltato.lmslib.data.models.RequestDetails>>> ViewModelRequestDetailsLiveData, int fieldId) {
        // LiveData reports only whole-value changes, as BR._all; the bit makes the next pass
        // rebuild the details group, and true tells the base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedRequestApprovalLiveData(androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.RequestApproval> ViewModelSelectedRequestApprovalLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: posting a new approval sets only 0x2, which matches 0xe but not
                    // 0xd, so the next pass rewrites views 1 to 8 and leaves 9 to 25 as they were.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set after this point wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both blocks use the same view model even if setViewModel runs
        // during the pass.
        com.zaltato.lmslib.ui.requests.RequestDetailsViewModel viewModel = mViewModel;
        // Every value starts null; when its source is missing, the matching view gets null and
        // shows no text, which clears what an earlier pass wrote.
        java.lang.String approvalEmployeeName = null;
        java.lang.String approvalJobTitle = null;
        java.lang.String approvalDepartment = null;
        java.lang.String approvalBusinessGroupName = null;
        java.lang.String approvalManager = null;
        java.lang.String approvalEmail = null;
        java.lang.String approvalMobile = null;
        java.lang.String approvalSourceName = null;
        java.lang.String detailsLearningObjectName = null;
        java.lang.String detailsLearningObjectType = null;
        java.lang.String detailsCatalogueName = null;
        java.lang.String detailsSubmittedOn = null;
        java.lang.String detailsReasonCategoryName = null;
        java.lang.String detailsReasonText = null;
        java.lang.String detailsPriorityName = null;
        java.lang.String detailsCourseLanguageName = null;
        java.lang.String detailsStartDate = null;
        java.lang.String detailsEndDate = null;
        java.lang.String detailsExpectedDate = null;
        java.lang.String detailsTimeName = null;
        java.lang.String detailsLocationName = null;
        java.lang.String detailsExternalTrainingProviderName = null;
        java.lang.String detailsRemarks = null;
        java.lang.String detailsPendingAt = null;
        java.lang.String detailsPendingSince = null;

        // 0xd combines the details LiveData bit, the view model bit and the full refresh bit, so a
        // change to the selected approval alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.LiveData<com.zaltato.lmslib.data.Resource<com.zaltato.lmslib.data.models.ApiResponse<com.zaltato.lmslib.data.models.RequestDetails>>> viewModelRequestDetailsLiveData = null;
            if (viewModel != null) {
                // read viewModel.requestDetailsLiveData
                viewModelRequestDetailsLiveData = viewModel.getRequestDetailsLiveData();
            }
            // Registering on each pass keeps slot 0 observing the current view model's LiveData;
            // when the view model is null, passing null stops observing.
            updateLiveDataRegistration(0, viewModelRequestDetailsLiveData);
            // Any null link in value -> getData() -> getResult() leaves every detail empty.
            com.zaltato.lmslib.data.models.RequestDetails details = null;
            if (viewModelRequestDetailsLiveData != null && viewModelRequestDetailsLiveData.getValue() != null
                    && viewModelRequestDetailsLiveData.getValue().getData() != null) {
                details = viewModelRequestDetailsLiveData.getValue().getData().getResult();
            }
            if (details != null) {
                detailsLearningObjectName = details.getLearningObjectName();
                detailsLearningObjectType = details.getLearningObjectType();
                detailsCatalogueName = details.getCatalogueName();
                // The five date fields (submitted on, start, end, expected and pending since) pass
                // through formatDate; the other twelve are shown as returned.
                detailsSubmittedOn = com.zaltato.lmslib.ui.common.ExtensionsKt.formatDate(details.getSubmittedOn());
                detailsReasonCategoryName = details.getReasonCategoryName();
                detailsReasonText = details.getReasonText();
                detailsPriorityName = details.getPriorityName();
                detailsCourseLanguageName = details.getCourseLanguageName();
                detailsStartDate = com.zaltato.lmslib.ui.common.ExtensionsKt.formatDate(details.getStartDate());
                detailsEndDate = com.zaltato.lmslib.ui.common.ExtensionsKt.formatDate(details.getEndDate());
                detailsExpectedDate = com.zaltato.lmslib.ui.common.ExtensionsKt.formatDate(details.getExpectedDate());
                detailsTimeName = details.getTimeName();
                detailsLocationName = details.getLocationName();
                detailsExternalTrainingProviderName = details.getExternalTrainingProviderName();
                detailsRemarks = details.getRemarks();
                detailsPendingAt = details.getPendingAt();
                detailsPendingSince = com.zaltato.lmslib.ui.common.ExtensionsKt.formatDate(details.getPendingSince());
            }
        }
        // 0xe combines the approval bit with the view model bit and the full refresh bit,
        // mirroring the details block.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.RequestApproval> viewModelSelectedRequestApprovalLiveData = null;
            if (viewModel != null) {
                // read viewModel.selectedRequestApprovalLiveData
                viewModelSelectedRequestApprovalLiveData = viewModel.getSelectedRequestApprovalLiveData();
            }
            // Slot 1 follows the same registration rule as slot 0, so replacing the view model
            // moves this observer too.
            updateLiveDataRegistration(1, viewModelSelectedRequestApprovalLiveData);
            // A registered LiveData with no value yet yields null here, which clears views 1 to 8
            // in the same way as a missing view model.
            com.zaltato.lmslib.data.models.RequestApproval approval = viewModelSelectedRequestApprovalLiveData != null ? viewModelSelectedRequestApprovalLiveData.getValue() : null;
            if (approval != null) {
                approvalEmployeeName = approval.getEmployeeName();
                approvalJobTitle = approval.getJobTitle();
                approvalDepartment = approval.getDepartment();
                approvalBusinessGroupName = approval.getBusinessGroupName();
                approvalManager = approval.getManager();
                approvalEmail = approval.getEmail();
                approvalMobile = approval.getMobile();
                approvalSourceName = approval.getSourceName();
            }
        }
        // Uses the same mask as the block that computed the approval strings, so these views are
        // written only in passes where those values were recomputed; otherwise the null defaults
        // would wipe them.
        if ((dirtyFlags & 0xeL) != 0) {
            // Views 1 to 8 take the approval fields in order: employee name, job title,
            // department, business group, manager, email, mobile and source name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, approvalEmployeeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, approvalJobTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, approvalDepartment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, approvalBusinessGroupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, approvalManager);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, approvalEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, approvalMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, approvalSourceName);
        }
        // Also tied to 0xd: a details-only change (0x1) rewrites views 9 to 25, while a change to
        // the selected approval leaves them alone.
        if ((dirtyFlags & 0xdL) != 0) {
            // Views 9 to 25 take the detail fields in the order they were read above, from
            // learning object name to pending since.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, detailsLearningObjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, detailsLearningObjectType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, detailsCatalogueName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, detailsSubmittedOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, detailsReasonCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, detailsReasonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, detailsPriorityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, detailsCourseLanguageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, detailsStartDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, detailsEndDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, detailsExpectedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, detailsTimeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, detailsLocationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, detailsExternalTrainingProviderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, detailsRemarks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, detailsPendingAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, detailsPendingSince);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.requestDetailsLiveData
        flag 1 (0x2L): viewModel.selectedRequestApprovalLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
