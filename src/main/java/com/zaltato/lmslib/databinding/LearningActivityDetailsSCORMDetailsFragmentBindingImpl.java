/*
 * Binds a SCORM details screen: a header view fed by a learning activity and a hide-course-button
 * flag, plus four text views showing a SCORMDetails object's title, status, score and duration.
 * Each setter stores its value, ORs one bit into mDirtyFlags under the instance lock and schedules
 * a rebind. executeBindings later takes and clears the flags and updates only the views whose bits
 * are set. Header bits and SCORM bits are tested separately, so changing one input leaves the
 * other views untouched, while invalidateAll sets a bit that both groups test.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

public class LearningActivityDetailsSCORMDetailsFragmentBindingImpl extends LearningActivityDetailsSCORMDetailsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Separator has no binding expression, so it is found by its id and put in slot 6 of the
        // array that mapBindings fills; slots 0 to 5 hold the bound views.
        sViewsWithIds.put(R.id.separator, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.zaltato.lmslib.ui.activities.LearningActivityHeaderView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public LearningActivityDetailsSCORMDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of length 7 covers slots 0 through 6, which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LearningActivityDetailsSCORMDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zaltato.lmslib.ui.activities.LearningActivityHeaderView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the all-ones start value with bit 3 alone; 0x8
                // passes both the 0xb header test and the 0xc SCORM test, so every view rebinds.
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
        // Returns true only for the three ids this layout declares and false for any other id; a
        // value of the wrong type for a known id throws ClassCastException at the cast.
        if (BR.learningActivity == variableId) {
            setLearningActivity((com.zaltato.lmslib.data.models.LearningActivity) variable);
        }
        else if (BR.hideCourseButton == variableId) {
            setHideCourseButton((java.lang.Boolean) variable);
        }
        else if (BR.scormDetails == variableId) {
            setScormDetails((com.zaltato.lmslib.data.models.SCORMDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
    public void setScormDetails(@Nullable com.zaltato.lmslib.data.models.SCORMDetails ScormDetails) {
        this.mScormDetails = ScormDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.scormDetails);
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
            // Flags are read and zeroed under one lock, so a setter that ORs its bit in after the
            // reset keeps that bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltato.lmslib.data.models.LearningActivity learningActivity = mLearningActivity;
        java.lang.Boolean hideCourseButton = mHideCourseButton;
        com.zaltato.lmslib.data.models.SCORMDetails scormDetails = mScormDetails;
        java.lang.String scormDetailsTitle = null;
        java.lang.String scormDetailsStatus = null;
        int scormDetailsScore = 0;
        java.lang.String scormDetailsScore1 = null;
        java.lang.String scormDetailsDuration = null;
        java.lang.String scormDetailsDuration1 = null;

        // Example: setScormDetails sets 0x4; 0x4 & 0xc is non-zero, so the SCORM fields are read,
        // while 0x4 & 0xb is zero and the header is not rebound.
        if ((dirtyFlags & 0xcL) != 0) {



                // With null details the locals keep their defaults: title, status and duration
                // stay null and score stays 0.
                if (scormDetails != null) {
                    // read scormDetails.title
                    scormDetailsTitle = scormDetails.getUnitPageTitle();
                    // read scormDetails.status
                    scormDetailsStatus = scormDetails.getScormStatus();
                    // read scormDetails.score
                    scormDetailsScore = scormDetails.getScormScore();
                    // read scormDetails.duration
                    scormDetailsDuration = scormDetails.getScormDuration();
                }


                // read String.valueOf(scormDetails.score)
                scormDetailsScore1 = String.valueOf(scormDetailsScore);
                // read String.valueOf(scormDetails.duration)
                scormDetailsDuration1 = String.valueOf(scormDetailsDuration);
        }
        // Mask 0xb covers bits 0, 1 and 3, so either header input or invalidateAll rebinds the
        // header; both values go to the adapter together, even when only one changed.
        if ((dirtyFlags & 0xbL) != 0) {

            com.zaltato.lmslib.ui.common.BindingAdaptersKt.bindLearningActivityHeader(this.mboundView1, learningActivity, hideCourseButton);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Score reaches its view as text, so null details show "0", and a null duration has
            // already become the text "null" through String.valueOf.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, scormDetailsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, scormDetailsStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, scormDetailsScore1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, scormDetailsDuration1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): learningActivity
        flag 1 (0x2L): hideCourseButton
        flag 2 (0x4L): scormDetails
        flag 3 (0x8L): null
    flag mapping end*/
}
