/*
 * Concrete binding for the session-details row. A static table maps each view id to a slot, and
 * the public constructor lets mapBindings fill a 19-slot array from the inflated tree. The private
 * constructor then casts those slots into the superclass fields and registers the binding on the
 * root view. The layout has no binding expressions and no observed fields, so the dirty-flag cycle
 * of invalidateAll, requestRebind and executeBindings only sets and clears mDirtyFlags and never
 * touches a view.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

public class LearningActivitySessionDetailsListItemBindingImpl extends LearningActivitySessionDetailsListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bitmask of pending work. It starts at -1, with all bits set, so hasPendingBindings reports
     * true before the first executeBindings. Every later read and write happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Maps each view id to its array slot, and slot 0 is kept for the root. For example,
        // R.id.aboutSessionLabel is stored as 18, so mapBindings puts that TextView in
        // bindings[18], and the private constructor passes it as the aboutSessionLabel argument.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.dateLayout, 1);
        sparseIntArray.put(R.id.calendarIcon, 2);
        sparseIntArray.put(R.id.dateLabel, 3);
        sparseIntArray.put(R.id.timeLayout, 4);
        sparseIntArray.put(R.id.clockIcon, 5);
        sparseIntArray.put(R.id.timeLabel, 6);
        sparseIntArray.put(R.id.instructorLayout, 7);
        sparseIntArray.put(R.id.photoIcon, 8);
        sparseIntArray.put(R.id.instructorLabel, 9);
        sparseIntArray.put(R.id.venueAndLinkLayout, 10);
        sparseIntArray.put(R.id.venueLayout, 11);
        sparseIntArray.put(R.id.venueIcon, 12);
        sparseIntArray.put(R.id.venueLabel, 13);
        sparseIntArray.put(R.id.linkLayout, 14);
        sparseIntArray.put(R.id.linkIcon, 15);
        sparseIntArray.put(R.id.linkLabel, 16);
        sparseIntArray.put(R.id.aboutSessionLayout, 17);
        sparseIntArray.put(R.id.aboutSessionLabel, 18);
    }

    public LearningActivitySessionDetailsListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: 18 mapped ids plus the root in slot 0. Adding a view to the table
        // means raising this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int variableId, Object variable, int bindingComponent) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // With no expressions to evaluate, executing only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    private LearningActivitySessionDetailsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the superclass expects. The indices follow the id
        // table, not the parameter order, so the table and these casts must change together.
        super(bindingComponent, root, 0, (TextView) bindings[18], (LinearLayout) bindings[17], (ImageView) bindings[2], (ImageView) bindings[5], (TextView) bindings[3], (RelativeLayout) bindings[1], (TextView) bindings[9], (RelativeLayout) bindings[7], (ImageView) bindings[15], (TextView) bindings[16], (RelativeLayout) bindings[14], (ImageView) bindings[8], (TextView) bindings[6], (RelativeLayout) bindings[4], (FrameLayout) bindings[10], (ImageView) bindings[12], (TextView) bindings[13], (RelativeLayout) bindings[11]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        // Clears the root's tag. setRootTag then stores this binding on the root view so the
        // binding can later be found from that view.
        linearLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, which runs executeBindings once.
        invalidateAll();
    }
}
