/*
 * Implements the Lookup row binding: a LinearLayout root with one TextView that shows the lookup's
 * display name. Setting the lookup marks bit 0x1 and requests a rebind, and invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags, resolves the name using the root view's
 * Context, and writes it to the TextView.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.data.models.interfaces.Lookup;

public class LookupListItemBindingImpl extends LookupListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  /**
   * All bits are set when the field is initialized, and the constructor's invalidateAll narrows
   * this to 0x2 before any binding pass.
   */
  private long mDirtyFlags = -1L;

  public LookupListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LookupListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Invalidating last means the first binding pass is requested only after both views have been
    // stored.
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.lookup == variableId) {
      setLookup((Lookup) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLookup(@Nullable Lookup Lookup) {
    this.mLookup = Lookup;
    // flag as dirty
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.lookup);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlagsLocal = 0;
    // lookup display name
    String javaLangStringLookupDisplayNameB = null;

    synchronized(this) {
      // make a copy of flags and reset
      dirtyFlagsLocal = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Lookup
    Lookup lookup = mLookup;
    // Mask 0x3 covers both the lookup bit and the full-refresh bit, so either path recomputes the
    // display name.
    if ((dirtyFlagsLocal & 0x3L) != 0) {
        // Lookup != null
        boolean entityJavaLangObjectNull = false;

        // Despite its name, this flag is true when the lookup is present.
        entityJavaLangObjectNull = (lookup) != (null);
        if (entityJavaLangObjectNull) {
          // getDisplayName takes a Context, so the label can depend on the root view's resources.
          // A null lookup skips the call, and the TextView then receives null.
          javaLangStringLookupDisplayNameB = lookup.getDisplayName(getRoot().getContext());
        }
    }
    if ((dirtyFlagsLocal & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, javaLangStringLookupDisplayNameB);
    }
  }
}
