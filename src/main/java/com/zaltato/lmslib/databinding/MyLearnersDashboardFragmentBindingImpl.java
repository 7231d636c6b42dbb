/*
 * Binds the dashboard's search box and year label to a MyLearnersDashboardViewModel through a
 * dirty-bit mask. The view model setter and the two LiveData change handlers OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears the mask, re-reads the
 * selected-year and search LiveData whose bits are set, re-registers observers on them, formats
 * the year label and sets the search text. Edits in the search box flow back through an inverse
 * listener into the view model's search LiveData. The fragment variable is stored but read by no
 * binding.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

/**
 * Installs no click callbacks; the only listener it attaches is the text watcher on
 * searchEditText.
 */
public class MyLearnersDashboardFragmentBindingImpl extends MyLearnersDashboardFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 11 are found by id. Slots 0 to 2 are the root FrameLayout, searchEditText and
        // the year label mboundView2, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 3);
        sViewsWithIds.put(R.id.headerLayout, 4);
        sViewsWithIds.put(R.id.trainingSummaryLayout, 5);
        sViewsWithIds.put(R.id.learningSummaryView, 6);
        sViewsWithIds.put(R.id.activitiesChart, 7);
        sViewsWithIds.put(R.id.requestsChart, 8);
        sViewsWithIds.put(R.id.learnersListLayout, 9);
        sViewsWithIds.put(R.id.learnersRecyclerView, 10);
        sViewsWithIds.put(R.id.noLearnersLayout, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Year label; its text is rebuilt on any pass whose mask overlaps 0x19, meaning a year change,
     * a new view model or a full invalidate.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // If the view model or its search LiveData is null, the typed text is dropped. Otherwise
        // setValue notifies slot 1, which sets 0x2 and rebinds the same text into searchEditText.
        @Override
        public void onChange() {
            // Pushes the edited text back into the view model's search query
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSearchParamLiveData()
            androidx.lifecycle.MutableLiveData viewModelSearchQuery = null;
            // viewModel
            com.zaltato.lmslib.ui.dashboard.MyLearnersDashboardViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSearchQuery = viewModel.getSearchParamLiveData();

                if (viewModelSearchQuery != null) {
                    viewModelSearchQuery.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;

    public MyLearnersDashboardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 entries, for indices 0 to 11; the largest index used by sViewsWithIds is 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings({"unchecked", "StringBufferMayBeStringBuilder"})
    private MyLearnersDashboardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                   View root, Object[] bindings) {
        // 2 local fields: slot 0 is the selected-year LiveData and slot 1 is the search LiveData.
        super(bindingComponent, root, 2
                , (com.github.mikephil.charting.charts.PieChart) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.zaltato.lmslib.ui.activities.LearningSummaryView) bindings[6]
                , (android.widget.LinearLayout) bindings[11]
                , (com.github.mikephil.charting.charts.BarChart) bindings[8]
                , (com.zaltato.lmslib.ui.customviews.LMSEditText) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.searchEditText.setTag(null);
        setRootTag(root);
        // Leaves only 0x10 set, which lies in every mask executeBindings tests (0x1b, 0x19, 0x1a,
        // 0x10). The first pass therefore fills both texts and attaches the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @SuppressWarnings({"unchecked"})
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 routes to the year handler and slot 1 to the search handler; any other slot
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelYear((androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.LearningActivityYear>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchQuery((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelYear(androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.LearningActivityYear> ViewModelYear, int fieldId) {
        // Only a whole-object notice (BR._all) marks 0x1; returning true lets the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchQuery(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchQuery, int fieldId) {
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
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.dashboard.MyLearnersDashboardFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaltato.lmslib.ui.dashboard.MyLearnersDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.dashboard.MyLearnersDashboardFragment Fragment) {
        // Only stores the fragment, with no dirty bit, no notifyPropertyChanged and no rebind;
        // executeBindings never reads mFragment.
        this.mFragment = Fragment;
    }
    @Override
    public void setViewModel(@Nullable com.zaltato.lmslib.ui.dashboard.MyLearnersDashboardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 falls in both 0x19 and 0x1a, so a new view model re-reads both LiveData and
            // moves both observers to it.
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
            // Taking and zeroing the mask under the lock lets changes made during this pass set
            // bits for the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.zaltato.lmslib.ui.dashboard.MyLearnersDashboardViewModel viewModel = mViewModel;
        // viewModel.getSelectedLearningActivityYearLiveData()
        androidx.lifecycle.MutableLiveData<com.zaltato.lmslib.data.models.LearningActivityYear> viewModelYear = null;
        // viewModel.getSelectedLearningActivityYearLiveData().getValue()
        com.zaltato.lmslib.data.models.LearningActivityYear viewModelYearGetValue = null;
        // viewModel.getSelectedLearningActivityYearLiveData().getValue() == null
        boolean viewModelYearGetValueJavaLangObjectNull = false;
        // viewModel.getSearchParamLiveData()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchQuery = null;
        // viewModel.getSearchParamLiveData().getValue()
        java.lang.String viewModelSearchQueryGetValue = null;
        // viewModel.getSelectedLearningActivityYearLiveData().getValue().getDisplayName(context)
        java.lang.String viewModelYearGetValueDisplayName = null;
        java.lang.String stringFormatViewModelYearGetValueDisplayNameContextString = null;

        // Example: setting a view model with a year value gives 0x8. That passes 0x1b, 0x19 and
        // 0x1a, so both LiveData are read and both texts are set, but it misses 0x10, so the
        // watcher is not re-attached.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSelectedLearningActivityYearLiveData()
                    viewModelYear = viewModel.getSelectedLearningActivityYearLiveData();
                }
                updateLiveDataRegistration(0, viewModelYear);

                if (viewModelYear != null) {
                    // read viewModel.getSelectedLearningActivityYearLiveData().getValue()
                    viewModelYearGetValue = viewModelYear.getValue();
                }
                // The null test sets pass-local bit 0x40 or 0x20. These bits exist only in this
                // local copy and are never written back to mDirtyFlags.
                viewModelYearGetValueJavaLangObjectNull = viewModelYearGetValue == null;
                if (viewModelYearGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSearchParamLiveData()
                    viewModelSearchQuery = viewModel.getSearchParamLiveData();
                }
                updateLiveDataRegistration(1, viewModelSearchQuery);

                if (viewModelSearchQuery != null) {
                    // read viewModel.getSearchParamLiveData().getValue()
                    viewModelSearchQueryGetValue = viewModelSearchQuery.getValue();
                }
            }
        }
        // The display name is looked up only when the year value is non-null, using the root
        // view's Context.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModelYearGetValue != null) {
                    // read viewModel.getSelectedLearningActivityYearLiveData().getValue().getDisplayName(context)
                    viewModelYearGetValueDisplayName = viewModelYearGetValue.getDisplayName(getRoot().getContext());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // With no year selected the format argument is an empty string; otherwise it is the
            // year's display name. String.format here uses the default locale.
            stringFormatViewModelYearGetValueDisplayNameContextString = java.lang.String.format(this.mboundView2.getResources().getString(R.string._lms_label_view_as_of_year), viewModelYearGetValueJavaLangObjectNull ? "" : viewModelYearGetValueDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringFormatViewModelYearGetValueDisplayNameContextString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null view model or LiveData passes null, which leaves the box empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, viewModelSearchQueryGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on passes carrying 0x10, which means the first pass and each pass
            // after invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, searchEditTextandroidTextAttrChanged);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel.year
        flag 1 (0x2L): viewModel.searchQuery
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.year value != null
        flag 6 (0x40L): viewModel.year value == null
    flag mapping end*/
}
