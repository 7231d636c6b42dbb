/*
 * Links the catalog layout to a CatalogViewModel and a MyCatalogFragment through a dirty-flag
 * scheme. Setters and LiveData callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings() takes and clears those bits, re-reads only the LiveData whose bits are set,
 * and re-registers them in observer slots 0 and 1. It then writes the results into the two edit
 * texts. Edits to the search field flow back through an inverse listener into searchParamLiveData,
 * and clicks on the provider field reach the fragment through the callback with source id 1.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

/**
 * Binds the learner's catalog layout: the provider field shows the selected training provider and
 * toggles the provider list on click, and the search field is two-way bound to the view model's
 * search text.
 */
public class MyCatalogFragmentBindingImpl extends MyCatalogFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index must match a cast in the private constructor: 3 header, 4 provider search
        // field, 5 provider list, 6 catalog list, 7 empty message, 8 filters. Slots 0 to 2 (root,
        // provider field, search field) have no entry here.
        sViewsWithIds.put(R.id.headerLayout, 3);
        sViewsWithIds.put(R.id.searchTrainingProvidersEditText, 4);
        sViewsWithIds.put(R.id.trainingProvidersRecyclerView, 5);
        sViewsWithIds.put(R.id.catalogItemsRecyclerView, 6);
        sViewsWithIds.put(R.id.noCoursesLayout, 7);
        sViewsWithIds.put(R.id.filtersView, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the search field's text changes. It reads the text as a String and stores it
        // in searchParamLiveData. If the view model or that LiveData is null, the edit is not
        // stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchParamLiveData.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEditText);
            // mViewModel is read once into a local, so both null checks and the write see the same
            // object.
            com.zaltato.lmslib.ui.catalog.CatalogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchParamLiveData = viewModel.getSearchParamLiveData();
                if (viewModelSearchParamLiveData != null) {
                    // MutableLiveData.setValue must be called on the main thread. Because slot 1
                    // observes this LiveData, the new value comes back as flag 0x2 on the next
                    // pass.
                    viewModelSearchParamLiveData.setValue(callbackArg_0);
                }
            }
        }
    };

    public MyCatalogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 must exceed the highest index in sViewsWithIds, which is 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MyCatalogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 LiveData slots: 0 the selected training provider, 1 the search text.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.zaltato.lmslib.ui.catalog.CatalogFilterView) bindings[8]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (com.zaltato.lmslib.ui.customviews.LMSEditText) bindings[2]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchEditText.setTag(null);
        this.trainingProviderEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only 0x10, the full-invalidation bit, replacing the initial all-ones
                // value. 0x10 lies inside all three masks in executeBindings() (0x1b, 0x19 and
                // 0x1a), so the first pass reads both LiveData values and attaches the listeners.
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
        // Returns false for any id other than fragment or viewModel. A value of the wrong type
        // under a known id throws ClassCastException at the cast.
        if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.catalog.MyCatalogFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaltato.lmslib.ui.catalog.CatalogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.catalog.MyCatalogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x4 is in none of the masks tested in executeBindings(), so a new fragment changes
            // no view. The click callback reads mFragment only when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zaltato.lmslib.ui.catalog.CatalogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in both 0x19 and 0x1a, so the next pass re-reads and re-registers both
            // LiveData values from the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match those passed to updateLiveDataRegistration: 0 is the selected provider and
        // 1 the search text. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTrainingProviderLiveData((androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.TrainingProvider>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchParamLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTrainingProviderLiveData(androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.TrainingProvider> ViewModelSelectedTrainingProviderLiveData, int fieldId) {
        // Only BR._all, a whole-value change, sets bit 0x1. Any other field id returns false and
        // leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchParamLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchParamLiveData, int fieldId) {
        // Sets bit 0x2 for a whole-value change of the search text. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every branch of this pass works on the same object.
        com.zaltato.lmslib.ui.catalog.CatalogViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.TrainingProvider> viewModelSelectedTrainingProviderLiveData = null;
        com.zaltato.lmslib.data.models.TrainingProvider viewModelSelectedTrainingProviderLiveDataGetValue = null;
        java.lang.String viewModelSelectedTrainingProviderLiveDataName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchParamLiveData = null;
        java.lang.String viewModelSearchParamLiveDataGetValue = null;

        // 0x1b is the union of the two inner masks (bits 0, 1, 3 and 4). After only setFragment(),
        // which sets 0x4, nothing is read.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 covers the provider LiveData, a new view model and full invalidation. Example:
            // after only a search change (0x2), this block is skipped and the provider field keeps
            // its text.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedTrainingProviderLiveData
                    viewModelSelectedTrainingProviderLiveData = viewModel.getSelectedTrainingProviderLiveData();
                }
                // Runs even when the LiveData is null, so slot 0 always follows the current view
                // model, including a null one.
                updateLiveDataRegistration(0, viewModelSelectedTrainingProviderLiveData);
                if (viewModelSelectedTrainingProviderLiveData != null) {
                    // read viewModel.selectedTrainingProviderLiveData.getValue()
                    viewModelSelectedTrainingProviderLiveDataGetValue = viewModelSelectedTrainingProviderLiveData.getValue();
                }
                // A null view model, LiveData or provider leaves the name null, and that null is
                // written to the provider field.
                if (viewModelSelectedTrainingProviderLiveDataGetValue != null) {
                    // read viewModel.selectedTrainingProviderLiveData.getValue().name
                    viewModelSelectedTrainingProviderLiveDataName = viewModelSelectedTrainingProviderLiveDataGetValue.getName();
                }
            }
            // 0x1a covers the search LiveData, a new view model and full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchParamLiveData
                    viewModelSearchParamLiveData = viewModel.getSearchParamLiveData();
                }
                updateLiveDataRegistration(1, viewModelSearchParamLiveData);
                if (viewModelSearchParamLiveData != null) {
                    // read viewModel.searchParamLiveData.getValue()
                    viewModelSearchParamLiveDataGetValue = viewModelSearchParamLiveData.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // Writes the model's search text into the field. A null value from a missing view
            // model or LiveData is passed through unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, viewModelSearchParamLiveDataGetValue);
        }
        // The click listener and text watcher are attached only on a full invalidation. The three
        // nulls leave every TextWatcher hook unset except the after-change listener.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, searchEditTextandroidTextAttrChanged);
            this.trainingProviderEditText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainingProviderEditText, viewModelSelectedTrainingProviderLiveDataName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        com.zaltato.lmslib.ui.catalog.MyCatalogFragment fragment = mFragment;
        // sourceId is not checked because the only callback here is mCallback1, with id 1. When no
        // fragment is set, the click does nothing.
        if (fragment != null) {
            fragment.toggleTrainingProvidersVisibility();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedTrainingProviderLiveData
        flag 1 (0x2L): viewModel.searchParamLiveData
        flag 2 (0x4L): fragment
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
