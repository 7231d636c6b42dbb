/*
 * Binds one LearnerProfile into a horizontal list row: the avatar ImageView gets the profile's
 * document URL through loadAvatarImage, and a TextView gets the learner's first name.
 * setTeamMember stores the profile, sets a dirty bit and asks the base class to schedule a rebind.
 * executeBindings later reads and clears the dirty bits under the instance lock, then pushes both
 * values to the views. invalidateAll forces the same full pass, and the constructor calls it so
 * the row is bound on its first frame.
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
import com.zaltato.lmslib.data.models.LearnerProfile;
import com.zaltato.lmslib.ui.common.BindingAdaptersKt;

public class TeamMemberHorizontalListItemBindingImpl extends TeamMemberHorizontalListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public TeamMemberHorizontalListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a three-slot array from the views' binding
        // tags. Because sViewsWithIds is null, no view is looked up by id. Slot 0 is the root row,
        // slot 1 the avatar and slot 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TeamMemberHorizontalListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing in this binding is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.avatarImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag. Assigning it instead of ORing it is enough
                // here, because mask 0x3 in executeBindings redoes every view either way.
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
        // Any other variable id is rejected with false, which tells the caller this layout has no
        // such variable.
        if (BR.teamMember == variableId) {
            setTeamMember((LearnerProfile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeamMember(@Nullable LearnerProfile TeamMember) {
        this.mTeamMember = TeamMember;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.teamMember);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter that runs during this pass
            // sets fresh bits for a later pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        String teamMemberLearnerFirstName = null;
        LearnerProfile teamMember = mTeamMember;
        String teamMemberDocumentURL = null;

        // Mask 0x3 combines the teamMember bit and the full-refresh bit, so either one rebinds
        // both views. With a null profile, the name and URL both stay null and are passed on as
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (teamMember != null) {
                    // read teamMember.learnerFirstName
                    teamMemberLearnerFirstName = teamMember.getLearnerFirstName();
                    // read teamMember.documentURL
                    teamMemberDocumentURL = teamMember.getDocumentURL();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.loadAvatarImage(this.avatarImage, teamMemberDocumentURL, null);
            TextViewBindingAdapter.setText(this.mboundView2, teamMemberLearnerFirstName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teamMember
        flag 1 (0x2L): null
    flag mapping end*/
}
