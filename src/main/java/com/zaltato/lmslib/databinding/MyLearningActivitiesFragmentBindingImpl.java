/*
 * Binds the learning activities layout to a LearningActivitiesViewModel through three observed
 * LiveData slots. Slot 0 is a mandatory flag shown in a switch, slot 1 is the selected year shown
 * as a formatted label, and slot 2 is the search text. The switch and the search field are
 * two-way: their inverse listeners write user input back into the matching LiveData. LiveData
 * changes return through onFieldChange as dirty bits, and executeBindings recomputes only the
 * values whose bits are set, once the bits are taken and cleared under the object lock.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

public class MyLearningActivitiesFragmentBindingImpl extends MyLearningActivitiesFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 4 to 8 are found by view ID. Slots 0 to 3 (root, search field, year label, switch)
        // are mapped from tags, which the constructor clears.
        sViewsWithIds.put(R.id.headerLayout, 4);
        sViewsWithIds.put(R.id.catalogPicker, 5);
        sViewsWithIds.put(R.id.learningActivitiesRecyclerView, 6);
        sViewsWithIds.put(R.id.noCoursesLayout, 7);
        sViewsWithIds.put(R.id.filtersView, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidCheckedAttrChanged = new InverseBindingListener() {
        // Runs once executeBindings has attached this listener through setListeners. The value
        // written here returns as dirty bit 0x1 and re-applies setChecked.
        @Override
        public void onChange() {
            // Pushes the switch state back into viewModel.getMandatoryParamLiveData()
            boolean callbackArg_0 = mboundView3.isChecked();
            // localize variables for thread safety
            // viewModel
            com.zaltato.lmslib.ui.activities.LearningActivitiesViewModel viewModel = mViewModel;
            // viewModel.getMandatoryParamLiveData()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMandatoryParam = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Without a view model the switch keeps its new state, but nothing stores it.
            if (viewModelJavaLangObjectNull) {

                viewModelMandatoryParam = viewModel.getMandatoryParamLiveData();

                if (viewModelMandatoryParam != null) {
                    viewModelMandatoryParam.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener searchEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Mirrors the switch listener for the search text; its writes return as dirty bit 0x4.
        @Override
        public void onChange() {
            // Pushes the edited text back into viewModel.getSearchParamLiveData()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEditText);
            // localize variables for thread safety
            // viewModel
            com.zaltato.lmslib.ui.activities.LearningActivitiesViewModel viewModel = mViewModel;
            // viewModel.getSearchParamLiveData()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSearchText = viewModel.getSearchParamLiveData();

                if (viewModelSearchText != null) {
                    viewModelSearchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits 0x1, 0x2 and 0x4 mark changes to the mandatory, year and search LiveData. 0x10 marks a
     * replaced view model and 0x20 a full invalidate. 0x40 and 0x80 are only set on the local copy
     * during executeBindings, to record whether the year is present.
     */
    private long mDirtyFlags = -1;

    public MyLearningActivitiesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, indices 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MyLearningActivitiesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields, matching LiveData slots 0, 1 and 2.
        super(bindingComponent, root, 3
            , (com.zaltato.lmslib.ui.common.LookupPickerView) bindings[5]
            , (com.zaltato.lmslib.ui.activities.LearningActivitiesFilterView) bindings[8]
            , (LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (LinearLayout) bindings[7]
            , (com.zaltato.lmslib.ui.customviews.LMSEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.SwitchCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.searchEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwriting is enough, because 0x20 sits inside every mask that executeBindings
            // tests for stored bits.
            mDirtyFlags = 0x20L;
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
        // Each slot id maps to one LiveData type; the casts hold because each slot is registered
        // only with its own LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable, fieldId);
            case 1 :
                return onChangeViewModelYear((androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.LearningActivityYear>) variable, fieldId);
            case 2 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) variable, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChecked, int fieldId) {
        // Only whole-value changes (BR._all) set a bit; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYear(androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.LearningActivityYear> ViewModelYear, int fieldId) {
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
        if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.activities.MyLearningActivitiesFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaltato.lmslib.ui.activities.LearningActivitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.activities.MyLearningActivitiesFragment Fragment) {
        // No dirty bit is set, because no binding expression reads mFragment.
        this.mFragment = Fragment;
    }

    @Override
    public void setViewModel(@Nullable com.zaltato.lmslib.ui.activities.LearningActivitiesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies inside masks 0x31, 0x32 and 0x34, so all three LiveData slots are
            // re-fetched from the new view model and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock leaves any concurrent change as a new bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.getMandatoryParamLiveData().getValue(), unboxed
        boolean viewModelMandatoryParamGetValue = false;
        // viewModel
        com.zaltato.lmslib.ui.activities.LearningActivitiesViewModel viewModel = mViewModel;
        // viewModel.getMandatoryParamLiveData()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMandatoryParam = null;
        // viewModel.getSelectedLearningActivityYearLiveData().getValue()
        com.zaltato.lmslib.data.models.LearningActivityYear viewModelSelectedLearningActivityYearGetValue = null;
        // viewModel.getSelectedLearningActivityYearLiveData().getValue() == null
        boolean viewModelSelectedLearningActivityYearGetValueJavaLangObjectNull = false;
        // viewModel.getSearchParamLiveData()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
        // display name of the selected year
        java.lang.String viewModelSelectedLearningActivityYearGetValueGetDisplayName = null;
        // viewModel.getSelectedLearningActivityYearLiveData()
        androidx.lifecycle.LiveData<com.zaltato.lmslib.data.models.LearningActivityYear> viewModelSelectedLearningActivityYear = null;
        // viewModel.getSearchParamLiveData().getValue()
        java.lang.String viewModelSearchTextGetValue = null;
        // formatted "view as of year" label
        java.lang.String viewAsOfYearText = null;

        // 0x37 is the union of the three per-slot masks, so the nested checks are skipped when
        // nothing relevant is dirty.
        if ((dirtyFlags & 0x37L) != 0) {
            // 0x31 is the mandatory bit, view model replacement and full invalidate together.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    viewModelMandatoryParam = viewModel.getMandatoryParamLiveData();
                }
                updateLiveDataRegistration(0, viewModelMandatoryParam);

                // safeUnbox turns a missing view model, a missing LiveData or a null value into
                // false, so the switch shows unchecked.
                viewModelMandatoryParamGetValue = ViewDataBinding.safeUnbox(viewModelMandatoryParam != null ? viewModelMandatoryParam.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    viewModelSelectedLearningActivityYear = viewModel.getSelectedLearningActivityYearLiveData();
                }
                // This runs even when null, so slot 1 follows the current view model's year
                // LiveData.
                updateLiveDataRegistration(1, viewModelSelectedLearningActivityYear);

                if (viewModelSelectedLearningActivityYear != null) {
                    viewModelSelectedLearningActivityYearGetValue = viewModelSelectedLearningActivityYear.getValue();
                }

                // The null test picks a branch bit. For example, with no year selected 0x80 is
                // added, 0x40 stays clear and getDisplayName is never called.
                viewModelSelectedLearningActivityYearGetValueJavaLangObjectNull = (viewModelSelectedLearningActivityYearGetValue) == (null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelSelectedLearningActivityYearGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    viewModelSearchText = viewModel.getSearchParamLiveData();
                }
                updateLiveDataRegistration(2, viewModelSearchText);

                if (viewModelSearchText != null) {
                    viewModelSearchTextGetValue = viewModelSearchText.getValue();
                }
            }
        }
        // The display name needs a Context, so it is read from the root view's context, and only
        // when a year exists.
        if ((dirtyFlags & 0x40L) != 0 && viewModelSelectedLearningActivityYearGetValue != null) {
            viewModelSelectedLearningActivityYearGetValueGetDisplayName = viewModelSelectedLearningActivityYearGetValue.getDisplayName(getRoot().getContext());
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The label's format string gets an empty argument when no year is selected. Otherwise
            // it gets the year's display name.
            viewAsOfYearText = java.lang.String.format(mboundView2.getResources().getString(R.string._lms_label_view_as_of_year), viewModelSelectedLearningActivityYearGetValueJavaLangObjectNull ? "" : viewModelSelectedLearningActivityYearGetValueGetDisplayName);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewAsOfYearText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The switch state is set from the unboxed value on any mandatory change, view model
            // change or full pass.
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelMandatoryParamGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Both inverse listeners are attached only on the full-invalidate pass, so they are
            // installed once.
            CompoundButtonBindingAdapter.setListeners(this.mboundView3, null, mboundView3androidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.searchEditText
                , null
                , null
                , null
                , searchEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The search field receives null when there is no view model or no search LiveData.
            TextViewBindingAdapter.setText(this.searchEditText, viewModelSearchTextGetValue);
        }
    }
}
