/*
 * Binds one program course entry to a list row: a setter stores the course and marks it dirty, and
 * executeBindings later copies its code, type label, title and subtitle into the row's text views.
 * A long bit set guarded by the object's lock records what changed: 0x1 for a new course and 0x2
 * for a full refresh from invalidateAll. The subtitle view is hidden when the subtitle is null or
 * empty. No observable fields are tracked, so later edits inside the course object appear only
 * after the course is set again or the binding is invalidated.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.CatalogItemDetails;

public class ProgramCourseListItemBindingImpl extends ProgramCourseListItemBinding {
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // iconImage has no binding expression, so it is found by id and placed in slot 5 of the
        // six-slot array built by mapBindings.
        sViewsWithIds.put(R.id.iconImage, 5);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView codeLabel;
    @androidx.annotation.NonNull
    private final android.widget.TextView typeLabel;

    public ProgramCourseListItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated views once and returns them in a six-entry array, which
        // the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProgramCourseListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view located through its layout tag has that tag cleared once the lookup is done.
        this.rootLayout.setTag(null);
        this.codeLabel = (android.widget.TextView) bindings[1];
        this.codeLabel.setTag(null);
        this.typeLabel = (android.widget.TextView) bindings[4];
        this.typeLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so a row shows its initial values without waiting for a setter
        // call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a pending 0x1 bit can be dropped because 0x2 alone
                // already passes the 0x3 mask in executeBindings and rebinds every view.
                mDirtyFlags = 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, which tells the caller that this layout does
        // not declare that variable.
        if (BR.programCourse == variableId) {
            setProgramCourse((CatalogItemDetails.ProgramCourse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgramCourse(@androidx.annotation.Nullable CatalogItemDetails.ProgramCourse ProgramCourse) {
        this.mProgramCourse = ProgramCourse;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change from another thread is not lost between the read and the clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.programCourse);
        // requestRebind only schedules the pass; the views change later, when executeBindings
        // runs.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together: a setter called while the views are being
            // updated sets a fresh bit and schedules another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read mProgramCourse.getTypeLabel(getRoot().getContext())
        java.lang.String mProgramCourseGetTypeLabelGetRootGetContext = null;
        // read mProgramCourse.getCode()
        java.lang.String mProgramCourseGetCode = null;
        // read mProgramCourse.getCourseSubtitle()
        java.lang.String mProgramCourseCourseSubtitle = null;
        // read mProgramCourse.getCourseTitle()
        java.lang.String mProgramCourseCourseTitle = null;
        // read TextUtils.isEmpty(mProgramCourse.getCourseSubtitle())
        boolean mProgramCourseCourseSubtitleEmpty = false;
        // read TextUtils.isEmpty(mProgramCourse.getCourseSubtitle()) ? View.GONE : View.VISIBLE
        int mProgramCourseCourseSubtitleViewGONEViewVISIBLE = 0;
        // read mProgramCourse
        com.zaltato.lmslib.data.models.CatalogItemDetails.ProgramCourse mProgramCourse = this.mProgramCourse;

        // Both the course bit 0x1 and the refresh bit 0x2 lead to the same full read of the
        // course, because every bound view depends on it.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mProgramCourse != null) {
                mProgramCourseGetTypeLabelGetRootGetContext = mProgramCourse.getTypeLabel(getRoot().getContext());
                mProgramCourseGetCode = mProgramCourse.getCode();
                mProgramCourseCourseSubtitle = mProgramCourse.getCourseSubtitle();
                mProgramCourseCourseTitle = mProgramCourse.getCourseTitle();
            }
            // A null course leaves every string null, so isEmpty is true: the subtitle is hidden
            // and all four text views are cleared. A subtitle of "" is hidden as well, while
            // "Level 2" is shown.
            mProgramCourseCourseSubtitleEmpty = android.text.TextUtils.isEmpty(mProgramCourseCourseSubtitle);
            if ((dirtyFlags & 0x3L) != 0) {
                if (mProgramCourseCourseSubtitleEmpty) {
                    // Marks the chosen branch in the local copy of the flags: 0x8 when the
                    // subtitle is empty, 0x4 otherwise.
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            mProgramCourseCourseSubtitleViewGONEViewVISIBLE = mProgramCourseCourseSubtitleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeLabel, mProgramCourseGetCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeLabel, mProgramCourseGetTypeLabelGetRootGetContext);
            // Visibility and text both come from the subtitle read in this same pass, so they
            // always agree.
            this.subtitleLabel.setVisibility(mProgramCourseCourseSubtitleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, mProgramCourseCourseSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, mProgramCourseCourseTitle);
        }
    }
}
