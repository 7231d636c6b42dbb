/*
 * Abstract binding for the learner list row, holding the learner variable and the avatar
 * ImageView. Its static inflate methods build the concrete binding from the
 * _lms_list_item_request_learner layout. Subclasses must implement setLearner to store the value
 * and schedule a rebind.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.RequestLearnerProfile;

public abstract class RequestLearnerListItemBinding extends ViewDataBinding {

    /**
     * Holds the last learner passed to setLearner. getLearner returns it unchanged, and it may be
     * null.
     */
    @Bindable
    protected RequestLearnerProfile mLearner;


    @NonNull
    public final ImageView avatarImage;


    public RequestLearnerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The avatar view is fixed at construction; the subclass passes it in from its binding
        // slot 1.
        this.avatarImage = avatarImage;
    }
    public abstract void setLearner(@Nullable RequestLearnerProfile Learner);

    @Nullable
    public RequestLearnerProfile getLearner() {
        return mLearner;
    }

    @NonNull
    public static RequestLearnerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RequestLearnerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<RequestLearnerListItemBinding>inflateInternal(inflater, R.layout._lms_list_item_request_learner, root, attachToRoot, bindingComponent);
    }
}
