/*
 * Binds the catalog screen's views to a CatalogViewModel and a MyLearnersCatalogFragment, with a
 * long bit mask recording which inputs changed. Setters and LiveData change handlers OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the mask, re-reads only
 * the LiveData whose bits are set, re-registers observers on them, and pushes the provider name,
 * category name and search text into three edit texts. Typing in the search box flows the other
 * way, through an inverse listener into the view model's search LiveData. Taps on the provider and
 * category fields call toggle methods on the fragment.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

/**
 * Implements the click Listener so that the two OnClickListener objects built in the constructor,
 * each given a source id, can route taps back into _internalCallbackOnClick.
 */
public class MyLearnersCatalogFragmentBindingImpl extends MyLearnersCatalogFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view found by resource id to its slot in the bindings array. Slots 4 to 10 are
        // listed here. Slot 0 holds the root RelativeLayout, and slots 1 to 3 hold the three edit
        // texts whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 4);
        sViewsWithIds.put(R.id.searchTrainingProvidersEditText, 5);
        sViewsWithIds.put(R.id.trainingProvidersRecyclerView, 6);
        sViewsWithIds.put(R.id.categoriesRecyclerView, 7);
        sViewsWithIds.put(R.id.catalogItemsRecyclerView, 8);
        sViewsWithIds.put(R.id.noCoursesLayout, 9);
        sViewsWithIds.put(R.id.filtersView, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    /**
     * mCallback32 (source id 1) serves trainingProviderEditText, and mCallback33 (source id 2)
     * serves categoryEditText; both are attached only on a pass that carries flag 0x20.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // If the view model or its search LiveData is null, the typed text is simply dropped and
        // nothing else changes.
        @Override
        public void onChange() {
            // Pushes the edited text back into the view model's search text
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSearchParamLiveData()
            androidx.lifecycle.MutableLiveData viewModelSearchText = null;
            // viewModel
            com.zaltato.lmslib.ui.catalog.CatalogViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSearchText = viewModel.getSearchParamLiveData();

                if (viewModelSearchText != null) {
                    // setValue notifies this binding's own slot 2, so onChangeViewModelSearchText
                    // marks 0x4 and the next executeBindings sets the same text back into
                    // searchEditText.
                    viewModelSearchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;

    public MyLearnersCatalogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-entry array, one entry for each index from 0 to 10, which the
        // private constructor then casts into the typed view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings({"unchecked", "StringBufferMayBeStringBuilder"})
    private MyLearnersCatalogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                 View root, Object[] bindings) {
        // The 3 is the number of local observed fields, matching LiveData slots 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.EditText) bindings[2]
                , (com.zaltato.lmslib.ui.catalog.CatalogFilterView) bindings[10]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[9]
                , (com.zaltato.lmslib.ui.customviews.LMSEditText) bindings[3]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                );
        this.categoryEditText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchEditText.setTag(null);
        this.trainingProviderEditText.setTag(null);
        // Links this binding to the root view so the library can look it up from that view later.
        setRootTag(root);
        // listeners
        mCallback33 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 2);
        // The ids 1 and 2 given here are the sourceId values that _internalCallbackOnClick
        // switches on; swapping them would swap which toggle each field triggers.
        mCallback32 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        // Ends construction with only flag 0x20 set, so the first executeBindings attaches both
        // click listeners and the text watcher and fills every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already falls inside every mask
                // executeBindings tests (0x37, 0x31, 0x32, 0x34 and the listener block), so older
                // bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x8 from setFragment, even though
            // executeBindings does no work keyed to that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the training
        // provider, 1 the category and 2 the search text. Any other slot returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTrainingProvider((androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.TrainingProvider>) object, fieldId);
            case 1 :
                return onChangeViewModelCategory((androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.Category>) object, fieldId);
            case 2 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTrainingProvider(androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.TrainingProvider> ViewModelTrainingProvider, int fieldId) {
        // Only whole-object change notices (BR._all) mark the flag; returning true is what lets
        // the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCategory(androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.Category> ViewModelCategory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the value was ignored.
        if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.catalog.MyLearnersCatalogFragment) variable);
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
    public void setFragment(@Nullable com.zaltato.lmslib.ui.catalog.MyLearnersCatalogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask tested in executeBindings contains 0x8, so setting the fragment refreshes no
            // view. The click handlers read mFragment only when a tap arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zaltato.lmslib.ui.catalog.CatalogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 falls inside masks 0x31, 0x32 and 0x34. A new view model therefore re-reads all
            // three LiveData, moves all three observers to them and refreshes all three texts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zaltato.lmslib.ui.catalog.MyLearnersCatalogFragment fragment = mFragment;



                // A tap that arrives while no fragment is set does nothing.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.toggleTrainingProviders();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zaltato.lmslib.ui.catalog.MyLearnersCatalogFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Reads mFragment at tap time, so it uses whichever fragment was set most
                    // recently.
                    fragment.toggleCategories();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a change arriving while bindings
            // run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.zaltato.lmslib.ui.catalog.CatalogViewModel viewModel = mViewModel;
        // viewModel.getSelectedTrainingProviderLiveData()
        androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.TrainingProvider> viewModelOnTrainingProviderSelected = null;
        // viewModel.getSelectedTrainingProviderLiveData().getValue()
        com.zaltato.lmslib.data.models.TrainingProvider viewModelOnTrainingProviderSelectedGetValue = null;
        // viewModel.getSelectedTrainingProviderLiveData().getValue().getName()
        java.lang.String trainingProviderName = null;
        // viewModel.getSelectedCategoryLiveData()
        androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.Category> viewModelOnCategorySelected = null;
        // viewModel.getSelectedCategoryLiveData().getValue()
        com.zaltato.lmslib.data.models.Category categoryOnCategorySelectedGetValue = null;
        // viewModel.getSelectedCategoryLiveData().getValue().getName()
        java.lang.String categoryName = null;
        // viewModel.getSearchParamLiveData()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
        // viewModel.getSearchParamLiveData().getValue()
        java.lang.String searchText = null;

        // Example: a change to only the search LiveData leaves 0x4, which passes 0x37 and 0x34 but
        // not 0x31 or 0x32. Only the search text is re-read, and only searchEditText is set.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSelectedTrainingProviderLiveData()
                    viewModelOnTrainingProviderSelected = viewModel.getSelectedTrainingProviderLiveData();
                }
                // Runs even when the LiveData is null, so slot 0's observer is removed or moved to
                // the view model's current LiveData; slots 1 and 2 below work the same way.
                updateLiveDataRegistration(0, viewModelOnTrainingProviderSelected);

                if (viewModelOnTrainingProviderSelected != null) {
                    // read viewModel.getSelectedTrainingProviderLiveData().getValue()
                    viewModelOnTrainingProviderSelectedGetValue = viewModelOnTrainingProviderSelected.getValue();
                }
                // A null view model, LiveData or selected provider leaves the name null, and that
                // null is what setText receives below.
                if (viewModelOnTrainingProviderSelectedGetValue != null) {
                    // read viewModel.getSelectedTrainingProviderLiveData().getValue().getName()
                    trainingProviderName = viewModelOnTrainingProviderSelectedGetValue.getName();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSelectedCategoryLiveData()
                    viewModelOnCategorySelected = viewModel.getSelectedCategoryLiveData();
                }
                updateLiveDataRegistration(1, viewModelOnCategorySelected);

                if (viewModelOnCategorySelected != null) {
                    // read viewModel.getSelectedCategoryLiveData().getValue()
                    categoryOnCategorySelectedGetValue = viewModelOnCategorySelected.getValue();
                }
                if (categoryOnCategorySelectedGetValue != null) {
                    // read viewModel.getSelectedCategoryLiveData().getValue().getName()
                    categoryName = categoryOnCategorySelectedGetValue.getName();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSearchParamLiveData()
                    viewModelSearchText = viewModel.getSearchParamLiveData();
                }
                updateLiveDataRegistration(2, viewModelSearchText);

                if (viewModelSearchText != null) {
                    // read viewModel.getSearchParamLiveData().getValue()
                    searchText = viewModelSearchText.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on passes carrying 0x20, which means the first pass and
            // each pass after invalidateAll; partial rebinds leave them in place.
            this.categoryEditText.setOnClickListener(mCallback33);
            // Passing null for the before, on and after hooks leaves only the inverse listener, so
            // each text change just pushes the text to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, searchEditTextandroidTextAttrChanged);
            this.trainingProviderEditText.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryEditText, categoryName);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, searchText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainingProviderEditText, trainingProviderName);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel.trainingProvider
        flag 1 (0x2L): viewModel.category
        flag 2 (0x4L): viewModel.searchText
        flag 3 (0x8L): fragment
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
