/*
 * Binds the lms_activity layout, which has no variables. Its root ConstraintLayout and FrameLayout
 * container are found once, and the rebind cycle only sets and clears a dirty flag. The public
 * constructor asks mapBindings for two slots: slot 0 is the root and slot 1 is the container, as
 * registered in sViewsWithIds. DataBinderMapperImpl creates this class after checking the root
 * tag.
 */
package ae.gov.belvatro.smartemployee.databinding;

import ae.gov.belvatro.smartemployee.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LmsActivityBindingImpl extends LmsActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Index 1 must match the bindings[1] cast in the private constructor; index 0 is taken by the
    // root.
    sViewsWithIds.put(R.id.container, 1);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1L, all bits set, so hasPendingBindings reports true even before invalidateAll
   * narrows the value to 1.
   */
  private long mDirtyFlags = -1L;
  public LmsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LmsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marking the binding dirty and requesting a rebind means each new instance schedules one
    // binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id because this layout declares no variables to accept.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the field count passed up is 0), so no change is reported.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only clears the flag, since there are no expressions to evaluate. hasPendingBindings
        // then stays false until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
}
