/*
 * Concrete binding for the home layout, which declares no bindable variables: it only locates
 * three views and keeps a dirty flag. The public constructor maps the inflated tree into an array
 * indexed as in sViewsWithIds. The private one casts those entries into the superclass fields.
 * invalidateAll then schedules a pass in which executeBindings just clears the flag.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zaltato.lmslib.R;

public class LearningActivitiesHomeFragmentBindingImpl extends LearningActivitiesHomeFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Index 0 of the bindings array is the root; these ids fill slots 1 to 3, which the private
    // constructor casts back to the matching view types.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabLayoutContainer, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.viewPager, 3);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1;

  @SuppressWarnings("unused")
  public LearningActivitiesHomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    // The count 4 sizes the array as the root plus the three mapped views.
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
  }

  private LearningActivitiesHomeFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TabLayout) bindings[2], (LinearLayout) bindings[1],
        (ViewPager2) bindings[3]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the layout tag the root carried for mapping; setRootTag then links the root back to
    // this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // With no variables there is nothing to apply, so a pass only marks the state clean, after
      // which hasPendingBindings reports false.
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}
