/*
 * Declares the typed view holder for the similar courses layout. It exposes the course
 * RecyclerView and the empty-state container, plus two bindable variables: the nested
 * SimilarCoursesFragment and the catalog view model. inflate builds the view tree unattached. A
 * concrete subclass implements both setters and decides how each variable affects the views, while
 * the getters return the stored fields.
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
import com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment;
import com.zaltato.lmslib.ui.catalog.CatalogViewModel;

public abstract class CatalogItemDetailsSimilarCoursesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView catalogItemsRecyclerView;

  @NonNull
  public final LinearLayout noDataLayout;

  /**
   * Nested fragment type from CatalogItemDetailsFragment. It is null until the subclass stores
   * one.
   */
  @Bindable
  protected CatalogItemDetailsFragment.SimilarCoursesFragment mFragment;

  /**
   * Null until the subclass stores a view model. getViewModel returns it unchanged.
   */
  @Bindable
  protected CatalogViewModel mViewModel;

  public CatalogItemDetailsSimilarCoursesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView catalogItemsRecyclerView, LinearLayout noDataLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogItemsRecyclerView = catalogItemsRecyclerView;
    this.noDataLayout = noDataLayout;
  }

  public static CatalogItemDetailsSimilarCoursesFragmentBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogItemDetailsSimilarCoursesFragmentBinding inflateWithComponent(
      LayoutInflater inflater, Object component) {
    // With no parent and attachToRoot false, the caller attaches the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_catalog_item_details_similar_courses, null, false, component);
  }

  /**
   * Left to the concrete binding. Its stored value is what getFragment returns.
   */
  public abstract void setFragment(
      CatalogItemDetailsFragment.SimilarCoursesFragment fragment);

  public CatalogItemDetailsFragment.SimilarCoursesFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(CatalogViewModel viewModel);

  public CatalogViewModel getViewModel() {
    return mViewModel;
  }
}
