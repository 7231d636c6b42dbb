/*
 * Binds the new-request form layout to a NewRequestViewModel and a NewRequestFormFragment. Nine
 * LiveData values of the view model (date, provider, location, reason, time, priority, language,
 * category and remarks) fill the form's value labels and its two edit fields. Edits in the reason
 * and remarks fields flow back into the view model through two inverse listeners. Row, button and
 * file-picker clicks all go through _internalCallbackOnClick, which calls a fragment method chosen
 * by a numeric source id. The setters and the LiveData change handlers set bits in one shared
 * long, mDirtyFlags, under the instance lock; executeBindings takes and clears those bits and
 * refreshes only the views whose bits were set.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

/**
 * Implements the callback Listener interface so each per-view OnClickListener built in the
 * constructor can call back into _internalCallbackOnClick with its own source id.
 */
public class NewRequestFormFragmentBindingImpl extends NewRequestFormFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 20 to 38 of the bindings array; slots 0 to 19 hold the tagged views
     * whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 20);
        sViewsWithIds.put(R.id.catalogLabel, 21);
        sViewsWithIds.put(R.id.reasonCategoriesRecyclerView, 22);
        sViewsWithIds.put(R.id.searchLayout, 23);
        sViewsWithIds.put(R.id.courseTitleLabel, 24);
        sViewsWithIds.put(R.id.priorityLabel, 25);
        sViewsWithIds.put(R.id.prioritiesRecyclerView, 26);
        sViewsWithIds.put(R.id.languageLabel, 27);
        sViewsWithIds.put(R.id.languagesRecyclerView, 28);
        sViewsWithIds.put(R.id.dateLabel, 29);
        sViewsWithIds.put(R.id.timeLabel, 30);
        sViewsWithIds.put(R.id.timesRecyclerView, 31);
        sViewsWithIds.put(R.id.locationLabel, 32);
        sViewsWithIds.put(R.id.locationsRecyclerView, 33);
        sViewsWithIds.put(R.id.providerLabel, 34);
        sViewsWithIds.put(R.id.externalProvidersRecyclerView, 35);
        sViewsWithIds.put(R.id.remarksTitleLabel, 36);
        sViewsWithIds.put(R.id.filesRecyclerView, 37);
        sViewsWithIds.put(R.id.footerLayout, 38);
    }
    /**
     * Inverse side of the two-way binding on reasonEditText: each text change copies the field's
     * current text into the view model's reason LiveData. The view model is read when the edit
     * happens, so an edit made while no view model is set, or while its reason LiveData is null,
     * is dropped.
     */
    private InverseBindingListener reasonEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.reason
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(reasonEditText);
            // viewModel
            com.zaltato.lmslib.ui.requests.NewRequestViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelReasonJavaLangObjectNull = false;
            // viewModel.reason
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReason = null;

            viewModelReasonJavaLangObjectNull = (viewModel) != (null);
            // Null checks at both levels mean a partly set up view model never throws here; the
            // edit is simply not stored.
            if (viewModelReasonJavaLangObjectNull) {
                viewModelReason = viewModel.getReasonLiveData();
                if (viewModelReason != null) {
                    viewModelReason.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same as the reason listener, but for remarksEditText and the remarks LiveData, whose change
     * handler sets dirty bit 0x100.
     */
    private InverseBindingListener remarksEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.remarks
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(remarksEditText);
            // viewModel
            com.zaltato.lmslib.ui.requests.NewRequestViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelRemarksJavaLangObjectNull = false;
            // viewModel.remarks
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRemarks = null;

            viewModelRemarksJavaLangObjectNull = (viewModel) != (null);
            if (viewModelRemarksJavaLangObjectNull) {
                viewModelRemarks = viewModel.getRemarksLiveData();
                if (viewModelRemarks != null) {
                    viewModelRemarks.setValue(callbackArg_0);
                }
            }
        }
    };
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout reasonCategoryRow;
    @NonNull
    private final android.widget.RelativeLayout timeRow;
    @NonNull
    private final android.widget.TextView timeValue;
    @NonNull
    private final android.widget.RelativeLayout locationRow;
    @NonNull
    private final android.widget.TextView locationValue;
    @NonNull
    private final android.widget.RelativeLayout providerRow;
    @NonNull
    private final android.widget.TextView providerValue;
    @NonNull
    private final android.widget.TextView categoryValue;
    @NonNull
    private final android.widget.RelativeLayout priorityRow;
    @NonNull
    private final android.widget.TextView priorityValue;
    @NonNull
    private final android.widget.RelativeLayout languageRow;
    @NonNull
    private final android.widget.TextView languageValue;
    @NonNull
    private final android.widget.RelativeLayout dateRow;
    @NonNull
    private final android.widget.TextView dateValue;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mProviderClickListener;
    @Nullable
    private final android.view.View.OnClickListener mLanguageClickListener;
    @Nullable
    private final android.view.View.OnClickListener mFilePickerClickListener;
    @Nullable
    private final android.view.View.OnClickListener mDateClickListener;
    @Nullable
    private final android.view.View.OnClickListener mReasonCategoryClickListener;
    @Nullable
    private final android.view.View.OnClickListener mCancelClickListener;
    @Nullable
    private final android.view.View.OnClickListener mTimeClickListener;
    @Nullable
    private final android.view.View.OnClickListener mPriorityClickListener;
    @Nullable
    private final android.view.View.OnClickListener mSubmitClickListener;
    @Nullable
    private final android.view.View.OnClickListener mLocationClickListener;
    // start dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: mapBindings walks the root view and fills a 39-slot array, one slot per
     * view this binding knows, before the private constructor casts each slot to its view type.
     */
    public NewRequestFormFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private NewRequestFormFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable fields, matching the local field ids 0 to 8 used by
        // updateLiveDataRegistration and onFieldChange. The slots passed after it must stay in the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            );
        // Each tagged view's tag is cleared once the view has been found, from cancelButton here
        // through submitButton below.
        this.cancelButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reasonCategoryRow = (android.widget.RelativeLayout) bindings[1];
        this.reasonCategoryRow.setTag(null);
        this.timeRow = (android.widget.RelativeLayout) bindings[10];
        this.timeRow.setTag(null);
        this.timeValue = (android.widget.TextView) bindings[11];
        this.timeValue.setTag(null);
        this.locationRow = (android.widget.RelativeLayout) bindings[12];
        this.locationRow.setTag(null);
        this.locationValue = (android.widget.TextView) bindings[13];
        this.locationValue.setTag(null);
        this.providerRow = (android.widget.RelativeLayout) bindings[14];
        this.providerRow.setTag(null);
        this.providerValue = (android.widget.TextView) bindings[15];
        this.providerValue.setTag(null);
        this.categoryValue = (android.widget.TextView) bindings[2];
        this.categoryValue.setTag(null);
        this.priorityRow = (android.widget.RelativeLayout) bindings[4];
        this.priorityRow.setTag(null);
        this.priorityValue = (android.widget.TextView) bindings[5];
        this.priorityValue.setTag(null);
        this.languageRow = (android.widget.RelativeLayout) bindings[6];
        this.languageRow.setTag(null);
        this.languageValue = (android.widget.TextView) bindings[7];
        this.languageValue.setTag(null);
        this.dateRow = (android.widget.RelativeLayout) bindings[8];
        this.dateRow.setTag(null);
        this.dateValue = (android.widget.TextView) bindings[9];
        this.dateValue.setTag(null);
        this.reasonEditText.setTag(null);
        this.remarksEditText.setTag(null);
        this.selectFileButton.setTag(null);
        this.submitButton.setTag(null);
        // Stores this binding on the root view so the library can find the binding again from that
        // view.
        setRootTag(root);
        // listeners
        mProviderClickListener = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 7);
        // Each listener carries a fixed source id that _internalCallbackOnClick switches on: 1
        // reason category, 2 priority, 3 language, 4 date, 5 time, 6 location, 7 provider, 8 file
        // picker, 9 cancel, 10 submit. These ids must stay in step with that switch.
        mLanguageClickListener = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 3);
        mFilePickerClickListener = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 8);
        mDateClickListener = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 4);
        mReasonCategoryClickListener = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        mCancelClickListener = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 9);
        mTimeClickListener = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 5);
        mPriorityClickListener = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 2);
        mSubmitClickListener = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 10);
        mLocationClickListener = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 6);
        // Schedules the first full bind, which is also the pass that attaches the click listeners
        // and text watchers.
        invalidateAll();
    }

    /**
     * Sets only bit 0x800, which is part of every block mask in executeBindings (for example 0xc01
     * for the date and 0xd00 for the remarks), so this one bit makes every view refresh and the
     * listeners be attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 date, 0x2 provider, 0x4 location, 0x8 reason, 0x10 time, 0x20
                // priority, 0x40 language, 0x80 category, 0x100 remarks, 0x200 fragment, 0x400
                // view model, 0x800 full rebind. Plain assignment discards earlier bits, and
                // nothing is lost because 0x800 already covers every block.
                mDirtyFlags = 0x800L;
        }
        // requestRebind defers the work, so executeBindings runs on a later pass and not inside
        // this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones start value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings, from 0
        // for the date to 8 for the remarks. Each handler only sets its own dirty bit and returns
        // true, which tells the library to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onDateChanged((androidx.lifecycle.MutableLiveData<java.time.LocalDate>) object, fieldId);
            case 1 :
                return onProviderChanged((androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.LookupEntity>) object, fieldId);
            case 2 :
                return onLocationChanged((androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.LookupEntity>) object, fieldId);
            case 3 :
                return onReasonChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onTimeChanged((androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.LookupEntity>) object, fieldId);
            case 5 :
                return onPriorityChanged((androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.LookupEntity>) object, fieldId);
            case 6 :
                return onLanguageChanged((androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.LookupEntity>) object, fieldId);
            case 7 :
                return onCategoryChanged((androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.LookupEntity>) object, fieldId);
            case 8 :
                return onRemarksChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown local field id reports no change, so no rebind is requested.
        return false;
    }
    public final boolean onDateChanged(androidx.lifecycle.MutableLiveData<java.time.LocalDate> ViewModelDate, int fieldId) {
        switch (fieldId) {
            // Only BR._all is handled, the field id that a LiveData change arrives with; any other
            // field id leaves the flags unchanged and returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onProviderChanged(androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.LookupEntity> ViewModelProvider, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onLocationChanged(androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.LookupEntity> ViewModelLocation, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 is also set after the reason inverse listener stores the user's own text, which
     * leads to the echo write handled at the end of executeBindings.
     */
    private boolean onReasonChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReason, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTimeChanged(androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.LookupEntity> ViewModelTime, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onPriorityChanged(androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.LookupEntity> ViewModelPriority, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onLanguageChanged(androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.LookupEntity> ViewModelLanguage, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCategoryChanged(androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.LookupEntity> ViewModelCategory, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The remarks bit 0x100 lies above the low byte, so its block mask is 0xd00 (0x800 | 0x400 |
     * 0x100) rather than 0xc-prefixed like the others.
     */
    private boolean onRemarksChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRemarks, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the fragment and viewModel variables are accepted; any other id returns false so
        // the caller knows this layout does not declare that variable.
        if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.requests.NewRequestFormFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaltato.lmslib.ui.requests.NewRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.requests.NewRequestFormFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No block in executeBindings tests bit 0x200, not even the 0xdff guard. Click
            // callbacks read mFragment when the click happens, so a new fragment takes effect
            // without attaching the listeners again.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.fragment);
        // notifyPropertyChanged informs observers of this binding's fragment property;
        // requestRebind then schedules the pass that clears the bit.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.zaltato.lmslib.ui.requests.NewRequestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is part of every LiveData mask (0xc01 through 0xd00), so a new view model
            // makes executeBindings read all nine LiveData objects again, register them again
            // under ids 0 to 8 and refresh every value view.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the OnClickListener that fired. Each case reads mFragment at click
        // time and does nothing when no fragment is set, so clicks before setFragment are ignored.
        // The clicked view, callbackArg_0, is not used.
        switch(sourceId) {
            case 7: {
                // fragment
                com.zaltato.lmslib.ui.requests.NewRequestFormFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.toggleProvidersVisibility();
                }
                break;
            }
            case 3: {
                // fragment
                com.zaltato.lmslib.ui.requests.NewRequestFormFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.toggleLanguagesVisibility();
                }
                break;
            }
            case 8: {
                // fragment
                com.zaltato.lmslib.ui.requests.NewRequestFormFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.showFilePicker();
                }
                break;
            }
            case 4: {
                // fragment
                com.zaltato.lmslib.ui.requests.NewRequestFormFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.showDatePicker();
                }
                break;
            }
            case 1: {
                // fragment
                com.zaltato.lmslib.ui.requests.NewRequestFormFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.toggleReasonCategoriesVisibility();
                }
                break;
            }
            case 9: {
                // fragment
                com.zaltato.lmslib.ui.requests.NewRequestFormFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.confirmCancel();
                }
                break;
            }
            case 5: {
                // fragment
                com.zaltato.lmslib.ui.requests.NewRequestFormFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.toggleTimesVisibility();
                }
                break;
            }
            case 2: {
                // fragment
                com.zaltato.lmslib.ui.requests.NewRequestFormFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.togglePrioritiesVisibility();
                }
                break;
            }
            case 10: {
                // fragment
                com.zaltato.lmslib.ui.requests.NewRequestFormFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Submit (id 10) and cancel (id 9) go through the same fragment null check as
                    // the picker and toggle rows.
                    fragment.submit();
                }
                break;
            }
            case 6: {
                // fragment
                com.zaltato.lmslib.ui.requests.NewRequestFormFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.toggleLocationsVisibility();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives while this
        // pass runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every block in this pass uses the same
        // instance even if setViewModel runs at the same time.
        com.zaltato.lmslib.ui.requests.NewRequestViewModel viewModel = mViewModel;
        boolean viewModelDateGetValueJavaLangObjectNull = false;
        java.time.LocalDate viewModelDateGetValue = null;
        java.lang.String viewModelProviderName = null;
        java.lang.String viewModelLocationName = null;
        java.lang.String viewModelReasonGetValue = null;
        java.lang.String viewModelTimeName = null;
        java.lang.String viewModelPriorityName = null;
        java.lang.String viewModelLanguageName = null;
        java.lang.String viewModelCategoryName = null;
        java.lang.String viewModelRemarksGetValue = null;
        java.lang.String dateUtilsFormatViewModelDateGetValue = null;

        // 0xdff covers bits 0x1 to 0x100 plus 0x400 and 0x800, so only a fragment-only change
        // (0x200) skips all reading. Example: a new time value sets just 0x10, so of the blocks
        // below only the 0xc10 block runs, and only timeValue is written.
        if ((dirtyFlags & 0xdffL) != 0) {
            // Each block runs when its own LiveData changed, when the view model was replaced
            // (0x400) or on a full rebind (0x800).
            if ((dirtyFlags & 0xc01L) != 0) {
                androidx.lifecycle.LiveData<java.time.LocalDate> viewModelDate = null;
                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.getSelectedExpectedDate();
                }

                // Registering under local field id 0 sends later changes of this LiveData to
                // onDateChanged; passing null when there is no view model drops any earlier
                // registration for that id.
                updateLiveDataRegistration(0, viewModelDate);

                if (viewModelDate != null) {
                    // read viewModel.date.getValue()
                    viewModelDateGetValue = viewModelDate.getValue();
                }

                // Records in the local copy only whether a date is set: 0x2000 when it is, which
                // later triggers formatting, and 0x1000 when it is not.
                viewModelDateGetValueJavaLangObjectNull = (viewModelDateGetValue) != (null);
                if(viewModelDateGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // The provider, location, time, priority, language and category blocks all follow this
            // pattern: read the selected LookupEntity and take its name for the matching label.
            if ((dirtyFlags & 0xc02L) != 0) {
                androidx.lifecycle.LiveData<com.zaltato.lmslib.data.models.LookupEntity> viewModelProvider = null;
                com.zaltato.lmslib.data.models.LookupEntity viewModelProviderGetValue = null;
                if (viewModel != null) {
                    // read viewModel.provider
                    viewModelProvider = viewModel.getSelectedExternalLearningProviderLiveData();
                }

                updateLiveDataRegistration(1, viewModelProvider);

                if (viewModelProvider != null) {
                    // read viewModel.provider.getValue()
                    viewModelProviderGetValue = viewModelProvider.getValue();
                }

                // A missing view model, LiveData or selected entity all leave the name null, and
                // that null is what setText receives for providerValue.
                if (viewModelProviderGetValue != null) {
                    // read viewModel.provider.getValue().name
                    viewModelProviderName = viewModelProviderGetValue.getName();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                androidx.lifecycle.LiveData<com.zaltato.lmslib.data.models.LookupEntity> viewModelLocation = null;
                com.zaltato.lmslib.data.models.LookupEntity viewModelLocationGetValue = null;
                if (viewModel != null) {
                    // read viewModel.location
                    viewModelLocation = viewModel.getSelectedLocationLiveData();
                }

                updateLiveDataRegistration(2, viewModelLocation);

                if (viewModelLocation != null) {
                    // read viewModel.location.getValue()
                    viewModelLocationGetValue = viewModelLocation.getValue();
                }

                if (viewModelLocationGetValue != null) {
                    // read viewModel.location.getValue().name
                    viewModelLocationName = viewModelLocationGetValue.getName();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelReason = null;
                if (viewModel != null) {
                    // read viewModel.reason
                    viewModelReason = viewModel.getReasonLiveData();
                }

                updateLiveDataRegistration(3, viewModelReason);

                if (viewModelReason != null) {
                    // read viewModel.reason.getValue()
                    viewModelReasonGetValue = viewModelReason.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                androidx.lifecycle.LiveData<com.zaltato.lmslib.data.models.LookupEntity> viewModelTime = null;
                com.zaltato.lmslib.data.models.LookupEntity viewModelTimeGetValue = null;
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getSelectedTimeLiveData();
                }

                updateLiveDataRegistration(4, viewModelTime);

                if (viewModelTime != null) {
                    // read viewModel.time.getValue()
                    viewModelTimeGetValue = viewModelTime.getValue();
                }

                if (viewModelTimeGetValue != null) {
                    // read viewModel.time.getValue().name
                    viewModelTimeName = viewModelTimeGetValue.getName();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                androidx.lifecycle.LiveData<com.zaltato.lmslib.data.models.LookupEntity> viewModelPriority = null;
                com.zaltato.lmslib.data.models.LookupEntity viewModelPriorityGetValue = null;
                if (viewModel != null) {
                    // read viewModel.priority
                    viewModelPriority = viewModel.getSelectedPriorityLiveData();
                }

                updateLiveDataRegistration(5, viewModelPriority);

                if (viewModelPriority != null) {
                    // read viewModel.priority.getValue()
                    viewModelPriorityGetValue = viewModelPriority.getValue();
                }

                if (viewModelPriorityGetValue != null) {
                    // read viewModel.priority.getValue().name
                    viewModelPriorityName = viewModelPriorityGetValue.getName();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                androidx.lifecycle.LiveData<com.zaltato.lmslib.data.models.LookupEntity> viewModelLanguage = null;
                com.zaltato.lmslib.data.models.LookupEntity viewModelLanguageGetValue = null;
                if (viewModel != null) {
                    // read viewModel.language
                    viewModelLanguage = viewModel.getSelectedLanguageLiveData();
                }

                updateLiveDataRegistration(6, viewModelLanguage);

                if (viewModelLanguage != null) {
                    // read viewModel.language.getValue()
                    viewModelLanguageGetValue = viewModelLanguage.getValue();
                }

                if (viewModelLanguageGetValue != null) {
                    // read viewModel.language.getValue().name
                    viewModelLanguageName = viewModelLanguageGetValue.getName();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                androidx.lifecycle.LiveData<com.zaltato.lmslib.data.models.LookupEntity> viewModelCategory = null;
                com.zaltato.lmslib.data.models.LookupEntity viewModelCategoryGetValue = null;
                if (viewModel != null) {
                    // read viewModel.category
                    viewModelCategory = viewModel.getSelectedReasonCategoryLiveData();
                }

                updateLiveDataRegistration(7, viewModelCategory);

                if (viewModelCategory != null) {
                    // read viewModel.category.getValue()
                    viewModelCategoryGetValue = viewModelCategory.getValue();
                }

                if (viewModelCategoryGetValue != null) {
                    // read viewModel.category.getValue().name
                    viewModelCategoryName = viewModelCategoryGetValue.getName();
                }
            }
            // Mask 0xd00 is 0x800 | 0x400 | 0x100, the remarks bit plus the view-model and
            // full-rebind bits.
            if ((dirtyFlags & 0xd00L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelRemarks = null;
                if (viewModel != null) {
                    // read viewModel.remarks
                    viewModelRemarks = viewModel.getRemarksLiveData();
                }

                updateLiveDataRegistration(8, viewModelRemarks);

                if (viewModelRemarks != null) {
                    // read viewModel.remarks.getValue()
                    viewModelRemarksGetValue = viewModelRemarks.getValue();
                }
            }
        }
        // Formats a set date by passing it to formatDate with the day/month/four-digit-year
        // pattern.
        if ((dirtyFlags & 0x2000L) != 0) {
            dateUtilsFormatViewModelDateGetValue = com.zaltato.lmslib.ui.common.ExtensionsKt.formatDate(viewModelDateGetValue, "dd/MM/yyyy");
        }
        // an unset date is shown as an empty text
        if ((dirtyFlags & 0xc01L) != 0) {
            // When the date block ran and no date is set, the label gets an empty string rather
            // than null.
            if (!viewModelDateGetValueJavaLangObjectNull) {
                dateUtilsFormatViewModelDateGetValue = "";
            }
        }
        else {
            // In this case the value is not used, because dateValue is only written under the same
            // 0xc01 mask.
            dateUtilsFormatViewModelDateGetValue = null;
        }
        // Only the first pass and later invalidateAll calls carry 0x800, so listeners and text
        // watchers are attached then and not on every value change. They read mFragment and
        // mViewModel when they fire, so replacing either needs no new attachment.
        if ((dirtyFlags & 0x800L) != 0) {
            this.cancelButton.setOnClickListener(mCancelClickListener);
            this.reasonCategoryRow.setOnClickListener(mReasonCategoryClickListener);
            this.timeRow.setOnClickListener(mTimeClickListener);
            this.locationRow.setOnClickListener(mLocationClickListener);
            this.providerRow.setOnClickListener(mProviderClickListener);
            this.priorityRow.setOnClickListener(mPriorityClickListener);
            this.languageRow.setOnClickListener(mLanguageClickListener);
            this.dateRow.setOnClickListener(mDateClickListener);
            // The watcher has no before, on or after callbacks, only the inverse listener, so each
            // edit of the reason field reaches the view model through
            // reasonEditTextandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reasonEditText,
            (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
            (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null,
            reasonEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarksEditText,
            (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
            (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null,
            remarksEditTextandroidTextAttrChanged);
            this.selectFileButton.setOnClickListener(mFilePickerClickListener);
            this.submitButton.setOnClickListener(mSubmitClickListener);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // Each value label is written only when its own bit, 0x400 or 0x800 is in this pass,
            // using the name read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeValue, viewModelTimeName);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationValue, viewModelLocationName);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.providerValue, viewModelProviderName);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryValue, viewModelCategoryName);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priorityValue, viewModelPriorityName);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageValue, viewModelLanguageName);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateValue, dateUtilsFormatViewModelDateGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // After each edit, the inverse listener's update sets bit 0x8 and this line writes the
            // same text back. The adapter leaves the field alone when its text already matches,
            // which keeps the cursor in place and stops a write loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonEditText, viewModelReasonGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // Same echo handling as the reason field, for the remarks under mask 0xd00.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarksEditText, viewModelRemarksGetValue);
        }
    }
}
