/*
 * Declares the employee search screen's four view handles and its two bindable variables, and
 * inflates the _lms_fragment_employee_search layout without a parent. The getters return the
 * stored fields directly. The setters are left to the subclass, which records a dirty bit and, for
 * the view model, schedules a rebind. A tap on the search icon does nothing until the fragment is
 * set, and the text stays unbound until the view model is set.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.common.EmployeeSearchFragment;
import com.zaltato.lmslib.ui.common.EmployeeSearchViewModel;
import com.zaltato.lmslib.ui.customviews.LMSEditText;

/**
 * Base binding for the employee search screen: the search field, its search icon, the results list
 * and the no-results label, with the fragment and EmployeeSearchViewModel as variables.
 */
public abstract class EmployeeSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView employeesRecyclerView;

  @NonNull
  public final TextView noEmployeesLabel;

  @NonNull
  public final LMSEditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  @Bindable
  protected EmployeeSearchFragment mFragment;

  /**
   * Source of the search text LiveData. Replacing it moves the text observation to the new
   * instance's LiveData on the next rebind.
   */
  @Bindable
  protected EmployeeSearchViewModel mViewModel;

  public EmployeeSearchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView employeesRecyclerView, TextView noEmployeesLabel,
      LMSEditText searchEditText, ImageView searchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.employeesRecyclerView = employeesRecyclerView;
    this.noEmployeesLabel = noEmployeesLabel;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
  }

  public abstract void setFragment(@Nullable EmployeeSearchFragment fragment);

  @Nullable
  public EmployeeSearchFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable EmployeeSearchViewModel viewModel);

  @Nullable
  public EmployeeSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EmployeeSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmployeeSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent and attachToRoot false, and the caller attaches the
    // returned root.
    return ViewDataBinding.<EmployeeSearchFragmentBinding>inflateInternal(inflater,
        R.layout._lms_fragment_employee_search, null, false, component);
  }
}
