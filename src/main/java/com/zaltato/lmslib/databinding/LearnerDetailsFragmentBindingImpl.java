/*
 * Concrete binding for the learner details screen. It fills the avatar and three profile texts
 * from the learner details and builds a view-as-of-year label from the view model's selected year.
 * It also routes seven clickable views to fragment actions. Each setter ORs a bit into mDirtyFlags
 * and requests a rebind. The selected-year LiveData is registered as observed slot 0, so its
 * emissions set bit 0x1 through onFieldChange. executeBindings takes and clears the mask, derives
 * two extra bits from whether a year is selected, then updates only the views whose inputs
 * changed.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

public class LearnerDetailsFragmentBindingImpl extends LearnerDetailsFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression land in fixed slots 13 to 18. Slot 0 is
        // the root, and slots 1 to 12 hold the views that bind data or clicks.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 13);
        sViewsWithIds.put(R.id.trainingSummaryLayout, 14);
        sViewsWithIds.put(R.id.learningSummaryView, 15);
        sViewsWithIds.put(R.id.teamLayout, 16);
        sViewsWithIds.put(R.id.teamMembersRecyclerView, 17);
        sViewsWithIds.put(R.id.managerActionsLayout, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView10;
    @NonNull
    private final android.widget.Button mboundView11;
    @NonNull
    private final android.widget.Button mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageButton mboundView9;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public LearnerDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots cover indices 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LearnerDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observable slot, which is used for the
        // selected-year LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (com.zaltato.lmslib.ui.activities.LearningSummaryView) bindings[15]
            , (android.widget.GridLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            );
        this.avatarImage.setTag(null);
        this.disclosureIndicatorButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.ImageButton) bindings[9];
        this.mboundView9.setTag(null);
        this.trackLearningLayout.setTag(null);
        this.trainingSummaryCalendarButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 6);
        mCallback37 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 4);
        mCallback35 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 7);
        mCallback38 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 5);
        mCallback36 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 3);
        mCallback34 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        // Setting bit 0x10 makes the first pass fill every view and attach all seven listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is enough, since every mask tested in executeBindings (0x14, 0x19
                // and 0x10) includes it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Three ids are recognised here; any other id leaves variableSet false.
        if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.activities.LearnerDetailsFragment) variable);
        }
        else if (BR.learnerProfileDetails == variableId) {
            setLearnerProfileDetails((com.zaltato.lmslib.data.models.LearnerProfileDetails) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaltato.lmslib.ui.activities.LearnersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.activities.LearnerDetailsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Fragment bit 0x2 appears in no executeBindings mask, because the fragment is only
            // read inside click handling.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setLearnerProfileDetails(@Nullable com.zaltato.lmslib.data.models.LearnerProfileDetails LearnerProfileDetails) {
        this.mLearnerProfileDetails = LearnerProfileDetails;
        synchronized(this) {
            // Bit 0x4 falls under mask 0x14, which refreshes the avatar and the three profile
            // texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.learnerProfileDetails);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zaltato.lmslib.ui.activities.LearnersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls under mask 0x19, so a new view model has its selected-year LiveData
            // re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered in executeBindings through
                // updateLiveDataRegistration(0, ...).
                return onChangeViewModel((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(androidx.lifecycle.MutableLiveData ViewModelData, int fieldId) {
        // Only a whole-value change (BR._all) counts. Returning true lets the base class schedule
        // a rebind, and bit 0x1 makes the next pass rebuild the year label.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The ids map to views as wired in executeBindings: 1 the calendar button, 2 the
        // disclosure button, 3 the track-learning layout, 4 mboundView9, 5 mboundView10, 6
        // mboundView11 and 7 mboundView12. Ids 2 and 4 both open the edit action, and ids 3 and 5
        // both open the learner summary.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                // Fragment
                com.zaltato.lmslib.ui.activities.LearnerDetailsFragment Fragment = mFragment;



                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {




                    Fragment.navigateToManagerActions();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                // Fragment
                com.zaltato.lmslib.ui.activities.LearnerDetailsFragment Fragment = mFragment;



                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {




                    Fragment.navigateToEdit();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                // Fragment
                com.zaltato.lmslib.ui.activities.LearnerDetailsFragment Fragment = mFragment;



                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {




                    Fragment.navigateToEdit();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                // Fragment
                com.zaltato.lmslib.ui.activities.LearnerDetailsFragment Fragment = mFragment;



                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {




                    Fragment.navigateToTracking();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                // Fragment
                com.zaltato.lmslib.ui.activities.LearnerDetailsFragment Fragment = mFragment;



                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {




                    Fragment.navigateToLearnerSummary();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                // Fragment
                com.zaltato.lmslib.ui.activities.LearnerDetailsFragment Fragment = mFragment;



                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {




                    Fragment.navigateToLearnerSummary();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                // Fragment
                com.zaltato.lmslib.ui.activities.LearnerDetailsFragment Fragment = mFragment;



                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {




                    Fragment.showYearSelector();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock lets a change that arrives mid-pass set
            // its bit again and trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String learnerProfileDetailsDocumentUrl = null;
        androidx.lifecycle.LiveData viewModelSelectedLearningActivityYearLiveData = null;
        com.zaltato.lmslib.data.models.LearningActivityYear viewModelSelectedLearningActivityYear = null;
        boolean viewModelSelectedLearningActivityYearJavaLangObjectNull = false;
        java.lang.String viewModelSelectedLearningActivityYearDisplayName = null;
        java.lang.String mboundView5AndroidStringViewAsOfYearYes1 = null;
        java.lang.String learnerProfileDetailsDepartmentName = null;
        com.zaltato.lmslib.ui.activities.LearnersViewModel viewModel = mViewModel;
        java.lang.String learnerProfileDetailsPositionTitle = null;
        java.lang.String learnerProfileDetailsLearnerName = null;
        com.zaltato.lmslib.data.models.LearnerProfileDetails learnerProfileDetails = mLearnerProfileDetails;

        // Mask 0x14 means the learner profile details changed (0x4) or everything was invalidated
        // (0x10). With null details, the four strings stay null.
        if ((dirtyFlags & 0x14L) != 0) {



                if (learnerProfileDetails != null) {
                    learnerProfileDetailsDocumentUrl = learnerProfileDetails.getDocumentURL();
                    learnerProfileDetailsDepartmentName = learnerProfileDetails.getDepartmentName();
                    learnerProfileDetailsPositionTitle = learnerProfileDetails.getPosition();
                    learnerProfileDetailsLearnerName = learnerProfileDetails.getLearnerName();
                }
        }

        // Mask 0x19 means the selected-year LiveData emitted (0x1), the view model was replaced
        // (0x8) or everything was invalidated (0x10).
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedLearningActivityYear
                    viewModelSelectedLearningActivityYearLiveData = viewModel.getSelectedLearningActivityYearLiveData();
                }
                // This is called even with null, so the registration in slot 0 follows the current
                // view model's LiveData rather than a previous one.
                updateLiveDataRegistration(0, viewModelSelectedLearningActivityYearLiveData);


            // A null view model or an empty LiveData leaves the year null, which is then treated
            // as no selection.
            if (viewModelSelectedLearningActivityYearLiveData != null) {
                // read viewModel.selectedLearningActivityYear.getValue()
                viewModelSelectedLearningActivityYear = (com.zaltato.lmslib.data.models.LearningActivityYear) viewModelSelectedLearningActivityYearLiveData.getValue();
            }


            // read (viewModel.selectedLearningActivityYear.getValue()) == (null)
            viewModelSelectedLearningActivityYearJavaLangObjectNull = ((viewModelSelectedLearningActivityYear) == (null));
            // This repeats the outer test. It records in the local mask which branch applies: 0x40
            // for no year and 0x20 for a selected year.
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelSelectedLearningActivityYearJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // The display name needs a Context, taken from the root view, and is only computed when
        // bit 0x20 says a year is selected.
        if ((dirtyFlags & 0x20L) != 0 && viewModelSelectedLearningActivityYear != null) {
                viewModelSelectedLearningActivityYearDisplayName = viewModelSelectedLearningActivityYear.getDisplayName(getRoot().getContext());
        }

        if ((dirtyFlags & 0x19L) != 0) {

                // an empty year label when no year is selected
                mboundView5AndroidStringViewAsOfYearYes1 = viewModelSelectedLearningActivityYearJavaLangObjectNull ? "" : viewModelSelectedLearningActivityYearDisplayName;
                // The chosen text, either a display name or the empty string, becomes the argument
                // of the _lms_label_view_as_of_year format. With no year selected, the label is
                // that format filled with an empty argument.
                mboundView5AndroidStringViewAsOfYearYes1 = java.lang.String.format(this.mboundView5.getResources().getString(R.string._lms_label_view_as_of_year), mboundView5AndroidStringViewAsOfYearYes1);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The avatar adapter receives the profile's document URL; null details pass null, as
            // do the three texts below.
            com.zaltato.lmslib.ui.common.BindingAdaptersKt.loadAvatarImage(this.avatarImage, learnerProfileDetailsDocumentUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, learnerProfileDetailsLearnerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, learnerProfileDetailsDepartmentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, learnerProfileDetailsPositionTitle);
        }
        // The listeners are final, so they are attached only on invalidate-all and stay in place
        // through later passes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.disclosureIndicatorButton.setOnClickListener(mCallback35);
            this.mboundView10.setOnClickListener(mCallback38);
            this.mboundView11.setOnClickListener(mCallback39);
            this.mboundView12.setOnClickListener(mCallback40);
            this.mboundView9.setOnClickListener(mCallback37);
            this.trackLearningLayout.setOnClickListener(mCallback36);
            this.trainingSummaryCalendarButton.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // This uses the same mask as the label computation, so the label view changes only
            // when the year, the view model or invalidate-all triggered it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringViewAsOfYearYes1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedLearningActivityYear
        flag 1 (0x2L): fragment
        flag 2 (0x4L): learnerProfileDetails
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.selectedLearningActivityYear.getValue() != null
        flag 6 (0x40L): viewModel.selectedLearningActivityYear.getValue() == null
    flag mapping end*/
}
