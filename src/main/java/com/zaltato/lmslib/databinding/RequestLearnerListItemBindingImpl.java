/*
 * Binds a RequestLearnerProfile to the learner row. The avatar is loaded from the learner's
 * document URL, and five text views receive the code, priority name, name, department and
 * position. setLearner or setVariable records a dirty bit and asks for a rebind. executeBindings
 * then takes and clears the bits under the instance lock and writes every field in a single pass.
 * Because the constructor calls invalidateAll, the first pass runs even without a learner; it
 * clears all texts and hands a null URL to the avatar loader.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.data.models.RequestLearnerProfile;
import com.zaltato.lmslib.ui.common.BindingAdaptersKt;

public class RequestLearnerListItemBindingImpl extends RequestLearnerListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all seven slots are filled from binding tags in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    public RequestLearnerListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root LinearLayout at 0, the avatar at 1 and five text views at 2
        // through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RequestLearnerListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        // Each captured view has its binding tag cleared so the tag no longer sits on the view.
        this.avatarImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full refresh and lies inside the 0x3 mask that executeBindings
                // checks.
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
        // Any id other than learner is ignored and reported back as false.
        if (BR.learner == variableId) {
            setLearner((RequestLearnerProfile) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLearner(@Nullable RequestLearnerProfile Learner) {
        mLearner = Learner;
        synchronized(this) {
            // Bit 0x1 marks the learner as changed. The lock guards mDirtyFlags against the
            // concurrent reset in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.learner);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one step means a setLearner call made during the
            // pass leaves new bits and a new rebind, rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String learnerDocumentURL = null;
        java.lang.String learnerDepartment = null;
        RequestLearnerProfile learner = mLearner;
        java.lang.String learnerPriorityName = null;
        java.lang.String learnerPosition = null;
        java.lang.String learnerLearnerCode = null;
        java.lang.String learnerLearnerName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null learner every local stays null, so each text view is cleared.
                if (learner != null) {
                    // read learner.documentURL
                    learnerDocumentURL = learner.getDocumentURL();
                    // read learner.department
                    learnerDepartment = learner.getDepartment();
                    // read learner.position
                    learnerPosition = learner.getPosition();
                    // read learner.learnerCode
                    learnerLearnerCode = learner.getLearnerCode();
                    // read learner.learnerName
                    learnerLearnerName = learner.getLearnerName();
                    // read learner.priorityName
                    learnerPriorityName = learner.getPriorityName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The URL is null here when no learner is set. The null third argument is passed
            // unchanged to loadAvatarImage.
            BindingAdaptersKt.loadAvatarImage(this.avatarImage, learnerDocumentURL, null);
            // The texts follow the layout slots: learner code at 2, priority at 3, name at 4,
            // department at 5 and position at 6.
            TextViewBindingAdapter.setText(this.mboundView2, learnerLearnerCode);
            TextViewBindingAdapter.setText(this.mboundView3, learnerPriorityName);
            TextViewBindingAdapter.setText(this.mboundView4, learnerLearnerName);
            TextViewBindingAdapter.setText(this.mboundView5, learnerDepartment);
            TextViewBindingAdapter.setText(this.mboundView6, learnerPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
