/*
 * Binds the withdraw form: a text field two-way bound to the view model's withdrawal-reason
 * LiveData, plus cancel and confirm buttons that call into the fragment. Setting the view model or
 * a LiveData change sets dirty bits and requests a rebind. executeBindings then re-registers the
 * LiveData observer and writes its value into the field. Typing flows back through
 * mboundView1androidTextAttrChanged into the same LiveData. Click handlers are attached on the
 * full refresh and read the fragment only when a click arrives.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

/**
 * Implements the click-listener callback so both buttons share one dispatch method keyed by a
 * source id.
 */
public class LearningActivityWithdrawFormFragmentBindingImpl extends LearningActivityWithdrawFormFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // headerLayout has an id but no expressions; mapBindings puts it in slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * Source id 1, attached to the cancel button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    /**
     * Source id 2, attached to the confirm button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    /**
     * Bits: 0x1 LiveData value changed, 0x2 fragment set, 0x4 view model set, 0x8 full refresh
     * from invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // Writes the edited text back into the view model's live data
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // If the view model or its LiveData is null, the edit stays only in the view.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel
            com.zaltato.lmslib.ui.activities.LearningActivityWithdrawFormViewModel viewModel = mViewModel;
            // viewModel.withdrawalReasonLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWithdrawalReasonLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.withdrawalReasonLiveData != null
            boolean viewModelWithdrawalReasonLiveDataJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWithdrawalReasonLiveData = viewModel.getWithdrawalReasonLiveData();

                viewModelWithdrawalReasonLiveDataJavaLangObjectNull = (viewModelWithdrawalReasonLiveData) != (null);
                if (viewModelWithdrawalReasonLiveDataJavaLangObjectNull) {




                    // LiveData.setValue requires the main thread, which a text-change callback
                    // runs on. The resulting change returns through onChangeViewModelData.
                    viewModelWithdrawalReasonLiveData.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public LearningActivityWithdrawFormFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LearningActivityWithdrawFormFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed withdrawal-reason LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Both listeners forward to _internalCallbackOnClick with their source id.
        mCallback74 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        mCallback75 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit, which both blocks in
                // executeBindings include.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.activities.LearningActivityWithdrawFormFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaltato.lmslib.ui.activities.LearningActivityWithdrawFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.activities.LearningActivityWithdrawFormFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zaltato.lmslib.ui.activities.LearningActivityWithdrawFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model (0x4) makes executeBindings move the LiveData observation to that
            // model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the withdrawal-reason LiveData registered in executeBindings.
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelData, int fieldId) {
        // Only BR._all marks bit 0x1. Returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the same monitor the setters use, so bits set during this pass
        // start another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelData = null;
        java.lang.String dataWithdrawalReasonViewModelData = null;
        com.zaltato.lmslib.ui.activities.LearningActivityWithdrawFormViewModel viewModel = mViewModel;

        // 0xd covers the LiveData, view model and full-refresh bits. A fragment change alone (0x2)
        // rewrites nothing, because the click callback reads mFragment at click time.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.withdrawalReasonLiveData
                    viewModelData = viewModel.getWithdrawalReasonLiveData();
                }
                // Called even when viewModelData is null, so switching to a null view model drops
                // the previous observer. LiveData is only observed once a lifecycle owner is set
                // on the binding.
                updateLiveDataRegistration(0, viewModelData);


                // A null LiveData or a null value leaves the text null, which clears the field.
                if (viewModelData != null) {
                    // read viewModel.withdrawalReasonLiveData.getValue()
                    dataWithdrawalReasonViewModelData = viewModelData.getValue();
                }
        }
        // The listeners and the text watcher are attached only on a full refresh and then stay on
        // the views.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancelButton.setOnClickListener(mCallback74);
            this.confirmButton.setOnClickListener(mCallback75);
            // Only the after-change inverse listener is passed; the three other watcher hooks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setText skips the write when the content already matches. This stops the echo of the
            // user's own edit, which returns through the LiveData, from resetting the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataWithdrawalReasonViewModelData);
        }
    }
    /**
     * Dispatches by source id: 2 is confirm and 1 is cancel. The fragment is read at click time,
     * and a null fragment makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.zaltato.lmslib.ui.activities.LearningActivityWithdrawFormFragment fragment = mFragment;



        switch(sourceId) {
            case 2: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.validateAndWithdraw();
                }
                break;
            }
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.navigateBack();
                }
                break;
            }
        }
    }
}
