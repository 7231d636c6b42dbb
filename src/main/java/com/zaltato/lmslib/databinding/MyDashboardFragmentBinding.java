/*
 * Holds direct references to the dashboard layout's pie chart, bar chart, learning summary view
 * and two linear layouts, along with the fragment and view model bound to that layout. The static
 * inflate methods build an instance from the dashboard layout resource. A subclass fills the view
 * fields through the constructor and decides how setFragment and setViewModel refresh the views,
 * while the getters read the stored values back.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.activities.LearningSummaryView;
import com.zaltato.lmslib.ui.dashboard.MyDashboardFragment;
import com.zaltato.lmslib.ui.dashboard.MyDashboardViewModel;

public abstract class MyDashboardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PieChart activitiesChart;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LearningSummaryView learningSummaryView;

  @NonNull
  public final BarChart requestsChart;

  @NonNull
  public final LinearLayout trainingSummaryLayout;

  /**
   * Stays null until setFragment runs, and getFragment returns whatever was last set.
   */
  @Bindable
  protected MyDashboardFragment mFragment;

  @Bindable
  protected MyDashboardViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources it may track. The subclass
   * passes 1, for the selected-year LiveData.
   */
  public MyDashboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PieChart activitiesChart, LinearLayout contentContainer,
      LearningSummaryView learningSummaryView, BarChart requestsChart,
      LinearLayout trainingSummaryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitiesChart = activitiesChart;
    this.contentContainer = contentContainer;
    this.learningSummaryView = learningSummaryView;
    this.requestsChart = requestsChart;
    this.trainingSummaryLayout = trainingSummaryLayout;
  }

  /**
   * Delegates using DataBindingUtil's default component, which is null unless one was set
   * app-wide.
   */
  public static MyDashboardFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MyDashboardFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToParent false, so the root stays detached and the
    // caller must add getRoot() to its own container.
    return (MyDashboardFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_lms_my_dashboard, null, false, component);
  }

  public abstract void setFragment(MyDashboardFragment fragment);

  public MyDashboardFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(MyDashboardViewModel viewModel);

  public MyDashboardViewModel getViewModel() {
    return mViewModel;
  }
}
