/*
 * Binds a date and an `Event` to the event row. `setDate` and `setEvent` each set their own bit in
 * `mDirtyFlags` and request a rebind. `executeBindings` snapshots and clears the mask, then uses
 * the 0x5 mask to decide whether to reformat `dateLabel` and the 0x6 mask to decide whether to
 * refresh the title and display name. An empty or missing title hides its view.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.data.models.interfaces.Event;

import java.time.LocalDate;

public class EventListItemBindingImpl extends EventListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id mapping is needed because all four slots hold bound views, which the constructor reads
   * by index.
   */
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  /**
   * Bits: 0x1 date, 0x2 event, 0x4 full rebind from invalidateAll(). 0x8 and 0x10 are only set on
   * the local copy in executeBindings().
   */
  private long mDirtyFlags = -1L;

  public EventListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count is 4 slots: `contentContainer` at 0, `dateLabel` at 1, and the title and display
    // name views at 2 and 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private EventListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // Tags are cleared on all four views, because each is either written by `executeBindings` or
    // is the root.
    this.contentContainer.setTag(null);
    this.dateLabel.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // The full invalidation means the first pass formats the date and binds the event even if
    // neither setter is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is covered by both the 0x5 and 0x6 masks in executeBindings(), so date and event
        // views are all rebound.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from any setter or `invalidateAll` call until the next `executeBindings` zeroes the
        // mask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    // The local field count is 0, so no id is ever handled and false is returned.
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts only `BR.date` and `BR.event`. A value of the wrong type for either id throws at the
    // cast.
    boolean variableSet = true;
    if (BR.date == variableId) {
      setDate((LocalDate) variable);
    }
    else if (BR.event == variableId) {
      setEvent((Event) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDate(@Nullable LocalDate Date) {
    this.mDate = Date;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.date);
    super.requestRebind();
  }

  @Override
  public void setEvent(@Nullable Event Event) {
    this.mEvent = Event;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.event);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and reset under the lock, so a setter call during the rest of the pass
    // sets a new bit and is rebound later.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.time.LocalDate date = mDate;
    com.zaltato.lmslib.data.models.interfaces.Event event = mEvent;
    java.lang.String dateFormateDateToStringEEEEMMMMddYyyy = null;
    java.lang.String eventTitle = null;
    boolean eventTitleEmpty = false;
    java.lang.String eventDisplayName = null;
    int eventTitleEmptyViewGONEViewVISIBLE = 0;

    // A null date is passed through to `formatDate` unchanged.
    if ((dirtyFlags & 0x5L) != 0) {
        // read date formatted as "EEEE, MMMM dd, yyyy"
        dateFormateDateToStringEEEEMMMMddYyyy = com.zaltato.lmslib.ui.common.ExtensionsKt.formatDate(date, "EEEE, MMMM dd, yyyy");
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // A null event leaves `eventTitle` null. `TextUtils.isEmpty` treats null and "" alike, so in
      // both cases the title view is hidden.
      if (event != null) {
        // read event.title
        eventTitle = event.getTitle();
        // read event.displayName
        eventDisplayName = event.getDisplayName();
      }
      // read TextUtils.isEmpty(event.title)
      eventTitleEmpty = android.text.TextUtils.isEmpty(eventTitle);
      if((dirtyFlags & 0x6L) != 0) {
        if(eventTitleEmpty) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }


      // read TextUtils.isEmpty(event.title) ? View.GONE : View.VISIBLE
      eventTitleEmptyViewGONEViewVISIBLE = ((eventTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, dateFormateDateToStringEEEEMMMMddYyyy);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Visibility is set before the text. A hidden title view still receives the null or empty
      // title.
      this.mboundView2.setVisibility(eventTitleEmptyViewGONEViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, eventTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, eventDisplayName);
    }
  }
}
