/*
 * Renders a label and value pair and can collapse the whole field. Each setter stores its
 * variable, sets its own dirty bit and schedules a rebind. executeBindings reads the bits to touch
 * only the views whose inputs changed. The root LinearLayout's visibility is recomputed only when
 * value, hideIfEmpty or a full refresh is pending, since the label cannot affect it. No ids are
 * mapped, so the views are found by tag alone.
 */
package com.zaltato.lmslib.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltato.lmslib.BR;

public class DisplayFieldViewBindingImpl extends DisplayFieldViewBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DisplayFieldViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout in 0, the label text in 1 and the value text in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DisplayFieldViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. The masks 0x9, 0xa and 0xe in executeBindings all
                // include it, so every view is rewritten.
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
        // Unknown ids return false, so the caller can tell the variable is not part of this
        // layout. A value of the wrong type fails the cast with ClassCastException.
        if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else if (BR.value == variableId) {
            setValue((String) variable);
        }
        else if (BR.hideIfEmpty == variableId) {
            setHideIfEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }

    @Override
    public void setHideIfEmpty(@Nullable Boolean HideIfEmpty) {
        this.mHideIfEmpty = HideIfEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hideIfEmpty);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released. A setter racing with this pass sets a new
        // bit, so its change is applied on the following pass.
        java.lang.String label = mLabel;
        java.lang.String value = mValue;
        java.lang.Boolean hideIfEmpty = mHideIfEmpty;
        boolean androidxDatabindingViewDataBindingSafeUnboxHideIfEmpty = false;
        boolean hideIfEmptyTextUtilsIsEmptyValue = false;
        int hideIfEmptyTextUtilsIsEmptyValueViewGONEViewVISIBLE = 0;

        // 0xe covers value (0x2), hideIfEmpty (0x4) and full refresh (0x8). Example: hideIfEmpty
        // true with an empty or null value gives GONE. hideIfEmpty null unboxes to false, so the
        // field stays VISIBLE even when the value is empty.
        if ((dirtyFlags & 0xeL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(hideIfEmpty)
                androidxDatabindingViewDataBindingSafeUnboxHideIfEmpty = androidx.databinding.ViewDataBinding.safeUnbox(hideIfEmpty);
                // read hideIfEmpty && TextUtils.isEmpty(value)
                hideIfEmptyTextUtilsIsEmptyValue = androidxDatabindingViewDataBindingSafeUnboxHideIfEmpty && TextUtils.isEmpty(value);
            // Bits 0x20 and 0x10 mark on the local copy which branch the condition took, per the
            // flag mapping.
            if((dirtyFlags & 0xeL) != 0) {
                if(hideIfEmptyTextUtilsIsEmptyValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read hideIfEmpty && TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE
                hideIfEmptyTextUtilsIsEmptyValueViewGONEViewVISIBLE = ((hideIfEmptyTextUtilsIsEmptyValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView0.setVisibility(hideIfEmptyTextUtilsIsEmptyValueViewGONEViewVISIBLE);
        }
        // Example: setLabel alone leaves 0x1, so 0x9 matches and only the label text is written;
        // visibility and value are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, label);
        }
        // setValue leaves 0x2, which matches both 0xe and 0xa, so both the value text and the
        // visibility are refreshed.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, value);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): value
        flag 2 (0x4L): hideIfEmpty
        flag 3 (0x8L): null
        flag 4 (0x10L): hideIfEmpty && TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE is false
        flag 5 (0x20L): hideIfEmpty && TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE is true
    flag mapping end*/
    //end
}
