/*
 * Declares the binding for the new-request learners list layout: it holds the layout's six named
 * views and the view model and fragment variables, and its inflate methods ask the library to
 * create a concrete binding for that layout.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.requests.NewRequestLearnersListFragment;
import com.zaltato.lmslib.ui.requests.NewRequestViewModel;

public abstract class NewRequestLearnersListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final RecyclerView learnersRecyclerView;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView totalLearnersCountLabel;
    @NonNull
    public final TextView totalLearnersLabel;
    @Bindable
    protected NewRequestViewModel mViewModel;
    @Bindable
    protected NewRequestLearnersListFragment mFragment;

    /**
     * _localFieldCount tells the base class how many observable fields the concrete binding will
     * register.
     */
    public NewRequestLearnersListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button cancelButton, ConstraintLayout footerLayout, RecyclerView learnersRecyclerView
        , Button submitButton, TextView totalLearnersCountLabel, TextView totalLearnersLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.footerLayout = footerLayout;
        this.learnersRecyclerView = learnersRecyclerView;
        this.submitButton = submitButton;
        this.totalLearnersCountLabel = totalLearnersCountLabel;
        this.totalLearnersLabel = totalLearnersLabel;
    }

    public abstract void setViewModel(@Nullable NewRequestViewModel ViewModel);

    @Nullable
    public NewRequestViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setFragment(@Nullable NewRequestLearnersListFragment Fragment);

    @Nullable
    public NewRequestLearnersListFragment getFragment() {
        return mFragment;
    }

    /**
     * Uses the application-wide default binding component.
     */
    public static NewRequestLearnersListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NewRequestLearnersListFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates the learners list layout with no parent and without attaching it, so the caller
        // adds the root view itself. The cast holds because the library returns the binding class
        // created for this layout.
        return (NewRequestLearnersListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_new_request_learners_list, null, false, bindingComponent);
    }
}
