/*
 * Declares the abstract binding for a learner row with options. It exposes the avatar, the
 * mandatory switch and the priority label, and holds the current LearnerProfile. The static
 * inflate methods build the concrete binding from the
 * _lms_list_item_enrollment_learner_with_options layout with the default or a given component.
 * Callers set the learner with setLearner, which the subclass implements to schedule a rebind, and
 * read it back with getLearner.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearnerProfile;

/**
 * Binding for one learner row of a new request's learners list: avatar, code, name, business
 * group, job title and priority from the learner, and the mandatory switch the adapter sets.
 */
public abstract class EnrollmentLearnerWithOptionsListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    /**
     * No binding expression writes this switch. Its checked state is read and set from outside
     * through this field.
     */
    @NonNull
    public final SwitchCompat mandatorySwitch;
    /**
     * Filled by the binding from the learner's priority. Text written here directly is replaced on
     * the next rebind.
     */
    @NonNull
    public final TextView priorityLabel;
    /**
     * Null until setLearner is called. A null learner binds null text and the generic priority
     * label.
     */
    @Bindable
    protected LearnerProfile mLearner;

    public EnrollmentLearnerWithOptionsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView avatarImage
            , SwitchCompat mandatorySwitch
            , TextView priorityLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.mandatorySwitch = mandatorySwitch;
        this.priorityLabel = priorityLabel;
    }

    public abstract void setLearner(@Nullable LearnerProfile learner);

    @Nullable
    public LearnerProfile getLearner() {
        return mLearner;
    }

    @NonNull
    public static EnrollmentLearnerWithOptionsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollmentLearnerWithOptionsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding type registered for it.
        return ViewDataBinding.<EnrollmentLearnerWithOptionsListItemBinding>inflateInternal(inflater, R.layout._lms_list_item_enrollment_learner_with_options, root, attachToRoot, component);
    }
}
