/*
 * Binds the program courses layout. It follows the view model's catalog item details LiveData down
 * to the item's course list and shows the no-data container only when that list exists but is
 * empty. Dirty bits track what changed: 0x1 for a LiveData emission, 0x2 for a new view model, 0x4
 * for a full invalidate. setViewModel and LiveData callbacks set bits and request a rebind, and
 * executeBindings later takes and clears them under the lock before reapplying visibility.
 * Registering the LiveData in slot 0 on every pass routes its later emissions back through
 * onFieldChange.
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
import com.zaltato.lmslib.ui.catalog.CatalogViewModel;

import java.util.List;

public class CatalogItemDetailsProgramCoursesFragmentBindingImpl extends CatalogItemDetailsProgramCoursesFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Puts the RecyclerView at index 2 of the bindings array. Index 0 (the root) and index 1
   * (noDataLayout) are found by tag, and the constructor then clears those tags.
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

  public CatalogItemDetailsProgramCoursesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once, filling a 3-slot array that the private constructor
    // unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CatalogItemDetailsProgramCoursesFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 1 is the count of observed local fields, matching the single LiveData slot 0 used in
    // executeBindings.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.noDataLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass runs even before any view model is set. With no
    // view model the list stays null and noDataLayout becomes GONE.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including one from a LiveData emission not yet applied, means executeBindings
      // still has work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops earlier bits safely, because 0x4 alone already
        // satisfies the 0x7 mask that drives every expression.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0, the catalog details LiveData, is the only registered field. Any other id reports no
    // change.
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
    // viewModel is the only variable this layout accepts. A false return tells the caller the id
    // was not recognised.
    if (BR.viewModel == variableId) {
      setViewModel((CatalogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CatalogViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
            // 0x2 lies inside the 0x7 mask. The next pass therefore re-reads the LiveData from the
            // new view model and moves the slot 0 registration to it.
            mDirtyFlags |= 0x2L;
    }
    // Observers of this binding learn that viewModel changed. requestRebind then schedules
    // executeBindings instead of running it inline.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the lock means a change that lands mid-pass sets fresh bits
        // for another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    CatalogViewModel viewModel = mViewModel;
    LiveData viewModelCatalogItemDetailsLiveData = null;
    Resource viewModelCatalogItemDetailsLiveDataValue = null;
    ApiResponse viewModelCatalogItemDetailsLiveDataValueData = null;
    CatalogItemDetails viewModelCatalogItemDetailsLiveDataValueDataResult = null;
    List programCourses = null;
    boolean programCoursesNotNull = false;
    boolean programCoursesSizeInt0 = false;
    boolean programCoursesNotNullAndEmpty = false;
    int noDataLayoutAndroidVisibility = View.VISIBLE;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.catalogItemDetailsLiveData
            viewModelCatalogItemDetailsLiveData = viewModel.getCatalogItemDetailsLiveData();
        }
        // Also runs when the LiveData is null, which unregisters any LiveData watched before.
        updateLiveDataRegistration(0, viewModelCatalogItemDetailsLiveData);

        // Each link is null-checked, so a missing view model, value, data or result leaves
        // programCourses null instead of throwing.
        if (viewModelCatalogItemDetailsLiveData != null) {
            // read viewModel.catalogItemDetailsLiveData.value
            viewModelCatalogItemDetailsLiveDataValue = (Resource) viewModelCatalogItemDetailsLiveData.getValue();
        }
        if (viewModelCatalogItemDetailsLiveDataValue != null) {
            // read viewModel.catalogItemDetailsLiveData.value.data
            viewModelCatalogItemDetailsLiveDataValueData = (ApiResponse) viewModelCatalogItemDetailsLiveDataValue.getData();
        }
        if (viewModelCatalogItemDetailsLiveDataValueData != null) {
            // read viewModel.catalogItemDetailsLiveData.value.data.result
            viewModelCatalogItemDetailsLiveDataValueDataResult = (CatalogItemDetails) viewModelCatalogItemDetailsLiveDataValueData.getResult();
        }
        if (viewModelCatalogItemDetailsLiveDataValueDataResult != null) {
            // read viewModel.catalogItemDetailsLiveData.value.data.result.programCourses
            programCourses = viewModelCatalogItemDetailsLiveDataValueDataResult.getCoursesJson();
        }

        programCoursesNotNull = programCourses != null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (programCoursesNotNull) {
                    // These are local-only bits chosen on each pass. 0x40 gates the size read
                    // below, so size is never called on a null list.
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
    }

    // the size is only read when the course list is present
    if ((dirtyFlags & 0x40L) != 0) {
        // Example: an empty list gives true, and a list of three courses gives false.
        programCoursesSizeInt0 = (programCourses != null ? programCourses.size() : 0) == 0;
    }

    if ((dirtyFlags & 0x7L) != 0) {
        // the no-data view shows only when the course list is present but empty
        programCoursesNotNullAndEmpty = programCoursesNotNull ? programCoursesSizeInt0 : false;
        if ((dirtyFlags & 0x7L) != 0) {
            dirtyFlags |= programCoursesNotNullAndEmpty ? 0x10L : 0x8L;
        }
        // Example: if the result carries no course list, programCourses is null and the container
        // is GONE, not VISIBLE.
        noDataLayoutAndroidVisibility = programCoursesNotNullAndEmpty ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x7L) != 0) {
        // Only visibility is bound here. The RecyclerView's contents are not touched by this
        // binding.
        noDataLayout.setVisibility(noDataLayoutAndroidVisibility);
    }
  }
}
