/*
 * Shows one learner profile in a list row: an avatar image and four text fields inside a root
 * LinearLayout. setLearner stores the profile, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings then takes and clears the dirty bits under the lock and pushes the profile's
 * code, name, department, job title and document URL into the views. No observable is registered,
 * so a change inside the same profile object reaches the views only through another setLearner or
 * invalidateAll.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltato.lmslib.BR;

public class LearnerListItemBindingImpl extends LearnerListItemBinding  {

    /**
     * Both tables are null because this layout has no included layouts and no id-only views, so
     * mapBindings finds all six views through their binding markers.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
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

    public LearnerListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: slot 0 is the root LinearLayout, slot 1 the avatar,
        // and slots 2 to 5 the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LearnerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slot is reserved, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing the tag removes the marker mapBindings used to find this view; each mapped view
        // gets the same treatment below.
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
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings writes every view even before a
        // learner is set; with no learner, all five values are null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit means a change that has not yet been pushed to the views; the read
            // takes the same lock that writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment rather than OR is enough because 0x2 alone already passes the
                // 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // learner is the only variable this layout accepts; any other id returns false so the
        // caller knows the value was not applied.
        if (BR.learner == variableId) {
            setLearner((com.zaltato.lmslib.data.models.LearnerProfile) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLearner(@Nullable com.zaltato.lmslib.data.models.LearnerProfile Learner) {
        // Only the dirty bit is set under the lock; requestRebind schedules executeBindings
        // instead of running it immediately.
        this.mLearner = Learner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.learner);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setLearner that races this pass sets a
            // fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String learnerDocumentUrl = null;
        java.lang.String learnerFullNameEn = null;
        // The profile is read once, so all five values come from the same object even if
        // setLearner runs meanwhile.
        com.zaltato.lmslib.data.models.LearnerProfile learner = mLearner;
        java.lang.String learnerDepartmentName = null;
        java.lang.String learnerCode = null;
        java.lang.String learnerJobTitle = null;

        // 0x3 is learner 0x1 plus full rebind 0x2; for example, after setLearner alone the flags
        // are 0x1, and 0x1 & 0x3 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
                if (learner != null) {
                    // read learner.documentUrl
                    learnerDocumentUrl = learner.getDocumentURL();
                    // read learner.departmentName
                    learnerDepartmentName = learner.getDepartmentName();
                    // read learner.code
                    learnerCode = learner.getLearnerCode();
                    // read learner.jobTitle
                    learnerJobTitle = learner.getJobTitle();
                    // read learner.fullNameEn
                    learnerFullNameEn = learner.getLearnerName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null profile passes a null URL here and null text to each setText call below.
            com.zaltato.lmslib.ui.common.BindingAdaptersKt.loadAvatarImage(this.avatarImage, learnerDocumentUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, learnerCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, learnerFullNameEn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, learnerDepartmentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, learnerJobTitle);
        }
    }
    // dirty flags: 0x1L learner, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
