/*
 * Exposes the views of the learners' calendar layout as public fields, among them a calendar view,
 * two recycler views, a search field and several containers. It also holds the
 * MyLearnersCalendarViewModel bound to that layout. The static inflate methods create an instance
 * from the calendar layout resource. A subclass supplies the views through the constructor and
 * defines setViewModel, whose value getViewModel reads back.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendarview.CalendarView;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.calendar.MyLearnersCalendarViewModel;
import com.zaltato.lmslib.ui.customviews.LMSEditText;

public abstract class MyLearnersCalendarFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView eventsRecyclerView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout learnersListLayout;

  @NonNull
  public final RecyclerView learnersRecyclerView;

  @NonNull
  public final LinearLayout noLearnersLayout;

  @NonNull
  public final LMSEditText searchEditText;

  @NonNull
  public final LinearLayout tabLayoutContainer;

  /**
   * Null until setViewModel runs, and getViewModel returns it as last set.
   */
  @Bindable
  protected MyLearnersCalendarViewModel mViewModel;

  /**
   * Only this constructor assigns the final view fields, so they refer to the views of one
   * inflated hierarchy for the binding's whole life.
   */
  public MyLearnersCalendarFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarView calendarView, RecyclerView eventsRecyclerView,
      LinearLayout headerLayout, RelativeLayout learnersListLayout,
      RecyclerView learnersRecyclerView, LinearLayout noLearnersLayout, LMSEditText searchEditText,
      LinearLayout tabLayoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.eventsRecyclerView = eventsRecyclerView;
    this.headerLayout = headerLayout;
    this.learnersListLayout = learnersListLayout;
    this.learnersRecyclerView = learnersRecyclerView;
    this.noLearnersLayout = noLearnersLayout;
    this.searchEditText = searchEditText;
    this.tabLayoutContainer = tabLayoutContainer;
  }

  /**
   * Delegates using DataBindingUtil's default component, which is null unless one was set
   * app-wide.
   */
  public static MyLearnersCalendarFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MyLearnersCalendarFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null parent and false for attach leaves the root detached, so the caller must
    // place getRoot() into its container.
    return (MyLearnersCalendarFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_my_learners_calendar, null, false, component);
  }

  public abstract void setViewModel(MyLearnersCalendarViewModel viewModel);

  public MyLearnersCalendarViewModel getViewModel() {
    return mViewModel;
  }
}
