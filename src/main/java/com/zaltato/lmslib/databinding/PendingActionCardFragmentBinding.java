/*
 * Declares the views of the pending action card layout and two variables: the owning card fragment
 * and the pending action it shows. It also inflates that layout. Subclasses implement the two
 * setters. The getters return whatever was last stored, which is null before anything is bound.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.PendingAction;
import com.zaltato.lmslib.ui.home.HomeFragment;

/**
 * Binding for one pending action card, used both as a home page card and as a pending actions
 * list row. The labels come from the pending action; the holder handles the action button.
 */
public abstract class PendingActionCardFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView catalogLabel;
    @NonNull
    public final TextView courseTitleLabel;
    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final Button pendingActionButton;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final LinearLayout valuesLayout;
    /**
     * Stored by the subclass's setFragment; the getter lets code holding only the binding reach
     * the card fragment.
     */
    @Bindable
    protected HomeFragment.PendingActionCardFragment mFragment;
    /**
     * Null until setPendingAction stores a value.
     */
    @Bindable
    protected PendingAction mPendingAction;

    /**
     * Receives the views already located in the inflated layout; the local field count is passed
     * to the base class unchanged.
     */
    public PendingActionCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout actionLayout
            , TextView catalogLabel
            , TextView courseTitleLabel
            , TextView dateLabel
            , Button pendingActionButton
            , TextView titleLabel
            , LinearLayout valuesLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.catalogLabel = catalogLabel;
        this.courseTitleLabel = courseTitleLabel;
        this.dateLabel = dateLabel;
        this.pendingActionButton = pendingActionButton;
        this.titleLabel = titleLabel;
        this.valuesLayout = valuesLayout;
    }

    public abstract void setFragment(@Nullable HomeFragment.PendingActionCardFragment fragment);

    @Nullable
    public HomeFragment.PendingActionCardFragment getFragment() {
        return mFragment;
    }

    public abstract void setPendingAction(@Nullable PendingAction pendingAction);

    @Nullable
    public PendingAction getPendingAction() {
        return mPendingAction;
    }

    @NonNull
    public static PendingActionCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, for callers that do not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PendingActionCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the parent lets the root view take layout parameters from it; with attachToRoot
        // false the caller, such as a list adapter, adds the view itself.
        return ViewDataBinding.<PendingActionCardFragmentBinding>inflateInternal(inflater, R.layout._lms_fragment_pending_action_card, root, attachToRoot, component);
    }
}
