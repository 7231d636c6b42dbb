/*
 * Locates the event type row's views by slot and hands them to the parent's public fields. The
 * dirty mask only records whether a rebind has been requested since the last `executeBindings`,
 * because no view is ever written.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

/**
 * This layout has no expressions. The binding only gives access to the views, and executeBindings()
 * has nothing to set.
 */
public class EventTypeListItemBindingImpl extends EventTypeListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * `typeLabel` and `toggleImage` are found by id into slots 1 and 2. Slot 0 is the root
   * `LinearLayout`.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.typeLabel, 1);
    sViewsWithIds.put(R.id.toggleImage, 2);
  }

  private long mDirtyFlags = -1L;

  public EventTypeListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count is 3 slots, indices 0 to 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private EventTypeListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent constructor takes `toggleImage` before `typeLabel`, so the indices appear as 2
    // then 1, matching the ids above.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Only the root's tag is cleared, because no other view is written here.
    this.contentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit. It just keeps hasPendingBindings() true until the next
        // executeBindings() clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any `variableId`, and the value passed is ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Only zeroes the mask, which makes `hasPendingBindings()` return false until the next
    // `invalidateAll`.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
