/*
 * Binds the learners list layout to a LearnersViewModel and keeps the search field in two-way sync
 * with the view model's search LiveData. The constructor maps the views, then invalidateAll marks
 * every binding dirty and asks for a rebind. executeBindings later takes and clears the dirty bits
 * under the object lock, observes the LiveData, writes its value into the field and, on a full
 * pass, attaches the text watcher. Typed text flows back through
 * searchEditTextandroidTextAttrChanged. LiveData changes come in through onFieldChange, which sets
 * a dirty bit and so schedules another pass.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

public class MyLearnersListFragmentBindingImpl extends MyLearnersListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 4 of the bindings array are found by view ID. Slot 0 (the root) and slot 1
        // (the search field) have no entry here, and the constructor clears their tags once they
        // are mapped.
        sViewsWithIds.put(R.id.headerLayout, 2);
        sViewsWithIds.put(R.id.learnersRecyclerView, 3);
        sViewsWithIds.put(R.id.noLearnersLayout, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once executeBindings has attached this listener. Writing the
        // LiveData here comes back through onFieldChange as dirty bit 0x1, so the field is
        // refreshed from the stored value.
        @Override
        public void onChange() {
            // Pushes the edited text back into viewModel.getSearchParamLiveData()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEditText);
            // localize variables for thread safety
            // viewModel
            com.zaltato.lmslib.ui.activities.LearnersViewModel viewModel = mViewModel;
            // viewModel.getSearchParamLiveData()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model set, the typed text stays in the field but is stored nowhere.
            if (viewModelJavaLangObjectNull) {

                viewModelSearchText = viewModel.getSearchParamLiveData();

                if (viewModelSearchText != null) {
                    viewModelSearchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit 0x1 means the search LiveData changed, 0x4 means the view model was replaced and 0x8
     * means a full invalidate. The field starts at -1 (all bits) until the constructor's
     * invalidateAll overwrites it with 0x8.
     */
    private long mDirtyFlags = -1;

    public MyLearnersListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyLearnersListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single LiveData slot 0 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (LinearLayout) bindings[4]
            , (com.zaltato.lmslib.ui.customviews.LMSEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing loses nothing, because 0x8 lies inside every mask that
            // executeBindings tests.
            mDirtyFlags = 0x8L;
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
        switch (localFieldId) {
            case 0 :
                // The cast holds because slot 0 is only ever registered with the search LiveData.
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        // Only BR._all, a whole-value change, marks the binding dirty; any other field id returns
        // false and causes no rebind.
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
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.activities.MyLearnersListFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaltato.lmslib.ui.activities.LearnersViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.activities.MyLearnersListFragment Fragment) {
        // No dirty bit is set and no rebind is requested, because executeBindings never reads
        // mFragment.
        this.mFragment = Fragment;
    }

    @Override
    public void setViewModel(@Nullable com.zaltato.lmslib.ui.activities.LearnersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside mask 0xd, so the next pass fetches the new view model's LiveData and
            // moves the slot 0 observer onto it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them in one locked step means a change that arrives during
        // the pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.getSearchParamLiveData().getValue()
        java.lang.String viewModelSearchTextGetValue = null;
        // viewModel
        com.zaltato.lmslib.ui.activities.LearnersViewModel viewModel = mViewModel;
        // viewModel.getSearchParamLiveData()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;

        // 0xd is 0x1, 0x4 and 0x8 together. For example, after setViewModel alone the flags are
        // 0x4, and 0x4 & 0xd is non-zero, so the text is refreshed while the 0x8 watcher step is
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelSearchText = viewModel.getSearchParamLiveData();
                }
                // This runs even when the LiveData is null, so slot 0 follows the current view
                // model rather than the previous one.
                updateLiveDataRegistration(0, viewModelSearchText);

                if (viewModelSearchText != null) {
                    viewModelSearchTextGetValue = viewModelSearchText.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model or no LiveData, null is written to the field.
            TextViewBindingAdapter.setText(this.searchEditText, viewModelSearchTextGetValue);
        }
        // The watcher is attached only on a full invalidate, which in practice means the first
        // pass.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.searchEditText
                , null
                , null
                , null
                , searchEditTextandroidTextAttrChanged);
        }
    }
}
