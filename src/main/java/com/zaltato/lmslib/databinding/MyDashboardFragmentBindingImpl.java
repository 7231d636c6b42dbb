/*
 * Binds the dashboard layout to MyDashboardViewModel. It maps the root frame, one text view and
 * five id-carrying views, then keeps the text view showing the _lms_label_view_as_of_year string
 * formatted with the selected learning-activity year's display name. setViewModel and LiveData
 * change callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, re-registers the year LiveData in observer slot 0 and
 * recomputes the label. The fragment is only stored and never read while binding.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearningActivityYear;
import com.zaltato.lmslib.ui.activities.LearningSummaryView;
import com.zaltato.lmslib.ui.dashboard.MyDashboardFragment;
import com.zaltato.lmslib.ui.dashboard.MyDashboardViewModel;

public class MyDashboardFragmentBindingImpl extends MyDashboardFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each id-carrying view's resource id to its slot in the bindings array. Slots 0 and 1, the
   * root and the text view, are found without an id entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  /**
   * Starts with every bit set until the constructor's call to invalidateAll() resets it to 0x8.
   * Bits: 0x1 is a year data change, 0x4 is a new view model and 0x8 is a full rebind. 0x10 and
   * 0x20 are set only inside executeBindings().
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentContainer, 2);
    sViewsWithIds.put(R.id.trainingSummaryLayout, 3);
    sViewsWithIds.put(R.id.learningSummaryView, 4);
    sViewsWithIds.put(R.id.activitiesChart, 5);
    sViewsWithIds.put(R.id.requestsChart, 6);
  }

  public MyDashboardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Walks the hierarchy into a 7-slot array: slot 0 is the root, 1 is the text view, and 2 to 6
    // are the views listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private MyDashboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (PieChart) bindings[5]
        , (LinearLayout) bindings[2]
        , (LearningSummaryView) bindings[4]
        , (BarChart) bindings[6]
        , (LinearLayout) bindings[3]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tag that marked this view for mapping, now that the view is held directly in a
    // field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets only the full-rebind bit, so the label is written on the first binding pass even before
    // a view model arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed source, the selected-year LiveData registered in
    // executeBindings, so any other slot is ignored.
    if (localFieldId != 0) {
        return false;
    }
    return onChangeViewModel((MutableLiveData) object, fieldId);
  }

  private boolean onChangeViewModel(MutableLiveData ViewModel, int fieldId) {
    // A LiveData change reports BR._all. Bit 0x1 records it, and returning true makes the base
    // class schedule a rebind.
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing together under the lock keeps any bit set by another thread during
    // binding for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    LearningActivityYear viewModelYearModel = null;
    java.lang.Boolean viewModelYearIsNull = false;
    java.lang.String AndroidStringsViewAsOfYearModel = null;
    MyDashboardViewModel viewModel = mViewModel;
    java.lang.String stringFormat = null;
    LiveData<LearningActivityYear> viewModelYear = null;

    // 0xd combines bits 0x1, 0x4 and 0x8. When none of them is set, the label is left as it is.
    if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
            viewModelYear = viewModel.getSelectedLearningActivityYearLiveData();
        }
        // Runs even when the LiveData is null, so a source observed for an earlier view model is
        // dropped from slot 0.
        updateLiveDataRegistration(0, viewModelYear);

        if (viewModelYear != null) {
            viewModelYearModel = viewModelYear.getValue();
        }

        viewModelYearIsNull = (viewModelYearModel) == (null);
        // 0x20: no year selected, 0x10: a year's display name is needed
        if((dirtyFlags & 0xdL) != 0) {
            if(viewModelYearIsNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
    }

        if ((dirtyFlags & 0x10L) != 0) {
                AndroidStringsViewAsOfYearModel = (viewModelYearModel) != null ? viewModelYearModel.getDisplayName(getRoot().getContext()) : null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // Example: if no year is selected, the label is formatted with an empty string. If
                // a year is selected, its display name, taken from the root view's context, fills
                // the placeholder.
                AndroidStringsViewAsOfYearModel = viewModelYearIsNull ? "" : AndroidStringsViewAsOfYearModel;
                stringFormat = java.lang.String.format(mboundView1.getResources().getString(R.string._lms_label_view_as_of_year), AndroidStringsViewAsOfYearModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, stringFormat);
        }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.fragment == variableId) {
      setFragment((MyDashboardFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((MyDashboardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(MyDashboardFragment Fragment) {
    this.mFragment = Fragment;
  }
  @Override
  public void setViewModel(MyDashboardViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    // Notifies BR.viewModel observers before scheduling the rebind that re-reads the new model's
    // year LiveData.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
