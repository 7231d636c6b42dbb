/*
 * Binds the document unit layout: it shows or hides the complete button and the timer row from the
 * unit's state, and routes taps on the complete and download buttons to the fragment. Setters
 * record bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the lock, derives both visibilities and writes them to the views. The two click listeners
 * share one callback, _internalCallbackOnClick, which switches on their source id and reads the
 * fragment at tap time.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.CourseContent;
import com.zaltato.lmslib.data.models.enums.CompletionType;
import com.zaltato.lmslib.data.models.enums.ProgressCompletionStatus;
import com.zaltato.lmslib.generated.callback.OnClickListener;
import com.zaltato.lmslib.ui.activities.LearningActivityCourseContentDocumentFragment;

public class LearningActivityCourseContentDocumentFragmentBindingImpl extends LearningActivityCourseContentDocumentFragmentBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 (download button, timer row, complete button) are not listed here; they are
    // located through the tags the layout places on bound views, which the constructor clears
    // afterwards.
    sViewsWithIds.put(R.id.footerLayout, 4);
    sViewsWithIds.put(R.id.timeLeftImage, 5);
    sViewsWithIds.put(R.id.timeLeftLabel, 6);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  @Nullable
  private final View.OnClickListener completeClickListener;

  @Nullable
  private final View.OnClickListener downloadClickListener;

  /**
   * Bit 0x1 marks a new unit, 0x2 a new fragment and 0x4 a full invalidation; higher bits are
   * added only to the local copy inside executeBindings.
   */
  private long mDirtyFlags = -1;

  @SuppressWarnings("unused")
  public LearningActivityCourseContentDocumentFragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
  }

  private LearningActivityCourseContentDocumentFragmentBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[3], (Button) bindings[1],
        (LinearLayout) bindings[4], (ImageView) bindings[5], (TextView) bindings[6],
        (RelativeLayout) bindings[2]);
    this.completeButton.setTag(null);
    this.downloadButton.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.timeLeftLayout.setTag(null);
    setRootTag(root);
    // listeners
    completeClickListener = new OnClickListener(this, 2);
    // Source ids 2 and 1 select the matching cases in _internalCallbackOnClick, so each id must
    // stay paired with its case there.
    downloadClickListener = new OnClickListener(this, 1);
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
    // Copying and clearing the flags under the lock lets a setter that runs during this pass leave
    // fresh bits for the next pass instead of losing them.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so the whole pass works on one unit even if setUnit runs meanwhile.
    CourseContent.Section.Unit unit = mUnit;
    CompletionType unitCompletedByID = null;
    boolean timeLeftLayoutGone = true;
    int completeButtonVisibility = 0;
    int timeLeftLayoutVisibility = 0;

    boolean unitCompleted;
    // Bits 0x1 or 0x4 mean the unit changed or everything is invalid. A null unit gives a null
    // status, which counts as not completed. The completed branch adds 0x410 and the other adds
    // 0x208, so only an uncompleted unit goes on to read its completion type below.
    if ((dirtyFlags & 0x5L) != 0) {
      // read unit.progressCompletionStatus == ProgressCompletionStatus.COMPLETED
      unitCompleted = ((unit != null) ? unit.getProgressCompletionStatus() : null) == ProgressCompletionStatus.COMPLETED;
      if (unitCompleted) {
        dirtyFlags |= 0x410L;
      } else {
        dirtyFlags |= 0x208L;
      }
    } else {
      unitCompleted = false;
    }

    boolean notTimed;
    boolean timed;
    // For a completed unit neither 0x200 nor 0x8 is set, so timed and notTimed both stay false.
    // Example: an uncompleted TIMED unit gives timed true and notTimed false; a null unit has a
    // null type, so notTimed is true.
    if ((dirtyFlags & 0x208L) != 0) {
      // read unit.completedByID
      if (unit != null) {
        unitCompletedByID = unit.getCompletedByID();
      }
      notTimed = (dirtyFlags & 0x200L) != 0 && unitCompletedByID != CompletionType.TIMED;
      timed = (dirtyFlags & 0x8L) != 0 && unitCompletedByID == CompletionType.TIMED;
    } else {
      notTimed = false;
      timed = false;
    }

    if ((dirtyFlags & 0x5L) != 0) {
      // a completed unit hides both the complete button and the timer;
      // otherwise a timed unit hides the complete button and an untimed one the timer
      boolean completeButtonGone = unitCompleted || timed;
      // timeLeftLayoutGone starts true, so a completed unit keeps the timer hidden without
      // entering this branch.
      if (!unitCompleted) {
        timeLeftLayoutGone = notTimed;
      }
      dirtyFlags |= completeButtonGone ? 0x40L : 0x20L;
      dirtyFlags |= timeLeftLayoutGone ? 0x100L : 0x80L;
      completeButtonVisibility = completeButtonGone ? View.GONE : View.VISIBLE;
      timeLeftLayoutVisibility = timeLeftLayoutGone ? View.GONE : View.VISIBLE;
    }

    // Listeners are attached only on a full invalidation, which the constructor triggers; the
    // listener objects never change afterwards.
    if ((dirtyFlags & 0x4L) != 0) {
      this.completeButton.setOnClickListener(completeClickListener);
      this.downloadButton.setOnClickListener(downloadClickListener);
    }
    // Visibility is written only when the unit changed or everything is invalid, so a
    // fragment-only change leaves these views untouched.
    if ((dirtyFlags & 0x5L) != 0) {
      this.completeButton.setVisibility(completeButtonVisibility);
      this.timeLeftLayout.setVisibility(timeLeftLayoutVisibility);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
    switch (sourceId)
    {
      // Complete button, source id 2.
      case 2:
      {
        // localize variables for thread safety
        // fragment
        LearningActivityCourseContentDocumentFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


          fragment.loadCurrentUnitProgress();
        }
        break;
      }
      // Download button, source id 1.
      case 1:
      {
        // localize variables for thread safety
        // fragment
        LearningActivityCourseContentDocumentFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


          fragment.downloadAttachment();
        }
        break;
      }
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces rather than adds bits, dropping any pending unit or fragment bits; 0x4 alone
      // still reruns every write in executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.fragment == variableId) {
      setFragment((LearningActivityCourseContentDocumentFragment) variable);
    }
    else if (BR.unit == variableId) {
      setUnit((CourseContent.Section.Unit) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable LearningActivityCourseContentDocumentFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // The fragment is read at tap time rather than in executeBindings, so this bit by itself
      // changes no view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setUnit(@Nullable CourseContent.Section.Unit Unit) {
    this.mUnit = Unit;
    synchronized(this) {
      // 0x1 is within the 0x5 mask tested in executeBindings, so a new unit recomputes both
      // visibilities.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.unit);
    super.requestRebind();
  }
}
