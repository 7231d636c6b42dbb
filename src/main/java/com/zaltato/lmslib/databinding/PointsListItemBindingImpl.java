/*
 * Fills a points row from a LearnerCollectedPoint. The count is passed through formatNumber, and
 * the name is placed into the _lms_label_x_points string resource. setPoint marks bit 0x1 and
 * invalidateAll marks bit 0x2. executeBindings reads the point once and writes both labels
 * whenever either bit is set.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

public class PointsListItemBindingImpl extends PointsListItemBinding {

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
    private final android.widget.FrameLayout mboundView0;

    public PointsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root FrameLayout at 0, the name label at 1 and the count label at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PointsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor parameters run count then name, so slot 2 is passed first and slot 1
        // second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pointCountLabel.setTag(null);
        this.pointNameLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.point == variableId) {
            setPoint((com.zaltato.lmslib.data.models.LearnerCollectedPoint) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPoint(@Nullable com.zaltato.lmslib.data.models.LearnerCollectedPoint Point) {
        this.mPoint = Point;
        synchronized(this) {
            // ORed under the lock that executeBindings uses to take and clear the bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.point);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pointCountText = null;
        com.zaltato.lmslib.data.models.LearnerCollectedPoint point = mPoint;
        java.lang.String pointName = null;
        java.lang.String pointNameText = null;
        double pointCount = 0.0;
        // 0x3 covers a new point (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null point, the count stays 0.0 and is still formatted, and the name
                // stays null and is still passed to the string resource.
                if (point != null) {
                    // read point.pointCount
                    pointCount = point.getCount();
                    // read point.pointName
                    pointName = point.getName();
                }

                // read formatCount(point.pointCount)
                pointCountText = com.zaltato.lmslib.ui.common.ExtensionsKt.formatNumber(pointCount);

                // read context.getString(R.string._lms_label_x_points, point.pointName)
                pointNameText = getRoot().getContext().getString(R.string._lms_label_x_points, pointName);
        }
        // Both labels are written together, so they always reflect the same point.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointCountLabel, pointCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointNameLabel, pointNameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): point
        flag 1 (0x2L): null
    flag mapping end*/
}
