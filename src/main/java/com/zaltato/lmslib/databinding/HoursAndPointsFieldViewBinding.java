/*
 * Abstract binding holding two bindable strings, a label and a value; the concrete subclass
 * implements the setters that mark dirty state and rebind, and the getters return what was last
 * set.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HoursAndPointsFieldViewBinding extends ViewDataBinding {

    // Variables
    @Bindable
    protected String mLabel;
    @Bindable
    protected String mValue;

    // Interface
    public abstract void setLabel(String item);

    public String getLabel() {
        return mLabel;
    }

    public abstract void setValue(String item);

    public String getValue() {
        return mValue;
    }

    // Constructor
    public HoursAndPointsFieldViewBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
