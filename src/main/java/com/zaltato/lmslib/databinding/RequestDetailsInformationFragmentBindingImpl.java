/*
 * Fills seventeen text rows from the request-details resource of RequestDetailsViewModel; the
 * attachments list below them is only looked up here and has no expressions. One LiveData, the
 * details resource in slot 0, is observed. Its changes, a new view model and a full rebind set
 * bits 0x1, 0x2 and 0x4. executeBindings then takes and clears those bits, re-registers the
 * LiveData, unwraps value, data and result, and writes every row in one go, passing the five date
 * fields through formatDate. There is no two-way binding and no click handling.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

/**
 * Shows the loaded request details as label/value rows (binding_1 to binding_17) above the attachments list.
 */
public class RequestDetailsInformationFragmentBindingImpl extends RequestDetailsInformationFragmentBinding {

    /**
     * No included layouts, so only this layout's own views are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The attachments list has an id but no expression; it sits in slot 18 and is handed to
        // the superclass field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.attachmentsRecyclerView, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Rows 1 to 17 show, in order: learning object name, learning object type, catalogue,
     * submitted on, reason category, reason text, priority, course language, start date, end date,
     * expected date, time, location, external training provider, remarks, pending at and pending
     * since.
     */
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

    public RequestDetailsInformationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: 0 is the scroll view root, 1 to 17 are the text rows and 18 is the attachments
        // list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RequestDetailsInformationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed LiveData: slot 0 the request details.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            );
        // Each bound view's layout binding tag is cleared once mapBindings has put the view in its
        // slot.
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
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 0x4 and schedules the first
        // bind, which writes all seventeen rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full rebind re-registers the LiveData and
                // rewrites every row; earlier bits can be dropped because 0x4 alone covers their
                // work.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a bind has been asked for but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable in this layout; any other id returns false, and a value
        // of another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.zaltato.lmslib.ui.requests.RequestDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaltato.lmslib.ui.requests.RequestDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 alone is enough: the next pass reads getRequestDetailsLiveData from the new view
            // model and moves the slot 0 observer to it; with null the observer is dropped and
            // every row is cleared.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRequestDetailsLiveData((androidx.lifecycle.LiveData<com.zaltato.lmslib.data.Resource<com.zaltato.lmslib.data.models.ApiResponse<com.zaltato.lmslib.data.models.RequestDetails>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRequestDetailsLiveData(androidx.lifecycle.LiveData<com.zaltato.lmslib.data.Resource<com.zaltato.lmslib.data.models.ApiResponse<com.zaltato.lmslib.data.models.RequestDetails>>> ViewModelRequestDetailsLiveData, int fieldId) {
        // LiveData changes are reported as BR._all; returning true makes the caller schedule a
        // rebind, and any other id leaves the bits unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a details update that arrives
            // while rows are being set marks fresh bits and causes a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltato.lmslib.ui.requests.RequestDetailsViewModel viewModel = mViewModel;
        // All seventeen values start as null, so when the details cannot be reached every row is
        // later set to null and shows empty.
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

        // 0x7 covers the details change (0x1), a new view model (0x2) and a full rebind (0x4), so
        // any of the three rereads everything.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<com.zaltato.lmslib.data.Resource<com.zaltato.lmslib.data.models.ApiResponse<com.zaltato.lmslib.data.models.RequestDetails>>> viewModelRequestDetailsLiveData = null;
            if (viewModel != null) {
                // read viewModel.requestDetailsLiveData
                viewModelRequestDetailsLiveData = viewModel.getRequestDetailsLiveData();
            }
            // Moves the slot 0 observer to the current LiveData and drops any earlier one; updates
            // only reach the binding while a lifecycle owner is set on it.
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
                // The date fields go through formatDate before display; the other twelve values
                // are shown as the details return them.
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
        // Same mask as the read block, so rows are written only in a pass that also read them.
        // setText leaves a row untouched when its text is unchanged, so the same details arriving
        // again changes nothing on screen.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, detailsLearningObjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, detailsLearningObjectType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, detailsCatalogueName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, detailsSubmittedOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, detailsReasonCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, detailsReasonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, detailsPriorityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, detailsCourseLanguageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, detailsStartDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, detailsEndDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, detailsExpectedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, detailsTimeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, detailsLocationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, detailsExternalTrainingProviderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, detailsRemarks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, detailsPendingAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, detailsPendingSince);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.requestDetailsLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
