/*
 * Binds the course content layout, whose only view update is the header. executeBindings passes
 * the current learning activity to a header binding adapter when the activity changed or on full
 * invalidation. setLearningActivity sets a dirty bit and requests a rebind, while the view model
 * and fragment setters only store their values. The constructor maps the view tree, clears binding
 * tags and calls invalidateAll, so the first pass always fills the header.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearningActivity;
import com.zaltato.lmslib.ui.activities.LearningActivityCourseContentFragment;
import com.zaltato.lmslib.ui.activities.LearningActivityCourseContentViewModel;
import com.zaltato.lmslib.ui.activities.LearningActivityHeaderView;
import com.zaltato.lmslib.ui.common.BindingAdaptersKt;

public class LearningActivityCourseContentFragmentBindingImpl extends LearningActivityCourseContentFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1, the header view, is not listed here; it is found through its layout tag, which the
    // constructor clears.
    sViewsWithIds.put(R.id.separator, 2);
    sViewsWithIds.put(R.id.contentRecyclerView, 3);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Bit 0x1 marks a new learning activity and 0x8 a full invalidation; no other bit is set in this
   * class.
   */
  private long mDirtyFlags = -1;

  @SuppressWarnings("unused")
  public LearningActivityCourseContentFragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
  }

  private LearningActivityCourseContentFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[3],
        (LearningActivityHeaderView) bindings[1], (View) bindings[2]);
    this.headerLayout.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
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
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once after taking the flags so the adapter sees one consistent value, which may be
    // null.
    LearningActivity learningActivity = mLearningActivity;

    // 0x9 covers both the activity bit and the invalidation bit.
    if ((dirtyFlags & 0x9L) != 0) {
      BindingAdaptersKt.bindLearningActivityHeader(this.headerLayout, learningActivity, true);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces pending bits with 0x8, which still passes the 0x9 test, so the header is redrawn
      // from whatever activity is stored.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts the three declared variables and returns false for any other id.
    if (BR.learningActivity == variableId) {
      setLearningActivity((LearningActivity) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((LearningActivityCourseContentViewModel) variable);
    }
    else if (BR.fragment == variableId) {
      setFragment((LearningActivityCourseContentFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLearningActivity(@Nullable LearningActivity LearningActivity) {
    this.mLearningActivity = LearningActivity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.learningActivity);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable LearningActivityCourseContentViewModel ViewModel) {
    // No dirty bit or rebind: executeBindings never reads the view model, so storing it is all
    // this needs.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setFragment(@Nullable LearningActivityCourseContentFragment Fragment) {
    // Likewise only stored, since no binding step reads the fragment.
    this.mFragment = Fragment;
  }
}
