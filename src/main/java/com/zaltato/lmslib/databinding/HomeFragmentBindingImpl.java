/*
 * Implements the home fragment binding: the constructor maps 27 view slots from the inflated
 * hierarchy, builds fifteen click listeners that each carry a source id, and invalidates
 * everything. Setting the fragment or the view model records a dirty bit and requests a rebind,
 * and changes to the view model's selected-year LiveData arrive through onFieldChange as bit 0x1.
 * executeBindings takes and clears those bits, moves the LiveData observation to the current
 * model, formats the training year text and, on a full invalidation, attaches the listeners.
 * Clicks look up the fragment only when they happen, so with no fragment set a click does nothing.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearningActivityYear;
import com.zaltato.lmslib.generated.callback.OnClickListener;
import com.zaltato.lmslib.ui.activities.LearningSummaryView;
import com.zaltato.lmslib.ui.home.HomeFragment;
import com.zaltato.lmslib.ui.home.HomeViewModel;

/**
 * Binds HomeViewModel's selected year into the training year text and routes every clickable view
 * through one _internalCallbackOnClick switch, keyed by source id.
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding implements OnClickListener.Listener {

    // Includes
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id take slots 17 to 26 of the bindings array; slots 0 to 16 hold the
        // root, the year text and the clickable views, cast out by position in the constructor.
        sViewsWithIds.put(R.id.contentContainer,17);
        sViewsWithIds.put(R.id.pendingActionsLayout,18);
        sViewsWithIds.put(R.id.pendingActionsViewPager,19);
        sViewsWithIds.put(R.id.pendingActionsTabLayout,20);
        sViewsWithIds.put(R.id.trainingSummaryLayout,21);
        sViewsWithIds.put(R.id.learningSummaryView,22);
        sViewsWithIds.put(R.id.myTeamLayout,23);
        sViewsWithIds.put(R.id.teamMembersRecyclerView,24);
        sViewsWithIds.put(R.id.managerActionsLayout,25);
        sViewsWithIds.put(R.id.nonManagerActionsLayout,26);
    }

    // Variables and Bindings
    // Dirty bits: 0x1 selected year data, 0x2 fragment, 0x4 view model, 0x8 click listeners
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final Button actionButton10;
    @NonNull
    private final Button actionButton11;
    @NonNull
    private final Button actionButton12;
    @NonNull
    private final Button actionButton13;
    @NonNull
    private final Button actionButton14;
    @NonNull
    private final Button actionButton15;
    @NonNull
    private final Button actionButton16;
    /**
     * The only view whose content is computed here; the private buttons only receive click
     * listeners.
     */
    @NonNull
    private final TextView trainingYearText;
    @NonNull
    private final Button actionButton6;
    @NonNull
    private final Button actionButton7;
    @NonNull
    private final Button actionButton8;
    @NonNull
    private final Button actionButton9;
    /**
     * Each listener's numeric suffix is 80 plus the source id it forwards to
     * _internalCallbackOnClick, for example clickListener89 carries id 9 and opens surveys,
     * clickListener94 carries id 14.
     */
    @Nullable
    private final View.OnClickListener clickListener89;
    @Nullable
    private final View.OnClickListener clickListener87;
    @Nullable
    private final View.OnClickListener clickListener86;
    @Nullable
    private final View.OnClickListener clickListener94;
    @Nullable
    private final View.OnClickListener clickListener84;
    @Nullable
    private final View.OnClickListener clickListener92;
    @Nullable
    private final View.OnClickListener clickListener82;
    @Nullable
    private final View.OnClickListener clickListener90;
    @Nullable
    private final View.OnClickListener clickListener88;
    @Nullable
    private final View.OnClickListener clickListener85;
    @Nullable
    private final View.OnClickListener clickListener83;
    @Nullable
    private final View.OnClickListener clickListener95;
    @Nullable
    private final View.OnClickListener clickListener81;
    @Nullable
    private final View.OnClickListener clickListener93;
    @Nullable
    private final View.OnClickListener clickListener91;

    // Functions
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use, so a bit set on another
        // thread is visible here.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, but 0x8 alone passes both the 0xd text mask and
            // the 0x8 listener mask, so the following pass rebinds everything.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the only observed slot, holding the selected-year LiveData registered
        // in executeBindings; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((MutableLiveData<LearningActivityYear>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        if (BR.fragment == variableId) {
            setFragment((HomeFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable HomeFragment item) {
        // The fragment bit 0x2 drives no assignment. _internalCallbackOnClick reads mFragment at
        // click time, so a new fragment takes effect without reattaching listeners.
        this.mFragment = item;
        // Bits are ORed under the lock so they accumulate with changes that arrive before the next
        // executeBindings takes them.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged reaches observers of this binding, and requestRebind schedules
        // executeBindings rather than running it immediately.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel item) {
        // Bit 0x4 makes the next pass fetch this model's LiveData and move the observation to it,
        // dropping the previous model's.
        this.mViewModel = item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Source ids come from the constructor: 1 the pending actions more button, 2 the training
        // summary calendar button, 3 the training summary disclosure button, 4 the disclosure
        // indicator, and 5 to 15 action buttons 6 to 16 in order. Ids 11 to 14 repeat the handlers
        // of 5 to 8 and 15 repeats 10, so two button sets reach the same screens, with surveys
        // only on id 9.
        switch(sourceId) {
            case 1 :
            {
                // Copying mFragment into a local per click means a click before setFragment, or
                // after it is set to null, is ignored rather than throwing.
                HomeFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.openPendingActions();
                }
                return;
            }
            case 2 :
            {
                HomeFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.showYearSelector();
                }
                return;
            }
            case 3 :
            {
                HomeFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.openApprovals();
                }
                return;
            }
            case 4 :
            {
                HomeFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.openActivityList();
                }
                return;
            }
            case 5 :
            {
                HomeFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.openCourses();
                }
                return;
            }
            case 6 :
            {
                HomeFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.openSessions();
                }
                return;
            }
            case 7 :
            {
                HomeFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.openLeaveRequests();
                }
                return;
            }
            case 8 :
            {
                HomeFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.openRequestHistory();
                }
                return;
            }
            case 9 :
            {
                HomeFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.openSurveys();
                }
                return;
            }
            case 10 :
            {
                HomeFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.openCertificates();
                }
                return;
            }
            case 11 :
            {
                HomeFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.openCourses();
                }
                return;
            }
            case 12 :
            {
                HomeFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.openSessions();
                }
                return;
            }
            case 13 :
            {
                HomeFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.openLeaveRequests();
                }
                return;
            }
            case 14 :
            {
                HomeFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.openRequestHistory();
                }
                return;
            }
            case 15 :
            {
                HomeFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.openCertificates();
                }
                return;
            }
        }
    }
    /**
     * Called from onFieldChange for local field 0. Returning true lets the base class schedule a
     * rebind, and any field id other than BR._all returns false so no bind follows.
     */
    public final boolean onChangeViewModelData(MutableLiveData<LearningActivityYear> viewModelData, int fieldId) {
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
        // Start
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Set Variables
        HomeViewModel viewModelData = mViewModel;

        // Bindings
        LiveData<LearningActivityYear> viewModelDataGetSelectedLearningActivityYearViewModelGet = null;
        String viewModelDataSelectedYearDisplayNameTrainingYearTextResourcesGetStringStringLmsLabelCompletedForJavaLangString = null;
        LearningActivityYear viewModelDataGetSelectedLearningActivityYearViewModelGetF = null;

        // Process (Binding Variables, Logic)
        if ((dirtyFlags & 0xdL) != 0) {
            // With no view model the LiveData stays null, the registration below drops any earlier
            // observation, and the text is formatted with a null display name.
            if(viewModelData != null) {
                viewModelDataGetSelectedLearningActivityYearViewModelGet = viewModelData.getSelectedLearningActivityYearLiveData();
            }

            // Registering on every qualifying pass keeps slot 0 pointed at the current model's
            // LiveData, so later value changes come back through onFieldChange.
            updateLiveDataRegistration(0, viewModelDataGetSelectedLearningActivityYearViewModelGet);

            if(viewModelDataGetSelectedLearningActivityYearViewModelGet != null) {
                viewModelDataGetSelectedLearningActivityYearViewModelGetF = viewModelDataGetSelectedLearningActivityYearViewModelGet.getValue();
            }

            // getDisplayName needs a Context and is given the root view's; with no selected year
            // the name stays null.
            String viewModelDataSelectedYearDisplayName = viewModelDataGetSelectedLearningActivityYearViewModelGetF == null ? null : viewModelDataGetSelectedLearningActivityYearViewModelGetF.getDisplayName(this.getRoot().getContext());
            // The total training year string resource is the format, and the display name,
            // possibly null, is its only argument.
            viewModelDataSelectedYearDisplayNameTrainingYearTextResourcesGetStringStringLmsLabelCompletedForJavaLangString = String.format(this.trainingYearText.getResources().getString(R.string._lms_label_total_training_year), viewModelDataSelectedYearDisplayName);
        }

        // Assignments
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are final and only need attaching once, and the constructor's
            // invalidateAll guarantees this block runs on the first pass.
            this.disclosureIndicatorButton.setOnClickListener(this.clickListener84);
            this.actionButton10.setOnClickListener(this.clickListener89);
            this.actionButton11.setOnClickListener(this.clickListener90);
            this.actionButton12.setOnClickListener(this.clickListener91);
            this.actionButton13.setOnClickListener(this.clickListener92);
            this.actionButton14.setOnClickListener(this.clickListener93);
            this.actionButton15.setOnClickListener(this.clickListener94);
            this.actionButton16.setOnClickListener(this.clickListener95);
            this.actionButton6.setOnClickListener(this.clickListener85);
            this.actionButton7.setOnClickListener(this.clickListener86);
            this.actionButton8.setOnClickListener(this.clickListener87);
            this.actionButton9.setOnClickListener(this.clickListener88);
            this.pendingActionsMoreButton.setOnClickListener(this.clickListener81);
            this.trainingSummaryCalendarButton.setOnClickListener(this.clickListener82);
            this.trainingSummaryDisclosureIndicatorButton.setOnClickListener(this.clickListener83);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // Runs when the year data, the view model or a full invalidation is pending, since 0xd
            // is 0x1, 0x4 and 0x8; a fragment-only change, flags 0x2, skips both this and the
            // listener block.
            TextViewBindingAdapter.setText(this.trainingYearText, viewModelDataSelectedYearDisplayNameTrainingYearTextResourcesGetStringStringLmsLabelCompletedForJavaLangString);
        }
    }

    // Constructor
    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the bindings array size, one slot per index 0 to 26 used below and in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the observed LiveData; each cast takes a superclass view
        // from its slot, so slot 1 is the pending actions more button and slot 5 the disclosure
        // indicator.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[17]
            , (ImageButton) bindings[5]
            , (LearningSummaryView) bindings[22]
            , (GridLayout) bindings[25]
            , (RelativeLayout) bindings[23]
            , (GridLayout) bindings[26]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[1]
            , (TabLayout) bindings[20]
            , (ViewPager2) bindings[19]
            , (RecyclerView) bindings[24]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[4]
            , (LinearLayout) bindings[21]
        );
        // -1 marks every bit pending while the fields are assigned; invalidateAll at the end
        // replaces it with 0x8 and schedules the first bind.
        this.mDirtyFlags = -1L;
        // Tags are cleared once each view is captured into a field; setRootTag below then marks
        // the root as belonging to this binding.
        this.disclosureIndicatorButton.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.actionButton10 = (Button) bindings[10];
        this.actionButton10.setTag(null);
        this.actionButton11 = (Button) bindings[11];
        this.actionButton11.setTag(null);
        this.actionButton12 = (Button) bindings[12];
        this.actionButton12.setTag(null);
        this.actionButton13 = (Button) bindings[13];
        this.actionButton13.setTag(null);
        this.actionButton14 = (Button) bindings[14];
        this.actionButton14.setTag(null);
        this.actionButton15 = (Button) bindings[15];
        this.actionButton15.setTag(null);
        this.actionButton16 = (Button) bindings[16];
        this.actionButton16.setTag(null);
        this.trainingYearText = (TextView) bindings[2];
        this.trainingYearText.setTag(null);
        this.actionButton6 = (Button) bindings[6];
        this.actionButton6.setTag(null);
        this.actionButton7 = (Button) bindings[7];
        this.actionButton7.setTag(null);
        this.actionButton8 = (Button) bindings[8];
        this.actionButton8.setTag(null);
        this.actionButton9 = (Button) bindings[9];
        this.actionButton9.setTag(null);
        this.pendingActionsMoreButton.setTag(null);
        this.trainingSummaryCalendarButton.setTag(null);
        this.trainingSummaryDisclosureIndicatorButton.setTag(null);
        setRootTag(root);
        // Listeners are built after every view is assigned and before invalidateAll, because the
        // pass it schedules attaches them.
        this.clickListener89 = new OnClickListener(this, 9);
        this.clickListener87 = new OnClickListener(this, 7);
        this.clickListener86 = new OnClickListener(this, 6);
        this.clickListener94 = new OnClickListener(this, 14);
        this.clickListener84 = new OnClickListener(this, 4);
        this.clickListener92 = new OnClickListener(this, 12);
        this.clickListener82 = new OnClickListener(this, 2);
        this.clickListener90 = new OnClickListener(this, 10);
        this.clickListener88 = new OnClickListener(this, 8);
        this.clickListener85 = new OnClickListener(this, 5);
        this.clickListener83 = new OnClickListener(this, 3);
        this.clickListener95 = new OnClickListener(this, 15);
        this.clickListener81 = new OnClickListener(this, 1);
        this.clickListener93 = new OnClickListener(this, 13);
        this.clickListener91 = new OnClickListener(this, 11);
        invalidateAll();
    }
}
