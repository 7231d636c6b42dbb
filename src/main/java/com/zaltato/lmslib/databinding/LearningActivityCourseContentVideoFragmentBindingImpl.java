/*
 * Concrete binding for the video layout. It keeps a bit mask of the inputs that changed, and
 * executeBindings turns the current unit into visibility for the complete button and the time-left
 * layout. setUnit and setFragment mark bits and request a rebind, while invalidateAll marks
 * everything and also attaches the click listener on the next pass. A click on the complete button
 * goes through _internalCallbackOnClick to the fragment's completeCurrentUnit. setViewModel only
 * stores its value and never marks the mask.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.CourseContent;
import com.zaltato.lmslib.data.models.enums.CompletionType;
import com.zaltato.lmslib.data.models.enums.ProgressCompletionStatus;
import com.zaltato.lmslib.generated.callback.OnClickListener;
import com.zaltato.lmslib.ui.activities.LearningActivityCourseContentVideoFragment;
import com.zaltato.lmslib.ui.activities.LearningActivityCourseContentViewModel;

public class LearningActivityCourseContentVideoFragmentBindingImpl extends LearningActivityCourseContentVideoFragmentBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views at indices 3 to 5 are found by resource id. Indices 0 to 2 (the root, the time-left
   * layout and the complete button) are found by their binding tags, which the constructor clears
   * after mapping.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.player_view, 3);
    sViewsWithIds.put(R.id.timeLeftImage, 4);
    sViewsWithIds.put(R.id.timeLeftLabel, 5);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  /**
   * Bit 0x1 means the unit changed, 0x2 the fragment changed and 0x8 a full rebind. Higher bits
   * are set only on the local copy inside executeBindings, to record which branch was taken. The
   * mask starts at all ones, and the constructor's invalidateAll resets it to 0x8.
   */
  private long mDirtyFlags = -1L;

  public LearningActivityCourseContentVideoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, matching the highest mapped index, 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LearningActivityCourseContentVideoFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[2]
        , (PlayerView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (RelativeLayout) bindings[1]
        );
    this.completeButton.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.timeLeftLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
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
      // Assigns rather than ORs the mask, so pending per-input bits are replaced by the
      // full-rebind bit.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so every change
    // notification is reported as not handled.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for an unknown id. A value of the wrong type for a known id fails the cast.
    boolean variableSet = true;
    if (BR.fragment == variableId) {
      setFragment((LearningActivityCourseContentVideoFragment) variable);
    }
    else if (BR.unit == variableId) {
      setUnit((CourseContent.Section.Unit) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((LearningActivityCourseContentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable LearningActivityCourseContentVideoFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setUnit(@Nullable CourseContent.Section.Unit Unit) {
    this.mUnit = Unit;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.unit);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable LearningActivityCourseContentViewModel ViewModel) {
    // Does not mark the mask or request a rebind, because executeBindings reads nothing from the
    // view model.
    this.mViewModel = ViewModel;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the mask under the lock, so a setter that runs during the pass re-marks
      // the mask and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CourseContent.Section.Unit unit = mUnit;
    CompletionType unitCompletedByID = null;
    boolean hideCompleteButton = true;
    int completeButtonVisibility = 0;
    boolean unitCompleted = false;
    boolean hideTimeLeftLayout = false;
    boolean completedOrTimed = false;
    int timeLeftLayoutVisibility = 0;

    // 0x9 means the unit changed or a full rebind was requested; the view updates below run only
    // in that case. A null unit has a null status, so it counts as not completed.
    if ((dirtyFlags & 0x9L) != 0) {
      // read unit.progressCompletionStatus == COMPLETED
      unitCompleted = (unit != null ? unit.getProgressCompletionStatus() : null) == ProgressCompletionStatus.COMPLETED;
      if (unitCompleted) {
        dirtyFlags |= 0x2080L;
      } else {
        dirtyFlags |= 0x1040L;
      }
    }

    // Runs only for a unit that is not completed. hideTimeLeftLayout is true unless the unit is
    // completed by TIMED, and completedOrTimed is true only for TIMED.
    if ((dirtyFlags & 0x1040L) != 0) {
      if (unit != null) {
        // read unit.completedByID
        unitCompletedByID = unit.getCompletedByID();
      }
      hideTimeLeftLayout = (dirtyFlags & 0x1000L) != 0 && unitCompletedByID != CompletionType.TIMED;
      completedOrTimed = (dirtyFlags & 0x40L) != 0 && unitCompletedByID == CompletionType.TIMED;
    }

    // the time-left layout is only shown for a timed unit that is not completed yet
    if ((dirtyFlags & 0x9L) != 0) {
      if (unitCompleted) {
        completedOrTimed = true;
        hideTimeLeftLayout = true;
      }
      dirtyFlags |= completedOrTimed ? 0x200L : 0x100L;
      dirtyFlags |= hideTimeLeftLayout ? 0x800L : 0x400L;
      timeLeftLayoutVisibility = hideTimeLeftLayout ? View.GONE : View.VISIBLE;
    } else {
      // This branch feeds no view, because visibilities are applied only when 0x9 is set.
      timeLeftLayoutVisibility = 0;
      completedOrTimed = false;
    }

    // the complete button is hidden for completed, timed and auto-by-media-length units
    boolean autoByMediaLength = (dirtyFlags & 0x100L) != 0
        && (unit != null ? unit.getCompletedByID() : unitCompletedByID) == CompletionType.AUTO_BY_MEDIA_LENGTH;
    if ((dirtyFlags & 0x9L) != 0) {
      if (!completedOrTimed) {
        hideCompleteButton = autoByMediaLength;
      }
      // completeButtonVisibility stays 0, which is View.VISIBLE, when the button is not hidden.
      dirtyFlags |= hideCompleteButton ? 0x20L : 0x10L;
      if (hideCompleteButton) {
        completeButtonVisibility = View.GONE;
      }
    }

    // The listener is attached only on a full rebind, and the constructor requests the first one.
    // It does not depend on the fragment, which is read at click time.
    if ((dirtyFlags & 0x8L) != 0) {
      this.completeButton.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.completeButton.setVisibility(completeButtonVisibility);
      this.timeLeftLayout.setVisibility(timeLeftLayoutVisibility);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.zaltato.lmslib.ui.activities.LearningActivityCourseContentVideoFragment fragment = mFragment;

    if (fragment != null) {

      fragment.completeCurrentUnit();
    }
  }
}
