/*
 * Declares the abstract binding for an enrollment learner row. It exposes the avatar and checkbox
 * views and holds the current LearnerProfile. The static inflate methods build a concrete binding
 * from the _lms_list_item_enrollment_learner layout, using the default component unless one is
 * passed. setLearner, implemented by the subclass, stores the learner and schedules the view
 * update, and getLearner returns the stored value.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearnerProfile;

/**
 * Binding for one learner row of the enrollment search: avatar, code, name, business group
 * and job title from the learner, and the checkbox the adapter ticks.
 */
public abstract class EnrollmentLearnerListItemBinding extends ViewDataBinding {
    /**
     * Public so the row's owner can reach it; the binding also fills it from the learner's URL.
     */
    @NonNull
    public final ImageView avatarImage;
    /**
     * No binding expression writes this checkbox. Its checked state is read and set from outside
     * through this field.
     */
    @NonNull
    public final CheckBox checkbox;
    /**
     * Null until setLearner is called. A null learner binds null text and a null avatar URL.
     */
    @Bindable
    protected LearnerProfile mLearner;

    public EnrollmentLearnerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView avatarImage
            , CheckBox checkbox
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.checkbox = checkbox;
    }

    public abstract void setLearner(@Nullable LearnerProfile learner);

    @Nullable
    public LearnerProfile getLearner() {
        return mLearner;
    }

    @NonNull
    public static EnrollmentLearnerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollmentLearnerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding type registered for it.
        return ViewDataBinding.<EnrollmentLearnerListItemBinding>inflateInternal(inflater, R.layout._lms_list_item_enrollment_learner, root, attachToRoot, component);
    }
}
