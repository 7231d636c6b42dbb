/*
 * Declares the typed view fields and the two bindable variables of the dashboard layout, and
 * inflates that layout into a binding of this type. Both inflate methods end in
 * ViewDataBinding.inflateInternal. setViewModel and setFragment are left to a subclass, while the
 * getters return the protected fields those setters store.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.activities.LearningSummaryView;
import com.zaltato.lmslib.ui.customviews.LMSEditText;
import com.zaltato.lmslib.ui.dashboard.MyLearnersDashboardFragment;
import com.zaltato.lmslib.ui.dashboard.MyLearnersDashboardViewModel;

/**
 * Each view field is final and assigned once in the constructor, from views the subclass has
 * already found in the inflated layout.
 */
public abstract class MyLearnersDashboardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PieChart activitiesChart;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout learnersListLayout;

  @NonNull
  public final RecyclerView learnersRecyclerView;

  @NonNull
  public final LearningSummaryView learningSummaryView;

  @NonNull
  public final LinearLayout noLearnersLayout;

  @NonNull
  public final BarChart requestsChart;

  @NonNull
  public final LMSEditText searchEditText;

  @NonNull
  public final LinearLayout trainingSummaryLayout;

  /**
   * Protected so that subclass setters can store the view model their bindings read.
   */
  @Bindable
  protected MyLearnersDashboardViewModel mViewModel;

  @Bindable
  protected MyLearnersDashboardFragment mFragment;

  /**
   * _localFieldCount is the number of observable slots the subclass will register with the base
   * class.
   */
  public MyLearnersDashboardFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PieChart activitiesChart, LinearLayout contentContainer,
      LinearLayout headerLayout, RelativeLayout learnersListLayout,
      RecyclerView learnersRecyclerView, LearningSummaryView learningSummaryView,
      LinearLayout noLearnersLayout, BarChart requestsChart, LMSEditText searchEditText,
      LinearLayout trainingSummaryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitiesChart = activitiesChart;
    this.contentContainer = contentContainer;
    this.headerLayout = headerLayout;
    this.learnersListLayout = learnersListLayout;
    this.learnersRecyclerView = learnersRecyclerView;
    this.learningSummaryView = learningSummaryView;
    this.noLearnersLayout = noLearnersLayout;
    this.requestsChart = requestsChart;
    this.searchEditText = searchEditText;
    this.trainingSummaryLayout = trainingSummaryLayout;
  }

  public abstract void setViewModel(@Nullable MyLearnersDashboardViewModel viewModel);

  @Nullable
  public MyLearnersDashboardViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable MyLearnersDashboardFragment fragment);

  @Nullable
  public MyLearnersDashboardFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static MyLearnersDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent set for the app, if any.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyLearnersDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the caller must add the returned
    // root view to a container itself.
    return (MyLearnersDashboardFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout._lms_fragment_lms_my_learners_dashboard, null, false, component);
  }
}
