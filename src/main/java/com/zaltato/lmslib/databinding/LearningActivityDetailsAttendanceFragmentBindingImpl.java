/*
 * Concrete binding for the attendance details layout. It tracks which inputs changed in a bit mask
 * and, on each binding pass, hands the learning activity and hide-course-button flag to a header
 * binding adapter. Only setLearningActivity and setHideCourseButton mark the mask and request a
 * rebind; setFragment just stores the reference. The list, progress bar and value label are
 * exposed as fields, but nothing in this class writes to them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearningActivity;
import com.zaltato.lmslib.ui.activities.LearningActivityDetailsAttendanceFragment;
import com.zaltato.lmslib.ui.activities.LearningActivityHeaderView;

public class LearningActivityDetailsAttendanceFragmentBindingImpl extends LearningActivityDetailsAttendanceFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Indices 2 to 5 are found by resource id. The root (0) and the header view (1) are found by
   * binding tags, which the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.progressBarLayout, 2);
    sViewsWithIds.put(R.id.attendanceProgressBar, 3);
    sViewsWithIds.put(R.id.attendanceValueLabel, 4);
    sViewsWithIds.put(R.id.sessionsRecyclerView, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Private because it is reached only through the header adapter call in executeBindings.
   */
  @NonNull
  private final LearningActivityHeaderView mboundView1;

  /**
   * Bit 0x1 means the learning activity changed, 0x2 the hide-course-button flag changed and 0x8 a
   * full rebind. The constructor's invalidateAll replaces the initial all-ones value with 0x8.
   */
  private long mDirtyFlags = -1L;

  public LearningActivityDetailsAttendanceFragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LearningActivityDetailsAttendanceFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearProgressIndicator) bindings[3]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LearningActivityHeaderView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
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
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids return false. A value of the wrong type for a known id fails the cast.
    boolean variableSet = true;
    if (BR.fragment == variableId) {
      setFragment((LearningActivityDetailsAttendanceFragment) variable);
    }
    else if (BR.hideCourseButton == variableId) {
      setHideCourseButton((Boolean) variable);
    }
    else if (BR.learningActivity == variableId) {
      setLearningActivity((LearningActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable LearningActivityDetailsAttendanceFragment Fragment) {
    // Sets no mask bit and requests no rebind, since executeBindings does not read the fragment.
    this.mFragment = Fragment;
  }

  @Override
  public void setHideCourseButton(@Nullable Boolean HideCourseButton) {
    this.mHideCourseButton = HideCourseButton;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.hideCourseButton);
    super.requestRebind();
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
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the mask under the lock, so changes made during the pass schedule a
      // new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zaltato.lmslib.data.models.LearningActivity learningActivity = mLearningActivity;
    java.lang.Boolean hideCourseButton = mHideCourseButton;
    // 0xb covers both inputs and the full-rebind bit, so any of them re-runs the adapter with both
    // current values, null ones included. For example, setting only the flag still passes the
    // unchanged activity.
    if ((dirtyFlags & 0xbL) != 0) {

      com.zaltato.lmslib.ui.common.BindingAdaptersKt.bindLearningActivityHeader(this.mboundView1, learningActivity, hideCourseButton);
    }
  }
}
