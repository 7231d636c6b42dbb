/*
 * Binds the learners search layout to its fragment and view model. The setters and LiveData
 * changes set bits in mDirtyFlags under synchronized(this), and requestRebind schedules
 * executeBindings. executeBindings takes the bits, clears them and updates only the parts they
 * name. It copies learnerSearchParamLiveData into searchEditText, while the text watcher writes
 * edits back. Two generated click listeners carry ids 1 and 2 into _internalCallbackOnClick, which
 * calls the fragment. The constructor maps the views, creates the listeners and then calls
 * invalidateAll, so the first pass attaches the listeners and the watcher.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.requests.NewRequestViewModel;

/**
 * Keeps searchEditText and viewModel.learnerSearchParamLiveData in step in both directions. Routes clicks
 * on the two buttons to the fragment.
 */
public class NewRequestLearnersSearchFragmentBindingImpl extends NewRequestLearnersSearchFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that have an id but no binding expression their slot in the bindings array that
     * mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 come from ids. Slots 0 to 3 hold the root, the edit text and the two
        // buttons, whose tags the constructor clears.
        sViewsWithIds.put(R.id.headerLayout, 4);
        sViewsWithIds.put(R.id.learnersRecyclerView, 5);
        sViewsWithIds.put(R.id.noLearnersLayout, 6);
        sViewsWithIds.put(R.id.footerLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Back button: callback id 1 calls fragment.navigateBack().
     */
    @NonNull
    private final android.widget.Button mboundView2;
    /**
     * Next button: callback id 2 calls fragment.navigateNext().
     */
    @NonNull
    private final android.widget.Button mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change in searchEditText. If there is no view model or no LiveData,
        // the edit is kept only in the view.
        @Override
        public void onChange() {
            // push the edited text back into viewModel.learnerSearchParamLiveData
            String searchEditTextText = TextViewBindingAdapter.getTextString(searchEditText);
            NewRequestViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelLearnerSearchParamLiveData = viewModel.getLearnerSearchParamLiveData();
                if (viewModelLearnerSearchParamLiveData != null) {
                    // Setting the value makes the registered LiveData call onFieldChange with slot
                    // 0, which sets flag 0x1. The next pass calls setText with the same string,
                    // and TextViewBindingAdapter.setText leaves an unchanged text alone, so the
                    // round trip does not loop.
                    viewModelLearnerSearchParamLiveData.setValue(searchEditTextText);
                }
            }
        }
    };

    /**
     * 8 is the total number of slots, 0 to 7, that mapBindings fills.
     */
    public NewRequestLearnersSearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewRequestLearnersSearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: slot 0, learnerSearchParamLiveData, registered in executeBindings().
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zaltato.lmslib.ui.customviews.LMSEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.searchEditText.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // listeners
        mCallback65 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        mCallback66 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 2);
        // invalidate all pending bindings
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. mDirtyFlags starts with every bit set, and this call
                // from the constructor replaces that with 0x8 before any executeBindings() runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * The layout has no included bindings, so only this binding's own flags are checked.
     */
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
        // Slot 0 is the only registered field, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLearnerSearchParamLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLearnerSearchParamLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLearnerSearchParamLiveData, int fieldId) {
        // LiveData registrations report every change as BR._all, so any other id is ignored.
        // Returning true schedules a rebind.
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
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was not applied.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.requests.NewRequestLearnersSearchFragment) variable);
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
    public void setFragment(@Nullable com.zaltato.lmslib.ui.requests.NewRequestLearnersSearchFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x2 is outside the 0xd mask in executeBindings(), so a new fragment triggers no view
            // update. Clicks read mFragment when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zaltato.lmslib.ui.requests.NewRequestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside the 0xd mask, so a new view model makes executeBindings() re-read and
            // re-register its learnerSearchParamLiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags in one locked step. Changes that arrive during the pass set
        // fresh bits for the next pass and are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLearnerSearchParamLiveDataGet = null;
        com.zaltato.lmslib.ui.requests.NewRequestViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLearnerSearchParamLiveData = null;

        // 0xd is 0x1, 0x4 and 0x8. Example: setViewModel alone gives 0x4, and 0x4 & 0xd = 0x4, so
        // the value is read again. setFragment alone gives 0x2, and 0x2 & 0xd = 0, so this block
        // is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.learnerSearchParamLiveData
                    viewModelLearnerSearchParamLiveData = viewModel.getLearnerSearchParamLiveData();
                }
                // Replaces the LiveData observed in slot 0 and drops the old one. Passing null
                // leaves nothing observed. Later changes of the new LiveData reach onFieldChange.
                updateLiveDataRegistration(0, viewModelLearnerSearchParamLiveData);


                // With no view model or LiveData the string stays null, and setText then empties
                // the field.
                if (viewModelLearnerSearchParamLiveData != null) {
                    // read viewModel.learnerSearchParamLiveData.get()
                    viewModelLearnerSearchParamLiveDataGet = viewModelLearnerSearchParamLiveData.getValue();
                }
        }
        // 0x8 comes only from invalidateAll(). Listeners and the text watcher are attached once per full
        // invalidation, not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback65);
            this.mboundView3.setOnClickListener(mCallback66);
            // Only the after-change listener is given, so the watcher reports each finished edit
            // through onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, searchEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs after the watcher is attached on the first pass, so this initial setText also
            // fires onChange and writes the same value back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, viewModelLearnerSearchParamLiveDataGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids other than 1 and 2 do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zaltato.lmslib.ui.requests.NewRequestLearnersSearchFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                // With no fragment set the click is dropped.
                if (fragmentJavaLangObjectNull) {
                    fragment.navigateBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.zaltato.lmslib.ui.requests.NewRequestLearnersSearchFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                // Same null check as case 1, so a click before setFragment does nothing.
                if (fragmentJavaLangObjectNull) {
                    fragment.navigateNext();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.learnerSearchParamLiveData
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
