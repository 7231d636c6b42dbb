/*
 * Exposes the views of the learners' catalog layout as public fields: three recycler views for
 * catalog items, categories and training providers, several text inputs, a CatalogFilterView and
 * the containers around them. It also holds the MyLearnersCatalogFragment and CatalogViewModel
 * bound to the layout. The static inflate methods build an instance from the catalog layout
 * resource. A subclass supplies the views through the constructor and defines how setFragment and
 * setViewModel react.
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
import com.zaltato.lmslib.ui.catalog.MyLearnersCatalogFragment;
import com.zaltato.lmslib.ui.customviews.LMSEditText;

public abstract class MyLearnersCatalogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView catalogItemsRecyclerView;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final EditText categoryEditText;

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

  /**
   * Stays null until setFragment runs, and getFragment returns whatever was last set, including
   * null.
   */
  @Bindable
  protected MyLearnersCatalogFragment mFragment;

  /**
   * Null before setViewModel runs, after which getViewModel returns the value as last set.
   */
  @Bindable
  protected CatalogViewModel mViewModel;

  /**
   * Views are matched to fields only by argument position. searchTrainingProvidersEditText and
   * trainingProviderEditText share the EditText type, so passing them in swapped order would still
   * compile but would bind the wrong views.
   */
  public MyLearnersCatalogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView catalogItemsRecyclerView,
      RecyclerView categoriesRecyclerView, EditText categoryEditText, CatalogFilterView filtersView,
      RelativeLayout headerLayout, LinearLayout noCoursesLayout, LMSEditText searchEditText,
      EditText searchTrainingProvidersEditText, EditText trainingProviderEditText,
      RecyclerView trainingProvidersRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogItemsRecyclerView = catalogItemsRecyclerView;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.categoryEditText = categoryEditText;
    this.filtersView = filtersView;
    this.headerLayout = headerLayout;
    this.noCoursesLayout = noCoursesLayout;
    this.searchEditText = searchEditText;
    this.searchTrainingProvidersEditText = searchTrainingProvidersEditText;
    this.trainingProviderEditText = trainingProviderEditText;
    this.trainingProvidersRecyclerView = trainingProvidersRecyclerView;
  }

  public static MyLearnersCatalogFragmentBinding inflate(LayoutInflater inflater) {
    // Delegates using DataBindingUtil's default component, which is null unless one was set
    // app-wide.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MyLearnersCatalogFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // The root is inflated without a parent and is not attached, so the caller must add getRoot()
    // to its own container.
    return (MyLearnersCatalogFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_my_learners_catalog, null, false, component);
  }

  /**
   * Abstract, so the subclass decides whether assigning the fragment also triggers a rebind.
   */
  public abstract void setFragment(MyLearnersCatalogFragment fragment);

  public MyLearnersCatalogFragment getFragment() {
    return mFragment;
  }

  /**
   * Abstract like setFragment, so the subclass chooses which dirty bits a new view model sets and
   * when views refresh.
   */
  public abstract void setViewModel(CatalogViewModel viewModel);

  public CatalogViewModel getViewModel() {
    return mViewModel;
  }
}
