/*
 * Declares the typed handle for the consult step of a request approval: it exposes the cancel and
 * confirm buttons, the course title label, the header layout and the search field, and holds the
 * view model and fragment the layout binds to. Callers inflate it with inflate or
 * inflateWithComponent, then call setViewModel and setFragment. The subclass implements both
 * setters to record the value and schedule a rebind.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.requests.approvals.RequestApprovalActionConsultFragment;
import com.zaltato.lmslib.ui.requests.approvals.RequestApprovalActionConsultViewModel;

public abstract class RequestApprovalActionConsultFragmentBinding extends ViewDataBinding {

    /**
     * Supplies the employee name and consult notes shown by the layout; assign it through
     * setViewModel so that dirty flags are set.
     */
    @androidx.databinding.Bindable
    protected RequestApprovalActionConsultViewModel mViewModel;
    /**
     * Receives the search, back and submit clicks; assign it through setFragment.
     */
    @androidx.databinding.Bindable
    protected RequestApprovalActionConsultFragment mFragment;

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView courseTitleLabel;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final EditText searchEditText;

    /**
     * The subclass locates the views and passes them in, so every public view field is final and
     * set once.
     */
    public RequestApprovalActionConsultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                          Button cancelButton,
                                                          Button confirmButton,
                                                          TextView courseTitleLabel,
                                                          LinearLayout headerLayout,
                                                          EditText searchEditText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.courseTitleLabel = courseTitleLabel;
        this.headerLayout = headerLayout;
        this.searchEditText = searchEditText;
    }

    @NonNull
    public static RequestApprovalActionConsultFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RequestApprovalActionConsultFragmentBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
        // No parent and no attaching: the caller must attach the returned root view itself.
        return (RequestApprovalActionConsultFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout._lms_fragment_request_approval_action_consult, null,
                false,
                bindingComponent);
    }

    /**
     * Abstract so that the subclass can set its own dirty bit and request a rebind.
     */
    public abstract void setViewModel(@Nullable RequestApprovalActionConsultViewModel viewModel);

    @Nullable
    public RequestApprovalActionConsultViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Same contract as setViewModel, but for the fragment that handles clicks.
     */
    public abstract void setFragment(@Nullable RequestApprovalActionConsultFragment fragment);

    @Nullable
    public RequestApprovalActionConsultFragment getFragment() {
        return mFragment;
    }
}
