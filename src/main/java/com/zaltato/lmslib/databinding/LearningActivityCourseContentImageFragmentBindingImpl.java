/*
 * Binds a unit and a host fragment to the image-content screen. The unit's attachment URL is
 * loaded into the photo view, and its completion status and completion type decide whether the
 * complete button or the time-left strip is shown. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, then updates only the views whose inputs changed. Bit 0x1 marks the unit, 0x2 the fragment
 * and 0x8 a full refresh, and the constructor leaves a full refresh pending.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

/**
 * Acts as its own click listener so that a button press can be routed to the current fragment.
 */
public class LearningActivityCourseContentImageFragmentBindingImpl extends LearningActivityCourseContentImageFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so null is handed to mapBindings for them.
        sIncludes = null;
        // Views that are found by ID and have no binding expression, placed into slots 4 to 6 of
        // the bindings array. Slots 0 to 3 hold the root, photo view, time-left layout and button,
        // which are located through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footerLayout, 4);
        sViewsWithIds.put(R.id.timeLeftImage, 5);
        sViewsWithIds.put(R.id.timeLeftLabel, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public LearningActivityCourseContentImageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 7 is the size of the bindings array: one slot for each view this binding
        // references, at indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LearningActivityCourseContentImageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable fields are watched, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Clears the tags that marked these views for binding so the tag is free for other use.
        // The footer, time-left image and label were found by ID and carry no such tag.
        this.completeButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.photoView.setTag(null);
        this.timeLeftLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback73 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback73 exists, because the full-refresh pass is what attaches that
        // listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full refresh replaces any pending bits with 0x8;
                // at construction it also replaces the all-ones initial value. executeBindings
                // tests 0x9, so 0x8 covers the unit work as well.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including 0x2 from setFragment, even though no
            // view depends on the fragment.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.activities.LearningActivityCourseContentImageFragment) variable);
        }
        else if (BR.unit == variableId) {
            setUnit((com.zaltato.lmslib.data.models.CourseContent.Section.Unit) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaltato.lmslib.ui.activities.LearningActivityCourseContentViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that the variable does not belong to
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.activities.LearningActivityCourseContentImageFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No branch of executeBindings tests 0x2, so a new fragment changes no view. The click
            // handler reads whichever fragment is current when the button is pressed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setUnit(@Nullable com.zaltato.lmslib.data.models.CourseContent.Section.Unit Unit) {
        this.mUnit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.unit);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zaltato.lmslib.ui.activities.LearningActivityCourseContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means that a setter running during this
        // pass sets bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltato.lmslib.data.models.CourseContent.Section.Unit unit = mUnit;
        boolean unitProgressCompletionStatusCOMPLETED = false;
        com.zaltato.lmslib.data.models.enums.ProgressCompletionStatus unitProgressCompletionStatus = null;
        java.lang.String unitAttachmentURL = null;
        com.zaltato.lmslib.data.models.enums.CompletionType unitCompletedByID = null;
        boolean unitCompletedByIDNotTIMED = false;
        boolean unitCompletedByIDTIMED = false;
        int completeButtonVisibility = 0;
        int timeLeftLayoutVisibility = 0;

        // The mask 0x9 means the unit changed (0x1) or a full refresh is pending (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

                // A null unit leaves the status and URL null, so it counts as not completed.
                if (unit != null) {
                    // read unit.progressCompletionStatus
                    unitProgressCompletionStatus = unit.getProgressCompletionStatus();
                    // read unit.attachmentURL
                    unitAttachmentURL = unit.getAttachmentURL();
                }

                // read unit.progressCompletionStatus == com.zaltato.lmslib.data.models.enums.ProgressCompletionStatus.COMPLETED
                unitProgressCompletionStatusCOMPLETED = unitProgressCompletionStatus == com.zaltato.lmslib.data.models.enums.ProgressCompletionStatus.COMPLETED;
            if((dirtyFlags & 0x9L) != 0) {
                // A completed unit sets bits 0x800 and 0x20. A unit that is not completed sets
                // 0x400 and 0x10, and only that pair opens the completion-type block below.
                if(unitProgressCompletionStatusCOMPLETED) {
                        dirtyFlags |= 0x820L;
                }
                else {
                        dirtyFlags |= 0x410L;
                }
            }
        }
        // Reached only for a unit that is not completed, so completedByID is read only when it can
        // change the outcome.
        if ((dirtyFlags & 0x410L) != 0) {

                if (unit != null) {
                    // read unit.completedByID
                    unitCompletedByID = unit.getCompletedByID();
                }

                // read unit.completedByID != com.zaltato.lmslib.data.models.enums.CompletionType.TIMED
                unitCompletedByIDNotTIMED = (dirtyFlags & 0x400L) != 0 && unitCompletedByID != com.zaltato.lmslib.data.models.enums.CompletionType.TIMED;
                // read unit.completedByID == com.zaltato.lmslib.data.models.enums.CompletionType.TIMED
                unitCompletedByIDTIMED = (dirtyFlags & 0x10L) != 0 && unitCompletedByID == com.zaltato.lmslib.data.models.enums.CompletionType.TIMED;
        }

        // Worked cases: not completed with TIMED hides the button and shows the timer. Not
        // completed with any other type, or with a null unit, shows the button and hides the
        // timer.
        if ((dirtyFlags & 0x9L) != 0) {
            // a completed unit hides both the complete button and the timer
            boolean hideCompleteButton = unitProgressCompletionStatusCOMPLETED || unitCompletedByIDTIMED;
            boolean hideTimeLeftLayout = unitProgressCompletionStatusCOMPLETED || unitCompletedByIDNotTIMED;
            if((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= hideCompleteButton ? 0x80L : 0x40L;
            }
            if((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= hideTimeLeftLayout ? 0x200L : 0x100L;
            }
            completeButtonVisibility = hideCompleteButton ? android.view.View.GONE : android.view.View.VISIBLE;
            timeLeftLayoutVisibility = hideTimeLeftLayout ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The listener is attached only on a full refresh; a change to the unit alone does not
        // touch it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.completeButton.setOnClickListener(mCallback73);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.completeButton.setVisibility(completeButtonVisibility);
            // The URL is null when the unit is null, and handling that is left to loadImage.
            com.zaltato.lmslib.ui.common.BindingAdaptersKt.loadImage(this.photoView, unitAttachmentURL);
            this.timeLeftLayout.setVisibility(timeLeftLayoutVisibility);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int __internalId, android.view.View __internalView) {
        // localize variables for thread safety
        // fragment
        com.zaltato.lmslib.ui.activities.LearningActivityCourseContentImageFragment Fragment = mFragment;


        boolean fragmentNull1 = false;



        // The fragment was copied into a local first, so a concurrent setFragment cannot turn it
        // null between this check and the call.
        fragmentNull1 = (Fragment) != (null);
        // With no fragment set, a press of the complete button does nothing.
        if (fragmentNull1) {




            Fragment.submitCurrentUnit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
