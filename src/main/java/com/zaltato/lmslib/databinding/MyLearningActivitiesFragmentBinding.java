/*
 * Declares the binding type for the learning activities layout. It exposes the catalog picker,
 * filter view, header, list, empty-state layout and search field as final view references, and
 * holds bindable fragment and view model fields whose setters a subclass supplies. The static
 * inflate overloads create the binding through ViewDataBinding.inflateInternal, using the default
 * component when none is given.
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
import com.zaltato.lmslib.ui.activities.LearningActivitiesFilterView;
import com.zaltato.lmslib.ui.activities.LearningActivitiesViewModel;
import com.zaltato.lmslib.ui.activities.MyLearningActivitiesFragment;
import com.zaltato.lmslib.ui.common.LookupPickerView;
import com.zaltato.lmslib.ui.customviews.LMSEditText;

public abstract class MyLearningActivitiesFragmentBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected MyLearningActivitiesFragment mFragment;

  /**
   * Subclass setters store this and schedule the rebinds that read its LiveData.
   */
  @Bindable
  protected LearningActivitiesViewModel mViewModel;

  @NonNull
  public final LookupPickerView catalogPicker;

  @NonNull
  public final LearningActivitiesFilterView filtersView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView learningActivitiesRecyclerView;

  /**
   * Empty-state layout, separate from the list view.
   */
  @NonNull
  public final LinearLayout noCoursesLayout;

  /**
   * Two-way bound search field; the subclass keeps it in sync with the view model's search
   * LiveData.
   */
  @NonNull
  public final LMSEditText searchEditText;

  // methods
  public abstract void setFragment(@Nullable MyLearningActivitiesFragment Fragment);

  @Nullable
  public MyLearningActivitiesFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable LearningActivitiesViewModel ViewModel);

  @Nullable
  public LearningActivitiesViewModel getViewModel() {
    return mViewModel;
  }

  // constructors
  public MyLearningActivitiesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LookupPickerView catalogPicker,
      LearningActivitiesFilterView filtersView, LinearLayout headerLayout,
      RecyclerView learningActivitiesRecyclerView, LinearLayout noCoursesLayout,
      LMSEditText searchEditText) {
    // The view references are assigned once here and never change, so they can be read without the
    // lock.
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogPicker = catalogPicker;
    this.filtersView = filtersView;
    this.headerLayout = headerLayout;
    this.learningActivitiesRecyclerView = learningActivitiesRecyclerView;
    this.noCoursesLayout = noCoursesLayout;
    this.searchEditText = searchEditText;
  }

  // creator
  @NonNull
  public static MyLearningActivitiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyLearningActivitiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToParent false, the caller must attach the returned root view.
    return (MyLearningActivitiesFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_my_learning_activities, null, false, bindingComponent);
  }
}
