/*
 * Declares the catalog layout's view references and two bindable variables, plus inflate helpers
 * that create the concrete binding. The constructor stores the eight views once in final fields.
 * The fragment and view model sit in protected fields written only by the subclass's setters. Each
 * getter returns the value last set, or null before any set.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.catalog.CatalogFilterView;
import com.zaltato.lmslib.ui.catalog.CatalogViewModel;
import com.zaltato.lmslib.ui.catalog.MyCatalogFragment;
import com.zaltato.lmslib.ui.customviews.LMSEditText;

/**
 * Base binding for the learner's catalog layout: the training provider field and its searchable
 * list, the search field, the catalog items, the empty message and the filter panel, bound to a
 * MyCatalogFragment and a CatalogViewModel.
 */
public abstract class MyCatalogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView catalogItemsRecyclerView;

  @NonNull
  public final CatalogFilterView filtersView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout noCoursesLayout;

  @NonNull
  public final LMSEditText searchEditText;

  @NonNull
  public final EditText searchTrainingProvidersEditText;

  @NonNull
  public final EditText trainingProviderEditText;

  @NonNull
  public final RecyclerView trainingProvidersRecyclerView;

  @Bindable
  protected MyCatalogFragment mFragment;

  @Bindable
  protected CatalogViewModel mViewModel;

  public MyCatalogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView catalogItemsRecyclerView, CatalogFilterView filtersView,
      RelativeLayout headerLayout, LinearLayout noCoursesLayout, LMSEditText searchEditText,
      EditText searchTrainingProvidersEditText, EditText trainingProviderEditText,
      RecyclerView trainingProvidersRecyclerView) {
    // _localFieldCount is passed through unchanged, and MyCatalogFragmentBindingImpl passes 2 for
    // its two observed LiveData values.
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogItemsRecyclerView = catalogItemsRecyclerView;
    this.filtersView = filtersView;
    this.headerLayout = headerLayout;
    this.noCoursesLayout = noCoursesLayout;
    this.searchEditText = searchEditText;
    this.searchTrainingProvidersEditText = searchTrainingProvidersEditText;
    this.trainingProviderEditText = trainingProviderEditText;
    this.trainingProvidersRecyclerView = trainingProvidersRecyclerView;
  }

  public static MyCatalogFragmentBinding inflate(LayoutInflater inflater) {
    // Supplies DataBindingUtil.getDefaultComponent() as the component for the two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MyCatalogFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // Uses a null parent and attachToParent false, so the caller must add the returned root to its
    // container. The cast throws ClassCastException if the layout does not yield this binding
    // type.
    return (MyCatalogFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_my_catalog, null, false, component);
  }

  /**
   * MyCatalogFragmentBindingImpl stores the fragment and schedules a rebind. The fragment is read
   * only when the provider field is clicked, so changing it updates no view.
   */
  public abstract void setFragment(MyCatalogFragment fragment);

  public MyCatalogFragment getFragment() {
    return mFragment;
  }

  /**
   * In MyCatalogFragmentBindingImpl, a new view model makes the next pass re-read and re-register
   * both of its LiveData values.
   */
  public abstract void setViewModel(CatalogViewModel viewModel);

  public CatalogViewModel getViewModel() {
    return mViewModel;
  }
}
