/*
 * Keeps the search box and the view model's search text in step in both directions.
 * executeBindings pushes the LiveData value into the EditText and re-registers the LiveData
 * whenever the view model changes. The inverse listener writes each edit back through setValue.
 * When the registered LiveData changes, onFieldChange is called for field 0 and sets bit 0x1 so
 * the text is refreshed. A full refresh also wires the search icon to mCallback1, whose click
 * dispatches to _internalCallbackOnClick.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.common.EmployeeSearchFragment;
import com.zaltato.lmslib.ui.common.EmployeeSearchViewModel;

/**
 * Two-way binds searchEditText to viewModel.getSearchParamLiveData(); the search icon calls
 * fragment.search() through click callback 1. Slots 0 to 3 are found by tag, slot 4 by id.
 */
public class EmployeeSearchFragmentBindingImpl extends EmployeeSearchFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.employeesRecyclerView, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited text back into viewModel.getSearchParamLiveData()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEditText);
            // If the view model or its LiveData is null the edit is dropped, so typing before
            // setViewModel reaches no model.
            EmployeeSearchViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchParam = null;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSearchParam = viewModel.getSearchParamLiveData();

                if (viewModelSearchParam != null) {
                    // LiveData.setValue must run on the main thread, and the text watcher fires
                    // there. The LiveData then notifies this binding, which sets 0x1 and writes
                    // the same text back. TextViewBindingAdapter.setText leaves the field alone
                    // when the text is unchanged, so the echo does not loop.
                    viewModelSearchParam.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * -1 sets every bit, so everything is pending until the constructor's invalidateAll narrows it
     * to 0x8.
     */
    private long mDirtyFlags = -1;

    public EmployeeSearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, matching the casts below: root 0, search field 1, search icon 2, no-results
        // label 3, results list 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmployeeSearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local observed field: id 0 is the search LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.zaltato.lmslib.ui.customviews.LMSEditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noEmployeesLabel.setTag(null);
        this.searchEditText.setTag(null);
        this.searchIcon.setTag(null);
        setRootTag(root);
        // The id 1 passed here comes back as sourceId in _internalCallbackOnClick. This binding
        // has only one callback, so sourceId is not checked.
        mCallback1 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full refresh: it installs the text watcher and the click listener.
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
                // The cast is unchecked. Field 0 is only registered with the search LiveData, in
                // executeBindings.
                return onChangeViewModelSearchParam((androidx.lifecycle.MutableLiveData<java.lang.String>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchParam(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchParam, int fieldId) {
        // LiveData changes arrive with BR._all, the only field id handled here. Returning true
        // asks the base class to schedule a rebind.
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
            setFragment((EmployeeSearchFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((EmployeeSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable EmployeeSearchFragment Fragment) {
        // The click callback reads mFragment when it fires, so no rebind is needed.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
    }

    @Override
    public void setViewModel(@Nullable EmployeeSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Rebinds so executeBindings can swap the LiveData registration to the new view model's
        // LiveData.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchParamGetValue = null;
        EmployeeSearchViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchParam = null;

        // 0xd = 0x1 (search LiveData changed) | 0x4 (view model replaced) | 0x8 (full refresh).
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelSearchParam = viewModel.getSearchParamLiveData();
                }
                // Called even with null, which drops the observation of a previous view model's
                // LiveData, so field 0 tracks only the current one.
                updateLiveDataRegistration(0, viewModelSearchParam);

                if (viewModelSearchParam != null) {
                    viewModelSearchParamGetValue = viewModelSearchParam.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null view model or value writes null, which the adapter shows as empty text.
            TextViewBindingAdapter.setText(this.searchEditText, viewModelSearchParamGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.searchIcon.setOnClickListener(mCallback1);
            // The three nulls are the before, on and after text hooks. Only the inverse listener
            // is passed, so each text change writes back to the LiveData.
            TextViewBindingAdapter.setTextWatcher(this.searchEditText
                , null
                , null
                , null
                , searchEditTextandroidTextAttrChanged);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment.search()
        EmployeeSearchFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        // A tap before setFragment, or after it is set to null, does nothing.
        if (fragmentJavaLangObjectNull) {
            fragment.search();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.searchParamLiveData
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
