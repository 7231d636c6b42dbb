/*
 * Concrete binding for the SCORM list layout that drives only the header view; the recycler view,
 * empty-state layout and separator are handles with no binding expressions. The learning activity
 * and hide-course-button setters set bits 0 and 1 and schedule a rebind, and executeBindings
 * passes both values to the header adapter whenever bit 0, 1 or 3 is set. The fragment setter only
 * stores its reference.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

public class LearningActivityDetailsSCORMsFragmentBindingImpl extends LearningActivityDetailsSCORMsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These three views are located by id into slots 2 to 4; the root takes slot 0 and the
        // header slot 1.
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.scormsRecyclerView, 3);
        sViewsWithIds.put(R.id.noDataLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LearningActivityDetailsSCORMsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 to 4, which the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LearningActivityDetailsSCORMsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zaltato.lmslib.ui.activities.LearningActivityHeaderView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.headerLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with bit 3 set, so the header is bound once even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.activities.LearningActivityDetailsSCORMsFragment) variable);
        }
        else if (BR.learningActivity == variableId) {
            setLearningActivity((com.zaltato.lmslib.data.models.LearningActivity) variable);
        }
        else if (BR.hideCourseButton == variableId) {
            setHideCourseButton((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.activities.LearningActivityDetailsSCORMsFragment Fragment) {
        // Sets no dirty bit and requests no rebind, so a new fragment alone does not lead to
        // executeBindings.
        this.mFragment = Fragment;
    }
    @Override
    public void setLearningActivity(@Nullable com.zaltato.lmslib.data.models.LearningActivity LearningActivity) {
        this.mLearningActivity = LearningActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.learningActivity);
        super.requestRebind();
    }
    @Override
    public void setHideCourseButton(@Nullable java.lang.Boolean HideCourseButton) {
        this.mHideCourseButton = HideCourseButton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hideCourseButton);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and reset in one locked step, so a bit set by a setter after the
            // reset survives for the next pass.
            mDirtyFlags = 0;
        }
        com.zaltato.lmslib.data.models.LearningActivity learningActivity = mLearningActivity;
        java.lang.Boolean hideCourseButton = mHideCourseButton;
        // Mask 0xb is bits 0, 1 and 3; bit 2 is absent, so a fragment change never reaches this
        // branch. Example: invalidateAll leaves 0x8, and 0x8 & 0xb is 8, so the header binds.
        if ((dirtyFlags & 0xbL) != 0) {

            com.zaltato.lmslib.ui.common.BindingAdaptersKt.bindLearningActivityHeader(this.headerLayout, learningActivity, hideCourseButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): learningActivity
        flag 1 (0x2L): hideCourseButton
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
}
