/*
 * Declares the typed handle for the forward step of a request approval, with the same set of views
 * as the consult step: cancel and confirm buttons, the course title label, the header layout and
 * the search field. It keeps the forward view model and fragment as bindable fields that the
 * subclass reads. Its static inflate methods load the forward layout through ViewDataBinding and
 * cast the result to this type.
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
import com.zaltato.lmslib.ui.requests.approvals.RequestApprovalActionForwardFragment;
import com.zaltato.lmslib.ui.requests.approvals.RequestApprovalActionForwardViewModel;

public abstract class RequestApprovalActionForwardFragmentBinding extends ViewDataBinding {

    /**
     * Read by the subclass when binding; set it through setViewModel so that the change is
     * tracked.
     */
    @androidx.databinding.Bindable
    protected RequestApprovalActionForwardViewModel mViewModel;
    /**
     * Target of the layout's click handlers; assign it through setFragment.
     */
    @androidx.databinding.Bindable
    protected RequestApprovalActionForwardFragment mFragment;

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
     * The subclass locates each view and passes it here, so these final fields are set exactly
     * once.
     */
    public RequestApprovalActionForwardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
    public static RequestApprovalActionForwardFragmentBinding inflate(LayoutInflater layoutInflater) {
        // Uses the default binding component from DataBindingUtil.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RequestApprovalActionForwardFragmentBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflated without a parent and not attached, so the caller must attach the returned root.
        return (RequestApprovalActionForwardFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout._lms_fragment_request_approval_action_forward, null,
                false,
                bindingComponent);
    }

    /**
     * Implemented by the subclass to store the view model, set a dirty bit and request a rebind.
     */
    public abstract void setViewModel(@Nullable RequestApprovalActionForwardViewModel viewModel);

    @Nullable
    public RequestApprovalActionForwardViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the subclass in the same way, for the fragment that receives clicks.
     */
    public abstract void setFragment(@Nullable RequestApprovalActionForwardFragment fragment);

    @Nullable
    public RequestApprovalActionForwardFragment getFragment() {
        return mFragment;
    }
}
