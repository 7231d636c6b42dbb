/*
 * Binds the enrollment-reason form: it shows the chosen reason category and keeps the reason and
 * remarks text fields in two-way sync with three view-model LiveData objects. Changes to the
 * fragment, view model or any observed LiveData set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads only the values whose mask bits are set and writes them to the views.
 * Typing flows back through the two inverse text listeners. Taps on the category row, cancel
 * button and next button reach _internalCallbackOnClick by number and are forwarded to the current
 * fragment.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LookupEntity;
import com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentReasonFragment;
import com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentViewModel;

public class LearnersEnrollmentReasonFragmentBindingImpl extends LearnersEnrollmentReasonFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views carry no binding expressions, so they fill slots 7 to 9 by id, after
        // the tagged views in slots 0 to 6.
        sViewsWithIds.put(R.id.headerLayout, 7);
        sViewsWithIds.put(R.id.reasonCategoryLabel, 8);
        sViewsWithIds.put(R.id.footerLayout, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * The category row is private because it has no id of its own. It is found through its binding
     * tag and used only as a click target.
     */
    @NonNull
    private final android.widget.RelativeLayout reasonCategoryLayout;
    @NonNull
    private final android.widget.TextView reasonCategoryValue;
    @NonNull
    private final android.widget.Button cancelButton;
    @NonNull
    private final android.widget.Button nextButton;
    // variables
    @Nullable
    private final android.view.View.OnClickListener nextClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;
    @Nullable
    private final android.view.View.OnClickListener categoryClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener reasonEditTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in the reason field and stores the field's current text in the
        // reason LiveData. The text is dropped if no view model or LiveData exists.
        @Override
        public void onChange() {
            java.lang.String reasonEditTextCallbackValue = TextViewBindingAdapter.getTextString(reasonEditText);
            LearnersEnrollmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData viewModelGetReasonLiveData = viewModel.getReasonLiveData();
                if (viewModelGetReasonLiveData != null) {
                    viewModelGetReasonLiveData.setValue(reasonEditTextCallbackValue);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener remarksEditTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip as the reason listener, but for the remarks field and its LiveData.
        @Override
        public void onChange() {
            java.lang.String remarksEditTextCallbackValue = TextViewBindingAdapter.getTextString(remarksEditText);
            LearnersEnrollmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData viewModelGetRemarksLiveData = viewModel.getRemarksLiveData();
                if (viewModelGetRemarksLiveData != null) {
                    viewModelGetRemarksLiveData.setValue(remarksEditTextCallbackValue);
                }
            }
        }
    };

    public LearnersEnrollmentReasonFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots are the root plus six tagged views (0 to 6) and three id-only views (7 to
        // 9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LearnersEnrollmentReasonFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 counts the observed LiveData slots: 0 category, 1 reason, 2 remarks.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            );
        // Each tagged view is cast from its slot and has its binding tag cleared once mapping has
        // used it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reasonCategoryLayout = (android.widget.RelativeLayout) bindings[1];
        this.reasonCategoryLayout.setTag(null);
        this.reasonCategoryValue = (android.widget.TextView) bindings[2];
        this.reasonCategoryValue.setTag(null);
        this.cancelButton = (android.widget.Button) bindings[5];
        this.cancelButton.setTag(null);
        this.nextButton = (android.widget.Button) bindings[6];
        this.nextButton.setTag(null);
        this.reasonEditText.setTag(null);
        this.remarksEditText.setTag(null);
        setRootTag(root);
        // listeners
        cancelClickListener = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 2);
        nextClickListener = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 3);
        categoryClickListener = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        // Placed after the listeners are created, so the first binding pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit, and every mask in executeBindings contains it,
                // so this one bit forces a complete pass.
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
        // Each case matches the slot passed to updateLiveDataRegistration for that LiveData.
        switch (localFieldId) {
            case 0 :
                return onCategoryChanged((MutableLiveData) variable, fieldId);
            case 1 :
                return onReasonTextChanged((MutableLiveData) variable, fieldId);
            case 2 :
                return onRemarksTextChanged((MutableLiveData) variable, fieldId);
        }
        return false;
    }
    public final boolean onReasonTextChanged(MutableLiveData ViewModelReasonLiveData, int fieldId) {
        // LiveData changes are reported as BR._all. The method marks bit 0x2 and returns true so
        // that a rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRemarksTextChanged(MutableLiveData ViewModelRemarksLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCategoryChanged(MutableLiveData ViewModelSelectedReasonCategoryLiveData, int fieldId) {
        // Category changes set bit 0x1, which masks 0x31 and 0x37 pick up.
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
        // Returns false for ids other than fragment and view model.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((LearnersEnrollmentReasonFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((LearnersEnrollmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(LearnersEnrollmentReasonFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask tests 0x8, since the fragment is read at click time, so this bit alone
            // refreshes no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(LearnersEnrollmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model re-registers all three
            // observers and refreshes all three views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Each branch reads mFragment at click time. With no fragment set, the tap does nothing.
        switch(callbackArg_0) {
            case 1: {
                LearnersEnrollmentReasonFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.showReasonCategorySelector();
                }
                break;
            }
            case 2: {
                LearnersEnrollmentReasonFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.showCancelDialog();
                }
                break;
            }
            case 3: {
                LearnersEnrollmentReasonFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onNextClicked();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive mid-pass set bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LearnersEnrollmentViewModel viewModel = mViewModel;
        // display name of viewModel.getSelectedReasonCategoryLiveData().getValue()
        java.lang.String reasonCategoryDisplayName;
        // viewModel.getReasonLiveData().getValue()
        java.lang.String ViewModelGetReasonLiveDataValue;
        // viewModel.getRemarksLiveData().getValue()
        java.lang.String ViewModelGetRemarksLiveDataValue;

        // 0x37 combines the three LiveData bits with view model and invalidate-all. For example,
        // typing in the remarks field sets only 0x4: the 0x31 and 0x32 branches are skipped and
        // their values stay null unused, while the 0x34 branch reads the remarks text.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData viewModelSelectedReasonCategoryLiveData = null;
                if (viewModel != null) {
                    viewModelSelectedReasonCategoryLiveData = viewModel.getSelectedReasonCategoryLiveData();
                }
                // Moves the slot-0 observer onto the current category LiveData, so later
                // selections come back through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelSelectedReasonCategoryLiveData);

                LookupEntity viewModelSelectedReasonCategoryLiveDataValue = null;
                if (viewModelSelectedReasonCategoryLiveData != null) {
                    viewModelSelectedReasonCategoryLiveDataValue = (LookupEntity) viewModelSelectedReasonCategoryLiveData.getValue();
                }

                if (viewModelSelectedReasonCategoryLiveDataValue != null) {
                    // The category's display name is computed with the root view's context. When
                    // no category is selected, the label gets null text.
                    reasonCategoryDisplayName = viewModelSelectedReasonCategoryLiveDataValue.getDisplayName(getRoot().getContext());
                } else {
                    reasonCategoryDisplayName = null;
                }
            } else {
                reasonCategoryDisplayName = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData viewModelGetReasonLiveData = null;
                if (viewModel != null) {
                    viewModelGetReasonLiveData = viewModel.getReasonLiveData();
                }
                updateLiveDataRegistration(1, viewModelGetReasonLiveData);

                if (viewModelGetReasonLiveData != null) {
                    ViewModelGetReasonLiveDataValue = (java.lang.String) viewModelGetReasonLiveData.getValue();
                } else {
                    ViewModelGetReasonLiveDataValue = null;
                }
            } else {
                ViewModelGetReasonLiveDataValue = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData viewModelGetRemarksLiveData = null;
                if (viewModel != null) {
                    viewModelGetRemarksLiveData = viewModel.getRemarksLiveData();
                }
                updateLiveDataRegistration(2, viewModelGetRemarksLiveData);

                if (viewModelGetRemarksLiveData != null) {
                    ViewModelGetRemarksLiveDataValue = (java.lang.String) viewModelGetRemarksLiveData.getValue();
                } else {
                    ViewModelGetRemarksLiveDataValue = null;
                }
            } else {
                ViewModelGetRemarksLiveDataValue = null;
            }
        } else {
            ViewModelGetRemarksLiveDataValue = null;
            reasonCategoryDisplayName = null;
            ViewModelGetReasonLiveDataValue = null;
        }
        // Listeners and text watchers are installed only on full invalidation, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x20L) != 0) {
            this.reasonCategoryLayout.setOnClickListener(categoryClickListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
            this.nextButton.setOnClickListener(nextClickListener);
            // Only the after-change inverse listener is given, so every edit is pushed into the
            // reason LiveData.
            TextViewBindingAdapter.setTextWatcher(this.reasonEditText, null, null, null, reasonEditTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.remarksEditText, null, null, null, remarksEditTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.reasonCategoryValue, reasonCategoryDisplayName);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The adapter skips setText when the content is unchanged. This stops a typed
            // character, echoed back through the LiveData, from resetting the field or looping.
            TextViewBindingAdapter.setText(this.reasonEditText, ViewModelGetReasonLiveDataValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.remarksEditText, ViewModelGetRemarksLiveDataValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedReasonCategoryLiveData
        flag 1 (0x2L): viewModel.reasonLiveData
        flag 2 (0x4L): viewModel.remarksLiveData
        flag 3 (0x8L): fragment
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
