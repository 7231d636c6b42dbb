/*
 * Abstract binding for a request-type list row. It holds only the requestType variable and no
 * public view fields. Its static inflate methods create the concrete binding from the
 * _lms_list_item_request_type layout, and subclasses implement setRequestType to store the value
 * and schedule a rebind.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.RequestType;

public abstract class RequestTypeListItemBinding extends ViewDataBinding {

    /**
     * Last value set through setRequestType; getRequestType returns it, possibly null.
     */
    @Bindable
    protected RequestType mRequestType;


    public RequestTypeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setRequestType(@Nullable RequestType RequestType);

    @Nullable
    public RequestType getRequestType() {
        return mRequestType;
    }

    @NonNull
    public static RequestTypeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RequestTypeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<RequestTypeListItemBinding>inflateInternal(inflater, R.layout._lms_list_item_request_type, root, attachToRoot, bindingComponent);
    }
}
