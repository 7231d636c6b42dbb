/*
 * Declares the binding for the home fragment layout: fourteen non-null view references that the
 * constructor fills once, plus two bindable variables, the hosting HomeFragment and a
 * HomeViewModel. The setters for those variables are left abstract, so a subclass decides how a
 * change marks state and triggers a rebind. Callers get an instance from the static inflate
 * methods, which inflate the layout with no parent and cast the result, and then set the two
 * variables.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.activities.LearningSummaryView;
import com.zaltato.lmslib.ui.home.HomeFragment;
import com.zaltato.lmslib.ui.home.HomeViewModel;

/**
 * The views are public and final so callers can set up adapters, pagers and tabs directly, while
 * the year text and click handling run through the bindable variables in HomeFragmentBindingImpl.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {

    // Variables
    @Bindable
    protected HomeFragment mFragment;
    /**
     * Stays null until setViewModel is called; the subclass tolerates that by leaving the year
     * data unobserved.
     */
    @Bindable
    protected HomeViewModel mViewModel;

    // Bindings
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final ImageButton disclosureIndicatorButton;
    @NonNull
    public final LearningSummaryView learningSummaryView;
    @NonNull
    public final GridLayout managerActionsLayout;
    @NonNull
    public final RelativeLayout myTeamLayout;
    @NonNull
    public final GridLayout nonManagerActionsLayout;
    @NonNull
    public final LinearLayout pendingActionsLayout;
    @NonNull
    public final TextView pendingActionsMoreButton;
    @NonNull
    public final TabLayout pendingActionsTabLayout;
    @NonNull
    public final ViewPager2 pendingActionsViewPager;
    @NonNull
    public final RecyclerView teamMembersRecyclerView;
    @NonNull
    public final ImageButton trainingSummaryCalendarButton;
    @NonNull
    public final ImageButton trainingSummaryDisclosureIndicatorButton;
    @NonNull
    public final LinearLayout trainingSummaryLayout;

    // Interface
    public abstract void setFragment(HomeFragment item);

    /**
     * Returns whatever setFragment last stored, possibly null; the click dispatch in the subclass
     * reads this same field when a click happens.
     */
    public HomeFragment getFragment() {
        return mFragment;
    }

    /**
     * Implementations store the model and flag it dirty so the next bind fetches its selected-year
     * LiveData.
     */
    public abstract void setViewModel(HomeViewModel item);

    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    // Constructor
    public HomeFragmentBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        LinearLayout _contentContainer,
        ImageButton _disclosureIndicatorButton,
        LearningSummaryView _learningSummaryView,
        GridLayout _managerActionsLayout,
        RelativeLayout _myTeamLayout,
        GridLayout _nonManagerActionsLayout,
        LinearLayout _pendingActionsLayout,
        TextView _pendingActionsMoreButton,
        TabLayout _pendingActionsTabLayout,
        ViewPager2 _pendingActionsViewPager,
        RecyclerView _teamMembersRecyclerView,
        ImageButton _trainingSummaryCalendarButton,
        ImageButton _trainingSummaryDisclosureIndicatorButton,
        LinearLayout _trainingSummaryLayout
    ) {
        // The local field count tells the base class how many observable slots to track;
        // HomeFragmentBindingImpl passes one, for the selected-year LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = _contentContainer;
        this.disclosureIndicatorButton = _disclosureIndicatorButton;
        this.learningSummaryView = _learningSummaryView;
        this.managerActionsLayout = _managerActionsLayout;
        this.myTeamLayout = _myTeamLayout;
        this.nonManagerActionsLayout = _nonManagerActionsLayout;
        this.pendingActionsLayout = _pendingActionsLayout;
        this.pendingActionsMoreButton = _pendingActionsMoreButton;
        this.pendingActionsTabLayout = _pendingActionsTabLayout;
        this.pendingActionsViewPager = _pendingActionsViewPager;
        this.teamMembersRecyclerView = _teamMembersRecyclerView;
        this.trainingSummaryCalendarButton = _trainingSummaryCalendarButton;
        this.trainingSummaryDisclosureIndicatorButton = _trainingSummaryDisclosureIndicatorButton;
        this.trainingSummaryLayout = _trainingSummaryLayout;
    }

    // Inflation
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component from DataBindingUtil, which is null unless one was
        // set application-wide.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToParent false, so the caller must add the
        // returned root to a container itself; the cast holds because this layout maps to this
        // binding type.
        return (HomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_lms_home, null, false, component);
    }
}
