/*
 * Renders one TrainingProvider row: its name goes into a tag-located TextView, and its course
 * count, converted to a string, goes into courseCountLabel. setTrainingProvider stores the
 * provider, sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the flags
 * under the lock and writes both texts when bit 0x1 or the full-refresh bit 0x2 is set. Nothing is
 * observed, so onFieldChange always returns false.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.data.models.TrainingProvider;

public class TrainingProviderListItemBindingImpl extends TrainingProviderListItemBinding   {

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
    private final TextView mboundView1;

    public TrainingProviderListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All three slots come from binding tags: 0 is the root LinearLayout, 1 is the name
        // TextView, and 2 is the course count label handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TrainingProviderListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.courseCountLabel.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Invalidating in the constructor sets the full-refresh bit, so the first pass binds even
        // before any provider is set.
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
        // Returns false for any other id, so callers know that variable is not part of this
        // layout.
        if (BR.trainingProvider == variableId) {
            setTrainingProvider((TrainingProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrainingProvider(@Nullable TrainingProvider TrainingProvider) {
        this.mTrainingProvider = TrainingProvider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.trainingProvider);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        // The count defaults to 0, so with a null provider the label shows "0" while the name text
        // is set to null.
        int trainingProviderCourseCount = 0;
        String trainingProviderCourseCountStringValueOf = null;
        String trainingProviderName = null;
        TrainingProvider trainingProvider = mTrainingProvider;

        if ((dirtyFlags & 0x3L) != 0) {


                if (trainingProvider != null) {
                    // read trainingProvider.courseCount
                    trainingProviderCourseCount = trainingProvider.getCourseCount();
                    // read trainingProvider.name
                    trainingProviderName = trainingProvider.getName();
                }


                // read String.valueOf(trainingProvider.courseCount)
                trainingProviderCourseCountStringValueOf = String.valueOf(trainingProviderCourseCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are always written together because the same mask, 0x3, gates each of
            // them.
            TextViewBindingAdapter.setText(this.courseCountLabel, trainingProviderCourseCountStringValueOf);
            TextViewBindingAdapter.setText(this.mboundView1, trainingProviderName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trainingProvider
        flag 1 (0x2L): null
    flag mapping end*/
}
