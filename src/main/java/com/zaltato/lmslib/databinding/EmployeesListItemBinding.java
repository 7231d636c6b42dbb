/*
 * Declares the abstract binding for an employee row. It holds the avatar view and the current
 * employee. Its static inflate methods build a concrete binding from the _lms_list_item_employee
 * layout. Callers inflate through either overload, then pass an employee to setEmployee, which the
 * subclass implements to schedule a view update. getEmployee returns whatever was last stored.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.EmployeeDetails;

/**
 * Binding for an employee search row: the avatar, the name and the job title of one employee.
 */
public abstract class EmployeesListItemBinding extends ViewDataBinding {
  /**
   * Public so the row's owner can reach the avatar view directly. The binding also writes it from
   * the employee's URL.
   */
  @NonNull
  public final ImageView avatarImage;

  /**
   * Null until setEmployee is called. A null employee binds null name, title and URL into the
   * views.
   */
  @Bindable
  protected EmployeeDetails mEmployee;

  public EmployeesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
  }

  public abstract void setEmployee(@Nullable EmployeeDetails employee);

  @Nullable
  public EmployeeDetails getEmployee() {
    return mEmployee;
  }

  @NonNull
  public static EmployeesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmployeesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding type registered for it. root and
    // attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<EmployeesListItemBinding>inflateInternal(inflater, R.layout._lms_list_item_employee, root, attachToRoot, component);
  }
}
