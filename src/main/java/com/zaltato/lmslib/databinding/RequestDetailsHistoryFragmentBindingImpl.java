/*
 * Drives the notes-history screen from a RequestDetailsViewModel and a
 * RequestDetailsHistoryFragment. The note input is two-way: the view model's note LiveData fills
 * the EditText, and each edit is written back through an inverse listener. The notify checkbox
 * shows the subscribed flag read from the request-details LiveData, while toggles and send taps
 * reach the fragment through numbered callback objects. Setters and observed LiveData changes only
 * set bits in mDirtyFlags and request a rebind; executeBindings later reads and clears those bits
 * under the lock and updates only the views whose inputs changed.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

public class RequestDetailsHistoryFragmentBindingImpl extends RequestDetailsHistoryFragmentBinding implements com.zaltato.lmslib.generated.callback.OnCheckedChangeListener.Listener, com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the views without bound expressions are listed here, at slots 4 to 6. The input,
        // checkbox and button fill slots 1 to 3 and the root fills slot 0, which is why seven
        // slots are requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 4);
        sViewsWithIds.put(R.id.notesRecyclerView, 5);
        sViewsWithIds.put(R.id.footerLayout, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Fires when the EditText text changes once the watcher is installed on the first pass.
     * Nothing is written while the view model or its note LiveData is null.
     */
    private androidx.databinding.InverseBindingListener notesEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited note text back into viewModel.historyNoteLiveData
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(notesEditText);
            // viewModel.historyNoteLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHistoryNoteLiveData = null;
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zaltato.lmslib.ui.requests.RequestDetailsViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelHistoryNoteLiveData = viewModel.getHistoryNoteLiveData();

                if (viewModelHistoryNoteLiveData != null) {
                    // When this binding observes that LiveData, the new value comes back as a
                    // field-0 change and a rebind. TextViewBindingAdapter.setText leaves the view
                    // alone when its text already matches, so this echo does not reset the cursor.
                    viewModelHistoryNoteLiveData.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback28;
    /**
     * Both callback objects receive this binding as their Listener, along with a source id (1 and
     * 2). Events come back to the _internalCallback methods below.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public RequestDetailsHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RequestDetailsHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here is the local field count. Field 0 watches the note LiveData and field 1
        // watches the request-details LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags are cleared on the views this binding now owns, after mapBindings has used them
        // to locate the views.
        this.mboundView0.setTag(null);
        this.notesEditText.setTag(null);
        this.notifyCheckbox.setTag(null);
        this.sendNote.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.zaltato.lmslib.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback29 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and is part of every mask that executeBindings
                // tests, so the first pass sets the text, the listeners and the checked state.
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
        // Routes the generic setVariable entry point by BR id. An unknown id returns false and
        // leaves both slots unchanged, and a value of the wrong type throws ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.requests.RequestDetailsHistoryFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaltato.lmslib.ui.requests.RequestDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.requests.RequestDetailsHistoryFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 is in none of the masks that executeBindings tests, so this rebind changes
            // no view. The callbacks pick up the new fragment because they read mFragment when
            // they fire.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zaltato.lmslib.ui.requests.RequestDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19 and 0x1a, so the next pass rereads both LiveData fields
            // from the new model and re-registers field slots 0 and 1 on them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNoteText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRequestResource((androidx.lifecycle.LiveData<com.zaltato.lmslib.data.Resource<com.zaltato.lmslib.data.models.ApiResponse<com.zaltato.lmslib.data.models.RequestDetails>>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNoteText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHistoryNoteLiveData, int fieldId) {
        // Only a BR._all notification counts; any other fieldId returns false and marks nothing.
        // Bit 0x1 reruns only the note-text part of the next pass.
        if (fieldId == com.zaltato.lmslib.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRequestResource(androidx.lifecycle.LiveData<com.zaltato.lmslib.data.Resource<com.zaltato.lmslib.data.models.ApiResponse<com.zaltato.lmslib.data.models.RequestDetails>>> ViewModelRequestDetailsLiveData, int fieldId) {
        // Marks 0x2, which falls only under mask 0x1a, so just the checkbox state is recomputed.
        if (fieldId == com.zaltato.lmslib.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltato.lmslib.data.models.ApiResponse<com.zaltato.lmslib.data.models.RequestDetails> viewModelRequestDetailsLiveDataGetValueRequestResource = null;
        com.zaltato.lmslib.ui.requests.RequestDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelHistoryNoteLiveDataGetValue = null;
        androidx.lifecycle.LiveData<com.zaltato.lmslib.data.Resource<com.zaltato.lmslib.data.models.ApiResponse<com.zaltato.lmslib.data.models.RequestDetails>>> viewModelRequestDetailsLiveData = null;
        boolean viewModelRequestDetailsLiveDataGetValueNotifySubscribedToNotifications = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHistoryNoteLiveData = null;
        com.zaltato.lmslib.data.Resource<com.zaltato.lmslib.data.models.ApiResponse<com.zaltato.lmslib.data.models.RequestDetails>> viewModelRequestDetailsLiveDataGetValue = null;
        com.zaltato.lmslib.data.models.RequestDetails viewModelRequestDetailsLiveDataGetValueRequestResourceResult = null;

        // 0x1b is the union of both sub-masks, which lets a fragment-only change (0x4) skip all
        // reads.
        if ((dirtyFlags & 0x1bL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.historyNoteLiveData
                        viewModelHistoryNoteLiveData = viewModel.getHistoryNoteLiveData();
                    }
                    // Registering slot 0 on every such pass keeps the observer on whatever
                    // LiveData the current model returns, or on none when the model is null.
                    updateLiveDataRegistration(0, viewModelHistoryNoteLiveData);


                    if (viewModelHistoryNoteLiveData != null) {
                        // read viewModel.historyNoteLiveData.getValue()
                        viewModelHistoryNoteLiveDataGetValue = viewModelHistoryNoteLiveData.getValue();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.requestDetailsLiveData
                        viewModelRequestDetailsLiveData = viewModel.getRequestDetailsLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelRequestDetailsLiveData);


                    if (viewModelRequestDetailsLiveData != null) {
                        // read viewModel.requestDetailsLiveData.getValue()
                        viewModelRequestDetailsLiveDataGetValue = viewModelRequestDetailsLiveData.getValue();
                    }


                    // The subscribed flag is reached through a chain of nullable reads. A null at
                    // any link leaves the flag false, so the checkbox shows unchecked until
                    // request details with a result are present.
                    if (viewModelRequestDetailsLiveDataGetValue != null) {
                        // read viewModel.requestDetailsLiveData.getValue().getData()
                        viewModelRequestDetailsLiveDataGetValueRequestResource = viewModelRequestDetailsLiveDataGetValue.getData();
                    }


                    if (viewModelRequestDetailsLiveDataGetValueRequestResource != null) {
                        // read viewModel.requestDetailsLiveData.getValue().getData().getResult()
                        viewModelRequestDetailsLiveDataGetValueRequestResourceResult = viewModelRequestDetailsLiveDataGetValueRequestResource.getResult();
                    }


                    if (viewModelRequestDetailsLiveDataGetValueRequestResourceResult != null) {
                        // read viewModel.requestDetailsLiveData.getValue().getData().getResult().getSubscribedToNotifications()
                        viewModelRequestDetailsLiveDataGetValueNotifySubscribedToNotifications = viewModelRequestDetailsLiveDataGetValueRequestResourceResult.getSubscribedToNotifications();
                    }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs when the note-LiveData, view-model or full-refresh bit is set; a null value
            // clears the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesEditText, viewModelHistoryNoteLiveDataGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on the full-refresh pass (0x10). They are not swapped
            // afterwards, because they hold this binding rather than a particular fragment or
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.notesEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, notesEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.notifyCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback28, (androidx.databinding.InverseBindingListener)null);
            this.sendNote.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: setting a model whose details have the subscribed flag true gives dirty
            // flags 0x8, which meets 0x1a, so the box is checked. A later change to the note alone
            // (0x1) leaves the box untouched.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notifyCheckbox, viewModelRequestDetailsLiveDataGetValueNotifySubscribedToNotifications);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // fragment.onNotifyToggled()
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.zaltato.lmslib.ui.requests.RequestDetailsHistoryFragment fragment = mFragment;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        // sourceId is not checked, since mCallback28 is the only checked-change callback. With no
        // fragment set, the toggle is dropped.
        if (fragmentJavaLangObjectNull) {


            fragment.onNotifyToggled();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment.onSubmitClicked()
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.zaltato.lmslib.ui.requests.RequestDetailsHistoryFragment fragment = mFragment;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        // A tap before setFragment does nothing. The handler receives no arguments; the typed note
        // sits in the view model's note LiveData.
        if (fragmentJavaLangObjectNull) {


            fragment.onSubmitClicked();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.historyNoteLiveData
        flag 1 (0x2L): viewModel.requestDetailsLiveData
        flag 2 (0x4L): fragment
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
