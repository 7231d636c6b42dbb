/*
 * Keeps the calendar layout's search field in two-way sync with the view model's search-parameter
 * LiveData. In the forward direction, setViewModel or a LiveData change marks mDirtyFlags, and
 * executeBindings registers the LiveData in observer slot 0 and copies its value into the field.
 * In the reverse direction, a text watcher attached on a full rebind calls
 * searchEditTextAttrChanged. That listener writes the field's text into the same LiveData, and the
 * resulting change comes back through onFieldChange. The other views are mapped by id and only
 * exposed.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendarview.CalendarView;
import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.calendar.MyLearnersCalendarViewModel;
import com.zaltato.lmslib.ui.customviews.LMSEditText;

public class MyLearnersCalendarFragmentBindingImpl extends MyLearnersCalendarFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps resource ids to bindings-array slots for the seven id-carrying views. Slot 1, the search
   * field, is found without an entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final NestedScrollView mboundView0;

  /**
   * Starts with every bit set until invalidateAll() in the constructor resets it to 0x4. Bits: 0x1
   * is a search text change, 0x2 is a new view model and 0x4 is a full rebind.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabLayoutContainer, 2);
    sViewsWithIds.put(R.id.headerLayout, 3);
    sViewsWithIds.put(R.id.calendarView, 4);
    sViewsWithIds.put(R.id.eventsRecyclerView, 5);
    sViewsWithIds.put(R.id.learnersListLayout, 6);
    sViewsWithIds.put(R.id.learnersRecyclerView, 7);
    sViewsWithIds.put(R.id.noLearnersLayout, 8);
  }

  public MyLearnersCalendarFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fills a 9-slot array: slot 0 is the scroll root, 1 is the search field, and 2 to 8 are the
    // views in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private MyLearnersCalendarFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (CalendarView) bindings[4]
        , (RecyclerView) bindings[5]
        , (LinearLayout) bindings[3]
        , (RelativeLayout) bindings[6]
        , (RecyclerView) bindings[7]
        , (LinearLayout) bindings[8]
        , (LMSEditText) bindings[1]
        , (LinearLayout) bindings[2]
        );
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the mapping tag on the search field now that the field is held directly.
    this.searchEditText.setTag(null);
    setRootTag(root);
    // Sets only the full-rebind bit, so the first pass both sets the text and attaches the
    // watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    if (localFieldId != 0) {
        return false;
    }
    return onChangeViewModel((MutableLiveData) object, fieldId);
  }

  private boolean onChangeViewModel(MutableLiveData ViewModel, int fieldId) {
    // A LiveData change reports BR._all. Bit 0x1 then makes executeBindings re-read the search
    // text.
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
    // Snapshotting and clearing under the lock keeps any bit set during binding for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewModelSearchValue = null;
    MyLearnersCalendarViewModel viewModel = mViewModel;
    LiveData<java.lang.String> viewModelSearch = null;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            viewModelSearch = viewModel.getSearchParamLiveData();
        }
        // A null LiveData here stops observing any source from a previous view model.
        updateLiveDataRegistration(0, viewModelSearch);

        if (viewModelSearch != null) {
            viewModelSearchValue = viewModelSearch.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Example round trip: typing "ab" makes the watcher write "ab" into the LiveData. Its
        // change sets 0x1, and this call receives "ab" again. TextViewBindingAdapter.setText skips
        // text equal to what the field already shows, so no further edit follows.
        TextViewBindingAdapter.setText(this.searchEditText, viewModelSearchValue);
    }
    // The text watcher is attached only on a full rebind
    if ((dirtyFlags & 0x4L) != 0) {
        TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, searchEditTextAttrChanged);
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((MyLearnersCalendarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(MyLearnersCalendarViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  /**
   * Created once per binding and reused each time the watcher is attached.
   */
  private InverseBindingListener searchEditTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Writes the edited text back to the view model's search text
      java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(searchEditText);
      MutableLiveData<java.lang.String> viewModelSearch = null;
      MyLearnersCalendarViewModel viewModel = mViewModel;
      boolean viewModelSearchJavaLangObjectNull = false;

      // With no view model, or when the model returns no LiveData, the typed text is dropped.
      if (viewModel != null) {
          viewModelSearch = viewModel.getSearchParamLiveData();
      }

      viewModelSearchJavaLangObjectNull = (viewModelSearch) != (null);
      if (viewModelSearchJavaLangObjectNull) {
          // LiveData.setValue must run on the main thread, which holds because text watchers fire
          // there.
          viewModelSearch.setValue(((java.lang.String) callbackArg0));
      }
    }
  };
}
