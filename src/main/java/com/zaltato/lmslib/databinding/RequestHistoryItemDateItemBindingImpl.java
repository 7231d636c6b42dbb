/*
 * Binds a history date row. setDate stores the date, sets bit 0x1 and requests a rebind;
 * executeBindings then formats the date through ExtensionsKt.formatDate and writes the text to the
 * label. The label is the root view itself, so mapBindings is asked for a single slot and given no
 * id map.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;

public class RequestHistoryItemDateItemBindingImpl extends RequestHistoryItemDateItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed, because the only view is the root at slot 0.
        sViewsWithIds = null;
    }

    public RequestHistoryItemDateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RequestHistoryItemDateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // The label doubles as the root, so its tag is cleared before setRootTag stores this
        // binding on it.
        this.dateLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Both it and the date bit fall under mask 0x3, so
                // the first pass formats whatever date is set, including null.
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
        // Any id other than BR.date returns false, and a non-Date value throws ClassCastException.
        if (BR.date == variableId) {
            setDate((java.util.Date) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDate(@Nullable java.util.Date Date) {
        this.mDate = Date;
        synchronized(this) {
            // Example: calling setDate on a bound row sets dirty flags to 0x1, which meets 0x3, so
            // the next pass reformats the date and resets the label text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.date);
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
            // Copying and clearing under the lock means a setDate that arrives during the pass is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dateFormatForUiDateString = null;
        java.util.Date date = mDate;

        // formatDate receives the date even when it is null; what it returns in that case depends
        // on that helper.
        if ((dirtyFlags & 0x3L) != 0) {

                // read date.formatForUi
                dateFormatForUiDateString = com.zaltato.lmslib.ui.common.ExtensionsKt.formatDate(date);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same mask guards the write, so the label is touched only when the date bit or
            // the full-refresh bit was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, dateFormatForUiDateString);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): date
        flag 1 (0x2L): null
    flag mapping end*/
}
