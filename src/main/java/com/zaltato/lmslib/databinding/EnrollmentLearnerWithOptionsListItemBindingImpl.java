/*
 * Implements the learner-with-options row binding. It fills five learner fields the way the plain
 * enrollment row does and also writes a priority label. setLearner and invalidateAll set bits in
 * the shared dirty-flag word under synchronized(this) and request a rebind. executeBindings
 * snapshots and clears that word, reads the learner, then decides the label text. The label choice
 * adds bit 0x8 to the local copy of the flags when a priority exists and bit 0x4 when it does not,
 * and only the 0x8 path looks up a string from the priority's resource id.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearnerProfile;
import com.zaltato.lmslib.ui.common.BindingAdaptersKt;

public class EnrollmentLearnerWithOptionsListItemBindingImpl extends EnrollmentLearnerWithOptionsListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The switch has an id but no binding expression, so it fills slot 7, after tagged slots 0
        // to 6.
        sViewsWithIds.put(R.id.mandatorySwitch, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public EnrollmentLearnerWithOptionsListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 6 come from tags, including the priority label in slot 6, and 7 comes
        // from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The base class receives slot 1 as avatarImage, slot 7 as mandatorySwitch and slot 6 as
     * priorityLabel.
     */
    private EnrollmentLearnerWithOptionsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.avatarImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // The priority label was found by tag, so its tag is cleared like the other text views.
        // The switch's tag is left as it is.
        this.priorityLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns exactly 0x2, dropping any pending 0x1. 0x2 still matches the 0x3 mask,
                // so every view, including the priority label, is rebound.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.learner is handled. Other ids return false, and a wrong value type fails the
        // cast.
        if (BR.learner == variableId) {
            setLearner((LearnerProfile) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLearner(@Nullable LearnerProfile Learner) {
        // No comparison with the old learner is made, so setting the same one again still rebinds.
        this.mLearner = Learner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.learner);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits 0x4 and 0x8 are only ever set on this local copy, never on mDirtyFlags, so each
            // pass works out the label branch afresh.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String learnerJobTitle = null;
        java.lang.String learnerDocumentURL = null;
        java.lang.String learnerBusinessGroupName = null;
        java.lang.String learnerLearnerCode = null;
        java.lang.String learnerLearnerName = null;
        LearnerProfile learner = mLearner;
        com.zaltato.lmslib.data.models.enums.Priority learnerPriority = null;
        boolean learnerPriorityJavaLangObjectNull = false;
        // Stays 0 unless a priority is present, and is used only on the priority-present path.
        int learnerPriorityLabelRes = 0;
        java.lang.String learnerPriorityLabelResString = null;
        java.lang.String learnerPriorityJavaLangObjectNullLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no learner, the priority also stays null, which steers the label to the
                // generic priority text below.
                if (learner != null) {
                    // read learner.jobTitle
                    learnerJobTitle = learner.getJobTitle();
                    // read learner.documentURL
                    learnerDocumentURL = learner.getDocumentURL();
                    // read learner.businessGroupName
                    learnerBusinessGroupName = learner.getBusinessGroupName();
                    // read learner.learnerCode
                    learnerLearnerCode = learner.getLearnerCode();
                    // read learner.learnerName
                    learnerLearnerName = learner.getLearnerName();
                    // read learner.priority
                    learnerPriority = learner.getPriority();
                }
                // read learner.priority != null
                learnerPriorityJavaLangObjectNull = (learnerPriority) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                // Example: a learner with a priority gives local flags 0x1 | 0x8 = 0x9. A learner
                // with no priority, or no learner at all, gives 0x1 | 0x4 = 0x5. After
                // invalidateAll, 0x2 takes the place of 0x1.
                if(learnerPriorityJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Only the priority-present branch loads a string from the priority, so a missing priority
        // never calls getString with an id.
        if ((dirtyFlags & 0x8L) != 0) {
                // getLabelResId supplies the string resource id that the root view's context
                // resolves. An id that is not a string resource makes getString throw
                // Resources.NotFoundException.
                if (learnerPriority != null) {
                    // read learner.priority.labelRes
                    learnerPriorityLabelRes = learnerPriority.getLabelResId();
                }
                // read getString(learner.priority.labelRes)
                learnerPriorityLabelResString = getRoot().getContext().getString(learnerPriorityLabelRes);
        }

        // Chooses between the priority's localized label and the generic _lms_label_priority
        // string, which is read through the label view's own resources.
        if ((dirtyFlags & 0x3L) != 0) {
                // read learner.priority != null ? getString(learner.priority.labelRes) : @string/_lms_label_priority
                learnerPriorityJavaLangObjectNullLabel = ((learnerPriorityJavaLangObjectNull) ? (learnerPriorityLabelResString) : (priorityLabel.getResources().getString(R.string._lms_label_priority)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.loadAvatarImage(this.avatarImage, learnerDocumentURL, null);
            TextViewBindingAdapter.setText(this.mboundView2, learnerLearnerCode);
            TextViewBindingAdapter.setText(this.mboundView3, learnerLearnerName);
            TextViewBindingAdapter.setText(this.mboundView4, learnerBusinessGroupName);
            TextViewBindingAdapter.setText(this.mboundView5, learnerJobTitle);
            // The label is rewritten on every pass that matches the mask, so a learner that loses
            // its priority falls back to the generic text.
            TextViewBindingAdapter.setText(this.priorityLabel, learnerPriorityJavaLangObjectNullLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): learner
        flag 1 (0x2L): null
        flag 2 (0x4L): learner.priority != null ? getString(learner.priority.labelRes) : @string/_lms_label_priority is false
        flag 3 (0x8L): learner.priority != null ? getString(learner.priority.labelRes) : @string/_lms_label_priority is true
    flag mapping end*/
    //end
}
