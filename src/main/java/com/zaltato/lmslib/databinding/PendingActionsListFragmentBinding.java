/*
 * Abstract binding for the pending-actions list screen layout: it exposes that layout's
 * RecyclerView and holds a bindable list fragment. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which returns the concrete subclass for this layout.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.pendingactions.PendingActionsListFragment;

public abstract class PendingActionsListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView pendingActionsRecyclerView;

    @Bindable
    protected PendingActionsListFragment mFragment;

    public PendingActionsListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView pendingActionsRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The RecyclerView is fixed at construction; callers set its adapter and layout themselves
        // through this field.
        this.pendingActionsRecyclerView = pendingActionsRecyclerView;
    }

    /**
     * The subclass decides whether setting the fragment triggers a rebind.
     */
    public abstract void setFragment(@Nullable PendingActionsListFragment fragment);

    @Nullable
    public PendingActionsListFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static PendingActionsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the app-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PendingActionsListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy.
        return (PendingActionsListFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout._lms_fragment_pending_actions_list, null, false, bindingComponent);
    }
}
