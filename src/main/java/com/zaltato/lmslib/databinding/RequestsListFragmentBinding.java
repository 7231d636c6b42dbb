/*
 * Declares the typed view handles and bindable variables for the requests list screen layout,
 * leaving all rebinding to a subclass. Callers create it with one of the two inflate methods, then
 * hand in a fragment and a view model through the abstract setters. The getters only read back the
 * protected fields that those setters fill.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.common.LookupPickerView;
import com.zaltato.lmslib.ui.customviews.LMSEditText;
import com.zaltato.lmslib.ui.requests.RequestsListFragment;
import com.zaltato.lmslib.ui.requests.RequestsViewModel;

@SuppressWarnings("unchecked")
public abstract class RequestsListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button addRequestButton;

  @NonNull
  public final LookupPickerView catalogPicker;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout noRequestsLayout;

  @NonNull
  public final LookupPickerView requestTypesPicker;

  @NonNull
  public final RecyclerView requestsRecyclerView;

  @NonNull
  public final LMSEditText searchEditText;

  @NonNull
  public final FrameLayout summaryLayout;

  /**
   * Null until setFragment is called. The subclass reads it when the add button is clicked, not
   * during rebinding, so replacing it changes who gets the next click.
   */
  @Bindable
  protected RequestsListFragment mFragment;

  @Bindable
  protected RequestsViewModel mViewModel;

  /**
   * Each view argument is stored once here and never reassigned. The local field count tells the
   * base class how many observable slots to track for change callbacks.
   */
  public RequestsListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addRequestButton, LookupPickerView catalogPicker, LinearLayout headerLayout,
      LinearLayout noRequestsLayout, LookupPickerView requestTypesPicker,
      RecyclerView requestsRecyclerView, LMSEditText searchEditText, FrameLayout summaryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRequestButton = addRequestButton;
    this.catalogPicker = catalogPicker;
    this.headerLayout = headerLayout;
    this.noRequestsLayout = noRequestsLayout;
    this.requestTypesPicker = requestTypesPicker;
    this.requestsRecyclerView = requestsRecyclerView;
    this.searchEditText = searchEditText;
    this.summaryLayout = summaryLayout;
  }

  public abstract void setFragment(@Nullable RequestsListFragment fragment);

  @Nullable
  public RequestsListFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable RequestsViewModel viewModel);

  @Nullable
  public RequestsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the two-argument form with the default binding component from DataBindingUtil.
   */
  @NonNull
  public static RequestsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RequestsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it to its own hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_my_requests, null, false, component);
  }
}
