/*
 * Connects a self-enrollment form to a SelfEnrollmentViewModel and a SelfEnrollmentFragment. A
 * label shows the chosen reason category's display name, two edit texts stay in two-way sync with
 * the view model's reason and remarks live data, and three views forward clicks to fragment
 * methods. Each change sets a bit in mDirtyFlags, and requestRebind schedules executeBindings.
 * That pass clears the flags under the lock and refreshes only the views whose bits are set. The
 * live data objects are observed under local field ids 0, 1 and 2, which onFieldChange turns back
 * into bits 0x1, 0x2 and 0x4.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.EnrollmentReasonCategory;
import com.zaltato.lmslib.generated.callback.OnClickListener;
import com.zaltato.lmslib.ui.enrollment.SelfEnrollmentFragment;
import com.zaltato.lmslib.ui.enrollment.SelfEnrollmentViewModel;

public class SelfEnrollmentFragmentBindingImpl extends SelfEnrollmentFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 9 of the bindings array hold the header, reason category label and footer
        // views, which are found by id and carry no expressions; slots 0 to 6 are the views with
        // bindings, located by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 7);
        sViewsWithIds.put(R.id.reasonCategoryLabel, 8);
        sViewsWithIds.put(R.id.footerLayout, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final Button mboundView5;
    @NonNull
    private final Button mboundView6;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallback18;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback20;
    // two-way binding listeners
    private InverseBindingListener reasonEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.reasonLiveData
            String text = TextViewBindingAdapter.getTextString(reasonEditText);
            // viewModel.reasonLiveData
            MutableLiveData<String> viewModelReasonLiveDataValue = null;
            // viewModel
            SelfEnrollmentViewModel viewModel = mViewModel;
            // viewModel.reasonLiveData != null
            boolean viewModelReasonLiveDataJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // If there is no view model, or its reason live data is null, the typed text is
            // dropped and nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelReasonLiveDataValue = viewModel.getReasonLiveData();

                viewModelReasonLiveDataJavaLangObjectNull = (viewModelReasonLiveDataValue) != (null);
                if (viewModelReasonLiveDataJavaLangObjectNull) {

                    // setValue must be called on the main thread. The new value reaches the
                    // observer registered under id 1, sets bit 0x2 and binds the same text back
                    // into the field, where TextViewBindingAdapter.setText skips unchanged text,
                    // so the cycle ends there.
                    viewModelReasonLiveDataValue.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener remarksEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back as the reason listener, but for the remarks edit text and
        // viewModel.remarksLiveData, observed under id 2 and bit 0x4; a null view model or live
        // data drops the text.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.remarksLiveData
            String text = TextViewBindingAdapter.getTextString(remarksEditText);
            // viewModel.remarksLiveData
            MutableLiveData<String> viewModelRemarksLiveDataValue = null;
            // viewModel.remarksLiveData != null
            boolean viewModelRemarksLiveDataJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SelfEnrollmentViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRemarksLiveDataValue = viewModel.getRemarksLiveData();

                viewModelRemarksLiveDataJavaLangObjectNull = (viewModelRemarksLiveDataValue) != (null);
                if (viewModelRemarksLiveDataJavaLangObjectNull) {

                    viewModelRemarksLiveDataValue.setValue(text);
                }
            }
        }
    };
    /**
     * Bits: 0x1 selected category live data, 0x2 reason live data, 0x4 remarks live data, 0x8
     * fragment, 0x10 view model, 0x20 refresh everything. Every bit starts set, and the
     * constructor's invalidateAll replaces them with 0x20.
     */
    private long mDirtyFlags = -1L;

    public SelfEnrollmentFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 to 9: the seven views with bindings plus the three ids listed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SelfEnrollmentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields tracked by the base class, matching the three
        // updateLiveDataRegistration ids used in executeBindings.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find this view; the same is done for every bound view
        // below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.reasonEditText.setTag(null);
        this.remarksEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 1);
        mCallback19 = new OnClickListener(this, 2);
        mCallback20 = new OnClickListener(this, 3);
        // Called last so the first binding pass, with only 0x20 set, sees every view field and
        // click callback already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone is enough because every mask tested in
                // executeBindings includes it, so all texts, listeners and watchers are bound
                // again.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including 0x8 from setFragment, even though no view
            // refresh depends on that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false without touching state; a known id with an object of
        // the wrong type throws ClassCastException at the cast.
        if (BR.fragment == variableId) {
            setFragment((SelfEnrollmentFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SelfEnrollmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable SelfEnrollmentFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings contains 0x8. The fragment is read from mFragment only
            // when a click arrives, so replacing it needs no view refresh.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SelfEnrollmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of the 0x31, 0x32 and 0x34 masks, so a new view model makes the next
            // pass read all three of its live data objects and move the observers to them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, and each cast matches the
        // live data type registered under that id; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedReasonCategoryLiveData((MutableLiveData<EnrollmentReasonCategory>) object, fieldId);
            case 1 :
                return onChangeViewModelReasonLiveData((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelRemarksLiveData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedReasonCategoryLiveData(MutableLiveData<EnrollmentReasonCategory> ViewModelSelectedReasonCategoryLiveData, int fieldId) {
        // Live data changes arrive as whole-object changes, BR._all. Returning true tells the base
        // class to schedule a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReasonLiveData(MutableLiveData<String> ViewModelReasonLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarksLiveData(MutableLiveData<String> ViewModelRemarksLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags inside one lock means a change that lands during this
            // pass sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelRemarksLiveData = null;
        LiveData<String> viewModelReasonLiveData = null;
        String viewModelSelectedReasonCategoryLiveDataDisplayName = null;
        LiveData<EnrollmentReasonCategory> viewModelSelectedReasonCategoryLiveData = null;
        String viewModelRemarksLiveDataValue = null;
        String viewModelReasonLiveDataValue = null;
        EnrollmentReasonCategory viewModelSelectedReasonCategoryLiveDataValue = null;
        SelfEnrollmentViewModel viewModel = mViewModel;

        // 0x37 is every bit except the fragment bit. Example: typing into the reason field sets
        // only 0x2, so only the 0x32 block below runs and the category and remarks live data are
        // not read.
        if ((dirtyFlags & 0x37L) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedReasonCategoryLiveData
                            viewModelSelectedReasonCategoryLiveData = viewModel.getSelectedReasonCategoryLiveData();
                        }
                    // Called even when the live data is null, so a cleared view model drops the
                    // observer left on its old live data; live data is observed only once a
                    // lifecycle owner has been set on the binding.
                    updateLiveDataRegistration(0, viewModelSelectedReasonCategoryLiveData);

                    if (viewModelSelectedReasonCategoryLiveData != null) {
                        // read viewModel.selectedReasonCategoryLiveData.value
                        viewModelSelectedReasonCategoryLiveDataValue = viewModelSelectedReasonCategoryLiveData.getValue();
                    }

                        // A null category value leaves the display name null, and setText then
                        // shows an empty label.
                        if (viewModelSelectedReasonCategoryLiveDataValue != null) {
                            // read viewModel.selectedReasonCategoryLiveData.value.getDisplayName(getRoot().getContext())
                            viewModelSelectedReasonCategoryLiveDataDisplayName = viewModelSelectedReasonCategoryLiveDataValue.getDisplayName(getRoot().getContext());
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.reasonLiveData
                            viewModelReasonLiveData = viewModel.getReasonLiveData();
                        }
                    updateLiveDataRegistration(1, viewModelReasonLiveData);

                    if (viewModelReasonLiveData != null) {
                        // read viewModel.reasonLiveData.value
                        viewModelReasonLiveDataValue = viewModelReasonLiveData.getValue();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.remarksLiveData
                            viewModelRemarksLiveData = viewModel.getRemarksLiveData();
                        }
                    updateLiveDataRegistration(2, viewModelRemarksLiveData);

                    if (viewModelRemarksLiveData != null) {
                        // read viewModel.remarksLiveData.value
                        viewModelRemarksLiveDataValue = viewModelRemarksLiveData.getValue();
                    }
                }
        }
        // 0x20 is set only by invalidateAll, so listeners and watchers are attached on the first
        // pass and again after each later invalidateAll; setTextWatcher keeps one watcher per
        // view, replacing the earlier one rather than adding another.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback18);
            this.mboundView5.setOnClickListener(mCallback19);
            this.mboundView6.setOnClickListener(mCallback20);
            TextViewBindingAdapter.setTextWatcher(this.reasonEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, reasonEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.remarksEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, remarksEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelSelectedReasonCategoryLiveDataDisplayName);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // When the value came from the user's own typing it matches the field, and setText
            // leaves the field and its cursor alone.
            TextViewBindingAdapter.setText(this.reasonEditText, viewModelReasonLiveDataValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.remarksEditText, viewModelRemarksLiveDataValue);
        }
    }
    // click dispatch: 1 = category row, 2 = first footer button, 3 = second footer button
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Source ids come from the constructor: 1 is mboundView1, 2 is mboundView5 and 3 is
        // mboundView6, which call showReasonCategoryPicker, confirmCancelRequest and submitRequest
        // respectively.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                SelfEnrollmentFragment fragment = mFragment;
                // With no fragment set, the click does nothing.
                if (fragment != null) {
                    fragment.showReasonCategoryPicker();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SelfEnrollmentFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.confirmCancelRequest();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                SelfEnrollmentFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.submitRequest();
                }
                break;
            }
        }
    }
}
