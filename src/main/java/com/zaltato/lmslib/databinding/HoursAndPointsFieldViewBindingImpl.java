/*
 * Binds a label and a value into two text views and hides the whole container when the value is
 * blank. setValue and setLabel store the string, set dirty bit 0x1 or 0x2 and request a rebind,
 * while invalidateAll sets 0x4. executeBindings takes those bits and updates only the views whose
 * inputs changed. Nothing is observed, so onFieldChange always returns false and only setter calls
 * cause rebinds.
 */
package com.zaltato.lmslib.databinding;

import android.text.TextUtils;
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

public class HoursAndPointsFieldViewBindingImpl extends HoursAndPointsFieldViewBinding {

    // Includes
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // Variables and Bindings
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView valueText;
    @NonNull
    private final TextView labelText;

    // Functions
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both the 0x5 and 0x6 masks, so a full invalidation rebinds the
            // visibility and both texts.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else if (BR.value == variableId) {
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabel(@Nullable String item) {
        this.mLabel = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void setValue(@Nullable String item) {
        this.mValue = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Start
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setter called during
            // this pass triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Set Variables
        String viewModelValue = mValue;
        String viewModelLabel = mLabel;

        // Bindings
        String viewModelValueTrim = null;
        int viewModelValueIsEmptyViewModelValueTrimReplaceNullJavaLangStringNullJavaLangStringGone = 0;
        boolean viewModelValueIsEmptyViewModelValueTrimReplaceNull = false;

        // Process (Binding Variables, Logic)
        if ((dirtyFlags & 0x5L) != 0) {
            if(viewModelValue != null) {
                viewModelValueTrim = viewModelValue.trim();
            }

            // Null, empty and whitespace-only values count as empty: " \n " trims to "" and yields
            // true, so the container is hidden, while "1.5" yields false and it shows.
            viewModelValueIsEmptyViewModelValueTrimReplaceNull = TextUtils.isEmpty(viewModelValueTrim == null ? null : viewModelValueTrim.replace("\n", ""));

            if ((dirtyFlags & 0x5L) != 0) {
                if(viewModelValueIsEmptyViewModelValueTrimReplaceNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if(viewModelValueIsEmptyViewModelValueTrimReplaceNull) {
                viewModelValueIsEmptyViewModelValueTrimReplaceNullJavaLangStringNullJavaLangStringGone = View.GONE;
            }
            else {
                viewModelValueIsEmptyViewModelValueTrimReplaceNullJavaLangStringNullJavaLangStringGone = View.VISIBLE;
            }
        }

        // Assignments
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 means the value changed or everything was invalidated; visibility and value
            // text always update together.
            this.rootLayout.setVisibility(viewModelValueIsEmptyViewModelValueTrimReplaceNullJavaLangStringNullJavaLangStringGone);
            // The original untrimmed value is displayed; trimming only decides visibility, so " 2
            // " is shown with its spaces.
            TextViewBindingAdapter.setText(this.valueText, viewModelValue);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 means a new label or a full invalidation; a value-only change, flags 0x1,
            // leaves the label text alone.
            TextViewBindingAdapter.setText(this.labelText, viewModelLabel);
        }
    }

    // Constructor
    public HoursAndPointsFieldViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, for the root container, the value text and the label text, all located
        // without an id table since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HoursAndPointsFieldViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // -1 keeps everything pending until invalidateAll sets 0x4 and schedules the first bind.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
