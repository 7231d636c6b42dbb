/*
 * Binds the similar courses layout. It follows the view model's catalog item details LiveData to
 * the item's similar courses list and shows the no-data container only when that list exists but
 * is empty. Dirty bits are 0x1 for a LiveData emission, 0x4 for a new view model and 0x8 for a
 * full invalidate. Their mask 0xd leaves out 0x2, so storing the fragment alone never triggers
 * work. Callbacks and setters set bits and request a rebind. executeBindings then takes and clears
 * them under the lock, re-registers the LiveData in slot 0 and reapplies visibility.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.Resource;
import com.zaltato.lmslib.data.models.ApiResponse;
import com.zaltato.lmslib.data.models.CatalogItemDetails;
import com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment;
import com.zaltato.lmslib.ui.catalog.CatalogViewModel;

import java.util.List;

public class CatalogItemDetailsSimilarCoursesFragmentBindingImpl extends CatalogItemDetailsSimilarCoursesFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Puts the RecyclerView at index 2 of the bindings array. The root and noDataLayout fill indexes
   * 0 and 1 by tag, and the constructor then clears those tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.catalogItemsRecyclerView, 2);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  // state
  private long mDirtyFlags = -1L;

  public CatalogItemDetailsSimilarCoursesFragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once, collecting 3 views for the private constructor to
    // unpack.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CatalogItemDetailsSimilarCoursesFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One observed local field, the LiveData slot 0 registered in executeBindings.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.noDataLayout.setTag(null);
    setRootTag(root);
    // Forces a first pass. With no view model yet the list is null and noDataLayout ends up GONE.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including a pending LiveData emission, means a binding pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone satisfies the 0xd mask, so replacing earlier bits still re-evaluates
        // everything.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered. Other ids report no change and cause no rebind.
    switch (localFieldId) {
        case 0 :
            return onLiveDataChanged((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onLiveDataChanged(androidx.lifecycle.LiveData LiveData, int fieldId) {
    switch (fieldId) {
        // A LiveData emission arrives as BR._all. Setting 0x1 and returning true makes the base
        // class request a rebind.
        case BR._all: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Checks the fragment id first, then viewModel. Any other id returns false, so the caller
    // knows the variable was not applied.
    if (BR.fragment == variableId) {
      setFragment((CatalogItemDetailsFragment.SimilarCoursesFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((CatalogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(CatalogItemDetailsFragment.SimilarCoursesFragment Fragment) {
    // Only stores the reference. No dirty bit, notification or rebind follows, so layout output
    // depends on the fragment only when another change causes a pass.
    this.mFragment = Fragment;
  }

  @Override
  public void setViewModel(CatalogViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
            // 0x4 is inside the 0xd mask, so the next pass reads the LiveData from the new view
            // model and moves the registration to it.
            mDirtyFlags |= 0x4L;
    }
    // Observers of this binding learn that viewModel changed. requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the lock lets changes during the pass set new bits for a
        // later pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    CatalogViewModel viewModel = mViewModel;
    LiveData viewModelCatalogItemDetailsLiveData = null;
    Resource javaLangObjectResultGetValue = null;
    ApiResponse javaLangObjectResultGetData = null;
    CatalogItemDetails javaLangObjectResultResult = null;
    List viewModelSimilarCourses = null;
    boolean viewModelSimilarCoursesNotNull = false;
    boolean viewModelSimilarCoursesSizeIntegerValueInt0 = false;
    boolean viewModelSimilarCoursesNotNullAndEmpty = false;
    int viewModelNoDataLayoutAndroidVisibility = View.VISIBLE;

    if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
            // read viewModel.catalogItemDetailsLiveData
            viewModelCatalogItemDetailsLiveData = viewModel.getCatalogItemDetailsLiveData();
        }
        // Also runs with a null LiveData, which drops any registration left from an earlier view
        // model.
        updateLiveDataRegistration(0, viewModelCatalogItemDetailsLiveData);

        // Every link is null-checked, so a missing view model, value, data or result leaves the
        // list null.
        if (viewModelCatalogItemDetailsLiveData != null) {
            // read viewModel.catalogItemDetailsLiveData.value
            javaLangObjectResultGetValue = (Resource) viewModelCatalogItemDetailsLiveData.getValue();
        }
        if (javaLangObjectResultGetValue != null) {
            // read viewModel.catalogItemDetailsLiveData.value.data
            javaLangObjectResultGetData = (ApiResponse) javaLangObjectResultGetValue.getData();
        }
        if (javaLangObjectResultGetData != null) {
            // read viewModel.catalogItemDetailsLiveData.value.data.result
            javaLangObjectResultResult = (CatalogItemDetails) javaLangObjectResultGetData.getResult();
        }
        if (javaLangObjectResultResult != null) {
            // read viewModel.catalogItemDetailsLiveData.value.data.result.similarCourses
            viewModelSimilarCourses = javaLangObjectResultResult.getSimilarCourses();
        }

        viewModelSimilarCoursesNotNull = viewModelSimilarCourses != null;
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModelSimilarCoursesNotNull) {
                    // Local-only bits for this pass. 0x20 gates the size read so size is never
                    // called on null.
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
    }

    // the size is only read when the similar courses list is present
    if ((dirtyFlags & 0x20L) != 0) {
        // Example: zero similar courses gives true, and four gives false.
        viewModelSimilarCoursesSizeIntegerValueInt0 = (viewModelSimilarCourses != null ? viewModelSimilarCourses.size() : 0) == 0;
    }

    if ((dirtyFlags & 0xdL) != 0) {
        // the no-data view shows only when the similar courses list is present but empty
        viewModelSimilarCoursesNotNullAndEmpty = viewModelSimilarCoursesNotNull ? viewModelSimilarCoursesSizeIntegerValueInt0 : false;
        if ((dirtyFlags & 0xdL) != 0) {
            dirtyFlags |= viewModelSimilarCoursesNotNullAndEmpty ? 0x80L : 0x40L;
        }
        // Example: a null list and a list of two both give GONE, and only an empty list gives
        // VISIBLE.
        viewModelNoDataLayoutAndroidVisibility = viewModelSimilarCoursesNotNullAndEmpty ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0xdL) != 0) {
        // Visibility is the only bound property. The RecyclerView's items come from elsewhere.
        this.noDataLayout.setVisibility(viewModelNoDataLayoutAndroidVisibility);
    }
  }
}
