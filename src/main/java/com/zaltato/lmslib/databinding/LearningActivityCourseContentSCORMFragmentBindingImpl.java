/*
 * Binds a unit and a host fragment to the SCORM content screen. The unit's completion status and
 * completion type set the visibility of the complete button and the time-left strip, and a press
 * of the button asks the fragment to reload the unit. Setters mark bits in mDirtyFlags and request
 * a rebind. executeBindings swaps those bits out under the lock and touches only the views that
 * depend on them. Bit 0x1 marks the unit, 0x2 the fragment and 0x8 a full refresh, and
 * construction leaves a full refresh pending.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

/**
 * Implements the click-listener interface so that the complete button can reach the fragment
 * through this binding.
 */
public class LearningActivityCourseContentSCORMFragmentBindingImpl extends LearningActivityCourseContentSCORMFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so null is handed to mapBindings for them.
        sIncludes = null;
        // The web view, footer, time-left image and label are found by ID and go to slots 3 to 6.
        // The root, time-left layout and button are found through binding tags and fill slots 0 to
        // 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.footerLayout, 4);
        sViewsWithIds.put(R.id.timeLeftImage, 5);
        sViewsWithIds.put(R.id.timeLeftLabel, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback54;

    public LearningActivityCourseContentSCORMFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 7 sizes the bindings array to the seven views referenced here, at indices 0 to
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LearningActivityCourseContentSCORMFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing observable is watched, so onFieldChange
        // never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        // Clears the binding marker tags from the views that carried them, leaving the tag free
        // for other use.
        this.completeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeLeftLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        // Must follow the creation of mCallback54, since the full-refresh pass attaches it to the
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. At construction this replaces the all-ones field
                // initializer with just the full-refresh bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit reports pending work, including the fragment bit that no view update
            // uses.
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
            setFragment((com.zaltato.lmslib.ui.activities.LearningActivityCourseContentSCORMFragment) variable);
        }
        else if (BR.unit == variableId) {
            setUnit((com.zaltato.lmslib.data.models.CourseContent.Section.Unit) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaltato.lmslib.ui.activities.LearningActivityCourseContentViewModel) variable);
        }
        else {
            // An unknown id reports false so the caller knows the variable is not declared for
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.activities.LearningActivityCourseContentSCORMFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // executeBindings never tests 0x2, so this only schedules a pass. The new fragment
            // takes effect through the click handler.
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
        // With no observable fields registered there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps a setter that runs mid-pass
        // from losing its bit; it will trigger the next pass instead.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltato.lmslib.data.models.CourseContent.Section.Unit unit = mUnit;
        boolean unitProgressCompletionStatusCOMPLETED = false;
        com.zaltato.lmslib.data.models.enums.CompletionType unitCompletedByID = null;
        boolean unitCompletedByIDNotTIMED = false;
        boolean unitCompletedByIDTIMED = false;
        int completeButtonVisibility = 0;
        int timeLeftLayoutVisibility = 0;

        // The mask 0x9 combines a unit change (0x1) with a full refresh (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

                // read unit.progressCompletionStatus == com.zaltato.lmslib.data.models.enums.ProgressCompletionStatus.COMPLETED
                unitProgressCompletionStatusCOMPLETED = (unit != null ? unit.getProgressCompletionStatus() : null) == com.zaltato.lmslib.data.models.enums.ProgressCompletionStatus.COMPLETED;
            if((dirtyFlags & 0x9L) != 0) {
                // Completed adds bits 0x800 and 0x20; otherwise 0x400 and 0x10 are added, and only
                // those open the completion-type block below.
                if(unitProgressCompletionStatusCOMPLETED) {
                        dirtyFlags |= 0x820L;
                }
                else {
                        dirtyFlags |= 0x410L;
                }
            }
        }
        // Skipped for a completed unit, whose visibility no longer depends on the completion type.
        if ((dirtyFlags & 0x410L) != 0) {

                // A null unit leaves completedByID null, which counts as not TIMED.
                if (unit != null) {
                    // read unit.completedByID
                    unitCompletedByID = unit.getCompletedByID();
                }

                // read unit.completedByID != com.zaltato.lmslib.data.models.enums.CompletionType.TIMED
                unitCompletedByIDNotTIMED = (dirtyFlags & 0x400L) != 0 && unitCompletedByID != com.zaltato.lmslib.data.models.enums.CompletionType.TIMED;
                // read unit.completedByID == com.zaltato.lmslib.data.models.enums.CompletionType.TIMED
                unitCompletedByIDTIMED = (dirtyFlags & 0x10L) != 0 && unitCompletedByID == com.zaltato.lmslib.data.models.enums.CompletionType.TIMED;
        }

        // Worked cases: completed hides both views. Not completed and TIMED shows only the timer.
        // Not completed with any other type, or a null unit, shows only the button.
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
        // The click listener is set once per full refresh and is left alone on unit-only passes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.completeButton.setOnClickListener(mCallback54);
        }
        // Only the two visibilities are bound; the web view gets no value from this binding.
        if ((dirtyFlags & 0x9L) != 0) {
            this.completeButton.setVisibility(completeButtonVisibility);
            this.timeLeftLayout.setVisibility(timeLeftLayoutVisibility);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int __internalId, android.view.View __internalView) {
        // localize variables for thread safety
        // fragment
        com.zaltato.lmslib.ui.activities.LearningActivityCourseContentSCORMFragment Fragment = mFragment;


        boolean fragmentNull1 = false;



        // Checks the local copy, so a concurrent change to mFragment cannot slip in between this
        // check and the call.
        fragmentNull1 = (Fragment) != (null);
        // If no fragment is set, the click is ignored.
        if (fragmentNull1) {




            Fragment.reloadUnit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
