/*
 * Declares the typed views and the fragment and LearnersViewModel variables of the learners list
 * layout, and inflates that layout into a binding through ViewDataBinding.inflateInternal.
 * Inflation uses a null parent and no attaching, so the caller must place the root view itself.
 * The setters are left to a subclass, and the getters return what those setters stored.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.activities.LearnersViewModel;
import com.zaltato.lmslib.ui.activities.MyLearnersListFragment;
import com.zaltato.lmslib.ui.customviews.LMSEditText;

public abstract class MyLearnersListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView learnersRecyclerView;

  @NonNull
  public final LinearLayout noLearnersLayout;

  @NonNull
  public final LMSEditText searchEditText;

  @Bindable
  protected MyLearnersListFragment mFragment;

  @Bindable
  protected LearnersViewModel mViewModel;

  /**
   * The views arrive already found by the subclass; _localFieldCount is the number of observable
   * slots that subclass registers.
   */
  public MyLearnersListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerLayout, RecyclerView learnersRecyclerView,
      LinearLayout noLearnersLayout, LMSEditText searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.learnersRecyclerView = learnersRecyclerView;
    this.noLearnersLayout = noLearnersLayout;
    this.searchEditText = searchEditText;
  }

  public abstract void setFragment(@Nullable MyLearnersListFragment fragment);

  @Nullable
  public MyLearnersListFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable LearnersViewModel viewModel);

  @Nullable
  public LearnersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyLearnersListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent set for the app, if any.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyLearnersListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MyLearnersListFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout._lms_fragment_my_learners, null, false, component);
  }
}
