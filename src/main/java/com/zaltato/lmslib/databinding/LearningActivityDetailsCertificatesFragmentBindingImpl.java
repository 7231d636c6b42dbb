/*
 * Binds the certificates details layout. The constructor finds fifteen views by index, keeps the
 * root layout itself, passes the rest to the superclass and marks everything dirty. Setters store
 * a variable, set its dirty bit and ask for a rebind. executeBindings later takes and clears those
 * bits under the lock and pushes the activity and the course-button flag into the header view. The
 * dirty bits are 0x1 for the activity, 0x4 for the course-button flag and 0x8 for full
 * invalidation. Only the header is bound; the certificate views, the list and the empty-state
 * layout are only exposed as found.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

public class LearningActivityDetailsCertificatesFragmentBindingImpl extends LearningActivityDetailsCertificatesFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, here slots 2 to 14. Slot 0 (root) and slot
        // 1 (header) are not listed, but the constructor still reads them from the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.completionCertificateLayout, 3);
        sViewsWithIds.put(R.id.completionCertificateBadge, 4);
        sViewsWithIds.put(R.id.completionCertificateDownloadButton, 5);
        sViewsWithIds.put(R.id.completionCertificateTitleLabel, 6);
        sViewsWithIds.put(R.id.completionCertificateGeneratedOnLabel, 7);
        sViewsWithIds.put(R.id.attendanceCertificateLayout, 8);
        sViewsWithIds.put(R.id.attendanceCertificateBadge, 9);
        sViewsWithIds.put(R.id.attendanceCertificateDownloadButton, 10);
        sViewsWithIds.put(R.id.attendanceCertificateTitleLabel, 11);
        sViewsWithIds.put(R.id.attendanceCertificateGeneratedOnLabel, 12);
        sViewsWithIds.put(R.id.attachmentsRecyclerView, 13);
        sViewsWithIds.put(R.id.noDataLayout, 14);
    }
    // views
    @NonNull
    private final RelativeLayout mRootLayout;

    public LearningActivityDetailsCertificatesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 sizes the array to slots 0 through 14, which matches the highest index in
        // sViewsWithIds; a view given a higher index would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LearningActivityDetailsCertificatesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange has no cases. Each
        // cast must match the view type at its slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.zaltato.lmslib.ui.activities.LearningActivityHeaderView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[2]
            );
        // Clears the tags on the header and the root once both have been located.
        this.headerLayout.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x8 and schedules the first executeBindings,
        // so the header is bound even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use, so a bit set on
        // another thread is seen.
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone is enough because it is part of the 0xd mask,
                // so the next pass rebinds the header.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // No observable fields are registered, so every change notification is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by binding-variable id and returns false for any id not handled here.
        if (BR.learningActivity == variableId) {
            setLearningActivity((com.zaltato.lmslib.data.models.LearningActivity) variable);
        }
        else if (BR.hideCourseButton == variableId) {
            setHideCourseButton((java.lang.Boolean) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.activities.LearningActivityDetailsCertificatesFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLearningActivity(@Nullable com.zaltato.lmslib.data.models.LearningActivity LearningActivity) {
        // The field is stored before the dirty bit is set under the lock, so any pass that sees
        // the bit also reads this value.
        this.mLearningActivity = LearningActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.learningActivity);
        super.requestRebind();
    }
    @Override
    public void setHideCourseButton(@Nullable java.lang.Boolean hideCourseButton) {
        this.mHideCourseButton = hideCourseButton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hideCourseButton);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.activities.LearningActivityDetailsCertificatesFragment Fragment) {
        // Stores the fragment only: no dirty bit, notification or rebind follows, and
        // executeBindings does not read it.
        this.mFragment = Fragment;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits in one locked step; a setter that runs after this
            // point sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltato.lmslib.data.models.LearningActivity learningActivity = mLearningActivity;
        java.lang.Boolean hideCourseButton = mHideCourseButton;
        // 0xd is 0x1 | 0x4 | 0x8, so the header is rebound when the activity, the course-button
        // flag or everything was invalidated. For example, after only setHideCourseButton the
        // flags are 0x4, 0x4 & 0xd is nonzero, and the header receives both current values.
        if ((dirtyFlags & 0xdL) != 0) {
            com.zaltato.lmslib.ui.common.BindingAdaptersKt.bindLearningActivityHeader(this.headerLayout, learningActivity, hideCourseButton);
        }
    }
}
