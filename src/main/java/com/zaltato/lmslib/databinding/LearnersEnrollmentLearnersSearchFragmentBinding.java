/*
 * Holds the views and bindable variables for the learners search layout. Its final fields are the
 * header, footer, list, empty-state and search-field views, each set once from the constructor.
 * The fragment and view model fields are left for a subclass to fill through the two abstract
 * setters. The static inflate() overloads build the layout and return it as this type.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.customviews.LMSEditText;
import com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentLearnersSearchFragment;
import com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentViewModel;

public abstract class LearnersEnrollmentLearnersSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView learnersRecyclerView;

  @NonNull
  public final LinearLayout noLearnersLayout;

  @NonNull
  public final LMSEditText searchEditText;

  /**
   * Both variables stay null until setFragment() or setViewModel() runs, and each getter returns
   * whatever was last stored.
   */
  @Bindable
  protected LearnersEnrollmentLearnersSearchFragment mFragment;

  @Bindable
  protected LearnersEnrollmentViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of their field names, not layout order, so a subclass must
   * pass each found view in this position. _localFieldCount is the number of observable fields the
   * subclass watches.
   */
  public LearnersEnrollmentLearnersSearchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout footerLayout, LinearLayout headerLayout,
      RecyclerView learnersRecyclerView, LinearLayout noLearnersLayout, LMSEditText searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.learnersRecyclerView = learnersRecyclerView;
    this.noLearnersLayout = noLearnersLayout;
    this.searchEditText = searchEditText;
  }

  /**
   * The subclass stores the fragment in mFragment and flags a rebind.
   */
  public abstract void setFragment(
      LearnersEnrollmentLearnersSearchFragment fragment);

  public LearnersEnrollmentLearnersSearchFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(
      LearnersEnrollmentViewModel viewModel);

  public LearnersEnrollmentViewModel getViewModel() {
    return mViewModel;
  }

  public static LearnersEnrollmentLearnersSearchFragmentBinding inflate(
      LayoutInflater inflater) {
    // Delegates to the two-argument overload, using the component from
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  public static LearnersEnrollmentLearnersSearchFragmentBinding inflate(
      LayoutInflater inflater, Object component) {
    return (LearnersEnrollmentLearnersSearchFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_learners_enrollment_learners_search, null, false, component);
  }
}
