/*
 * Declares the abstract binding for the learners search layout. A subclass constructor hands in
 * the five views, and its setters fill the two @Bindable fields. The static inflate overloads
 * build an instance from R.layout._lms_fragment_new_request_learners_search through
 * ViewDataBinding.inflateInternal.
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
import com.zaltato.lmslib.ui.requests.NewRequestLearnersSearchFragment;
import com.zaltato.lmslib.ui.requests.NewRequestViewModel;

/**
 * Binding for the new request's learners search layout. The five view fields are fixed at construction and never
 * reassigned. The fragment and view model can change later through the abstract setters.
 */
public abstract class NewRequestLearnersSearchFragmentBinding extends ViewDataBinding {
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
   * Read when a click happens, not when it is set, so clicks always reach the fragment held at
   * that moment.
   */
  @Bindable
  protected NewRequestLearnersSearchFragment mFragment;

  @Bindable
  protected NewRequestViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The views must come
   * in the order of the parameters, since each is stored under the matching name.
   */
  public NewRequestLearnersSearchFragmentBinding(Object _bindingComponent, View _root,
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
   * The implementation stores the fragment in mFragment, marks it dirty and requests a rebind.
   * Passing null is allowed and makes later clicks do nothing.
   */
  public abstract void setFragment(
      NewRequestLearnersSearchFragment fragment);

  public NewRequestLearnersSearchFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(
      NewRequestViewModel viewModel);

  public NewRequestViewModel getViewModel() {
    return mViewModel;
  }

  public static NewRequestLearnersSearchFragmentBinding inflate(
      LayoutInflater inflater) {
    // Delegates to the two-argument overload, using the component from
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToParent false, so the caller must add getRoot() to a
   * container itself. The cast holds only because the mapper returns a subclass of this type for
   * this layout.
   */
  public static NewRequestLearnersSearchFragmentBinding inflate(
      LayoutInflater inflater, Object component) {
    return (NewRequestLearnersSearchFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_new_request_learners_search, null, false, component);
  }
}
