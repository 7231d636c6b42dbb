/*
 * Declares the typed view holder for the program courses layout. It exposes the course
 * RecyclerView, the empty-state container and one bindable view model. inflate creates the view
 * tree unattached, and a concrete subclass implements setViewModel and decides how that view model
 * drives the views.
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
import com.zaltato.lmslib.ui.catalog.CatalogViewModel;

public abstract class CatalogItemDetailsProgramCoursesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView catalogItemsRecyclerView;

  @NonNull
  public final LinearLayout noDataLayout;

  /**
   * Null until the subclass stores a view model. getViewModel returns it unchanged.
   */
  @Bindable
  protected CatalogViewModel mViewModel;

  public CatalogItemDetailsProgramCoursesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView catalogItemsRecyclerView, LinearLayout noDataLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogItemsRecyclerView = catalogItemsRecyclerView;
    this.noDataLayout = noDataLayout;
  }

  public static CatalogItemDetailsProgramCoursesFragmentBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogItemDetailsProgramCoursesFragmentBinding inflateWithComponent(
      LayoutInflater inflater, Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root to its
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_catalog_item_details_program_courses, null, false, component);
  }

  public abstract void setViewModel(CatalogViewModel viewModel);

  public CatalogViewModel getViewModel() {
    return mViewModel;
  }
}
