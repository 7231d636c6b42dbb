/*
 * Abstract binding for a request list row. It exposes the catalogue, object, submission-date and
 * title labels plus the disclosure and icon images as public final fields, set once in the
 * constructor. The request variable lives in mRequest, and subclasses supply setRequest. The
 * static inflate methods create the concrete binding from the _lms_list_item_request layout.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.Request;

public abstract class RequestListItemBinding extends ViewDataBinding {

    /**
     * Last request passed to setRequest, returned unchanged by getRequest; it may be null.
     */
    @Bindable
    protected Request mRequest;


    @NonNull
    public final TextView catalogLabel;
    @NonNull
    public final ImageView disclosureImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView objectLabel;
    @NonNull
    public final TextView submissionDateLabel;
    @NonNull
    public final TextView titleLabel;


    /**
     * Views arrive in the order the subclass pulls them from its binding slots. The fields are
     * final, so they never change after construction.
     */
    public RequestListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView catalogLabel
        , ImageView disclosureImage
        , ImageView iconImage
        , TextView objectLabel
        , TextView submissionDateLabel
        , TextView titleLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.catalogLabel = catalogLabel;
        this.disclosureImage = disclosureImage;
        this.iconImage = iconImage;
        this.objectLabel = objectLabel;
        this.submissionDateLabel = submissionDateLabel;
        this.titleLabel = titleLabel;
    }
    public abstract void setRequest(@Nullable Request Request);

    @Nullable
    public Request getRequest() {
        return mRequest;
    }

    @NonNull
    public static RequestListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RequestListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<RequestListItemBinding>inflateInternal(inflater, R.layout._lms_list_item_request, root, attachToRoot, bindingComponent);
    }
}
