/*
 * Keeps the catalog search screen in sync with NewRequestViewModel and forwards its clicks to the
 * fragment. mDirtyFlags records what changed: 0x1 the selected provider LiveData, 0x2 the search
 * LiveData, 0x4 the fragment, 0x8 the view model, and 0x10 everything. Setters and LiveData
 * callbacks set bits and request a rebind, and executeBindings clears the mask and refreshes only
 * the views whose inputs changed. Typed search text flows back into the view model through an
 * inverse listener, and three click listeners reach the fragment by source id.
 */
package com.zaltato.lmslib.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LookupEntity;
import com.zaltato.lmslib.generated.callback.OnClickListener;
import com.zaltato.lmslib.ui.requests.NewRequestCatalogSearchFragment;
import com.zaltato.lmslib.ui.requests.NewRequestViewModel;

public class NewRequestCatalogSearchFragmentBindingImpl extends NewRequestCatalogSearchFragmentBinding
        implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 6 to 17 hold views found by id that carry no expressions; slots 0 to 5 hold the
        // root and the five views that do.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 6);
        sViewsWithIds.put(R.id.catalogLabel, 7);
        sViewsWithIds.put(R.id.trainingProvidersRecyclerView, 8);
        sViewsWithIds.put(R.id.separator1, 9);
        sViewsWithIds.put(R.id.searchLayout, 10);
        sViewsWithIds.put(R.id.courseTitleLabel, 11);
        sViewsWithIds.put(R.id.separator2, 12);
        sViewsWithIds.put(R.id.similarCoursesLabel, 13);
        sViewsWithIds.put(R.id.similarCoursesCountLabel, 14);
        sViewsWithIds.put(R.id.similarCoursesHeaderLabel, 15);
        sViewsWithIds.put(R.id.catalogItemsRecyclerView, 16);
        sViewsWithIds.put(R.id.proceedButtonLayout, 17);
    }

    /**
     * After each edit, copies the field's text into searchParamLiveData, or drops it when there is
     * no view model or no LiveData. The write fires slot 1, which rebinds the field to the same
     * text; TextViewBindingAdapter.setText leaves unchanged text alone, so this does not loop.
     */
    private InverseBindingListener searchEditTextandroidTextAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {
            String searchEditTextandroidTextString = TextViewBindingAdapter.getTextString(searchEditText);
            NewRequestViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> searchParamLiveData = viewModel.getSearchParamLiveData();
                if (searchParamLiveData != null) {
                    searchParamLiveData.setValue(searchEditTextandroidTextString);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    /**
     * The ints given to each OnClickListener are the source ids that _internalCallbackOnClick
     * switches on.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback5;

    public NewRequestCatalogSearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private NewRequestCatalogSearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The array order is not the parameter order: slot 1 is trainingProviderLayout, 3
        // searchIcon, 4 searchEditText and 5 proceedButton, so these indexes must stay matched to
        // the layout. The 2 reserves the two LiveData observation slots.
        super(bindingComponent, root, 2, (RecyclerView) bindings[16], (TextView) bindings[7],
                (TextView) bindings[11], (RelativeLayout) bindings[6], (Button) bindings[5],
                (LinearLayout) bindings[17], (EditText) bindings[4], (ImageButton) bindings[3],
                (RelativeLayout) bindings[10], (View) bindings[9], (View) bindings[12],
                (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[13],
                (RelativeLayout) bindings[1], (RecyclerView) bindings[8]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags of the views that carry expressions; setRootTag then links this binding
        // to the root view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.proceedButton.setTag(null);
        this.searchEditText.setTag(null);
        this.searchIcon.setTag(null);
        this.trainingProviderLayout.setTag(null);
        setRootTag(root);
        this.mCallback6 = new OnClickListener(this, 2);
        this.mCallback7 = new OnClickListener(this, 3);
        this.mCallback5 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first pass installs the listeners and reads both LiveData
        // values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x4, which no binding reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 lies inside every mask that executeBindings
            // tests, so it alone reruns all bindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the selected training provider LiveData and slot 1 is searchParamLiveData, as
        // registered in executeBindings; returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLookupEntity(
                        (MutableLiveData<LookupEntity>) object, fieldId);
            case 1:
                return onChangeViewModelSearchText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLookupEntity(MutableLiveData<LookupEntity> ViewModelLookupEntity,
            int fieldId) {
        // LiveData changes arrive with BR._all, so each one sets 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSearchText(MutableLiveData<String> ViewModelSearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((NewRequestCatalogSearchFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((NewRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable NewRequestCatalogSearchFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // 0x4 is in none of the masks that executeBindings tests, so a new fragment changes no
            // view; clicks read mFragment at the moment they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable NewRequestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in both 0x19 and 0x1a, so a new view model rereads both LiveData objects and
            // moves both registrations.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String viewModelSearchTextGet = null;
        String trainingProviderText = null;
        String viewModelSelectedTrainingProviderLiveDataGetName = null;
        synchronized (this) {
            // Takes the snapshot and clears the mask in one locked step, so changes that arrive
            // during this pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LookupEntity viewModelSelectedTrainingProviderLiveDataGet = null;
        boolean hasTrainingProviderName = false;
        NewRequestViewModel viewModel = mViewModel;
        int trainingProviderTextColor = 0;
        LiveData<LookupEntity> viewModelSelectedTrainingProviderLiveData = null;
        MutableLiveData<String> viewModelSearchParamLiveData = null;

        // 0x1b is the union of the provider mask 0x19 (0x10|0x8|0x1) and the search mask 0x1a
        // (0x10|0x8|0x2).
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedTrainingProviderLiveData
                    viewModelSelectedTrainingProviderLiveData = viewModel.getSelectedTrainingProviderLiveData();
                }

                // Moves slot 0 to the current LiveData, replacing the old one; a null argument
                // only unregisters, so the old LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelSelectedTrainingProviderLiveData);

                if (viewModelSelectedTrainingProviderLiveData != null) {
                    // read viewModel.selectedTrainingProviderLiveData.getValue()
                    viewModelSelectedTrainingProviderLiveDataGet = viewModelSelectedTrainingProviderLiveData.getValue();
                }

                if (viewModelSelectedTrainingProviderLiveDataGet != null) {
                    // read viewModel.selectedTrainingProviderLiveData.getValue().getName()
                    viewModelSelectedTrainingProviderLiveDataGetName = viewModelSelectedTrainingProviderLiveDataGet.getName();
                }
                // Null and empty names are treated alike: a provider whose getName() returns ""
                // shows the gray hint, just as when nothing is selected or the view model is null.
                hasTrainingProviderName = !TextUtils.isEmpty(viewModelSelectedTrainingProviderLiveDataGetName);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (hasTrainingProviderName) {
                        dirtyFlags |= 0x140L;
                    } else {
                        dirtyFlags |= 0xa0L;
                    }
                }
                // a chosen provider name uses the primary text color, the hint uses gray
                trainingProviderTextColor = getColorFromResource(mboundView2, hasTrainingProviderName ? R.color._lms_txt_primary : R.color._lms_gray);
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchParamLiveData
                    viewModelSearchParamLiveData = viewModel.getSearchParamLiveData();
                }

                updateLiveDataRegistration(1, viewModelSearchParamLiveData);

                if (viewModelSearchParamLiveData != null) {
                    // read viewModel.searchParamLiveData.getValue()
                    viewModelSearchTextGet = viewModelSearchParamLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // the provider name when set, else the catalog name hint
            trainingProviderText = hasTrainingProviderName ? viewModelSelectedTrainingProviderLiveDataGetName : mboundView2.getResources().getString(R.string._lms_hint_catalog_name);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(mboundView2, trainingProviderText);
            this.mboundView2.setTextColor(trainingProviderTextColor);
        }
        // These depend on no variable, so they are installed only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.proceedButton.setOnClickListener(mCallback7);
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, searchEditTextandroidTextAttrChanged);
            this.searchIcon.setOnClickListener(mCallback6);
            this.trainingProviderLayout.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null value clears the field.
            TextViewBindingAdapter.setText(this.searchEditText, viewModelSearchTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case copies mFragment to a local once, so the null check and the call see the same
        // object; with no fragment set, the click does nothing. Source 2 is searchIcon, 3 is
        // proceedButton and 1 is trainingProviderLayout.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // fragment
                NewRequestCatalogSearchFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onProceedClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                NewRequestCatalogSearchFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.validateAndNavigate();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // fragment
                NewRequestCatalogSearchFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.toggleTrainingProvidersVisibility();
                }
                break;
            }
        }
    }
}
