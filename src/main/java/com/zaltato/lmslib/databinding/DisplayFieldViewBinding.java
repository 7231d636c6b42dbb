package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a label and value field included in the details screens. With hideIfEmpty
 * true the field is hidden while the value is empty.
 */
public abstract class DisplayFieldViewBinding extends ViewDataBinding {
    @Bindable
    protected String mLabel;
    @Bindable
    protected String mValue;
    @Bindable
    protected Boolean mHideIfEmpty;

    public DisplayFieldViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLabel(@Nullable String label);

    @Nullable
    public String getLabel() {
        return mLabel;
    }

    public abstract void setValue(@Nullable String value);

    @Nullable
    public String getValue() {
        return mValue;
    }

    public abstract void setHideIfEmpty(@Nullable Boolean hideIfEmpty);

    @Nullable
    public Boolean getHideIfEmpty() {
        return mHideIfEmpty;
    }
}
