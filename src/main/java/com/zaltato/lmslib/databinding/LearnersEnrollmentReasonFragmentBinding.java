/*
 * Declares the view fields and bindable variables for the enrollment-reason layout, leaving
 * setFragment and setViewModel to the subclass that does the actual binding. The static inflate
 * methods build the binding from the reason-fragment layout resource and return it typed as this
 * class.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentReasonFragment;
import com.zaltato.lmslib.ui.enrollment.LearnersEnrollmentViewModel;

public abstract class LearnersEnrollmentReasonFragmentBinding extends ViewDataBinding {
    /**
     * _localFieldCount is the number of observable slots the subclass will register. Each view
     * argument is stored in the matching public field.
     */
    public LearnersEnrollmentReasonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
, android.widget.LinearLayout footerLayout
, android.widget.LinearLayout headerLayout
, android.widget.TextView reasonCategoryLabel
, android.widget.EditText reasonEditText
, android.widget.EditText remarksEditText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.reasonCategoryLabel = reasonCategoryLabel;
        this.reasonEditText = reasonEditText;
        this.remarksEditText = remarksEditText;
    }
    /**
     * Only views that have an id in the layout appear as public fields.
     */
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    // views
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    // variables
    @Bindable
    protected LearnersEnrollmentReasonFragment mFragment;
    @Bindable
    protected LearnersEnrollmentViewModel mViewModel;

    @NonNull
    public final android.widget.TextView reasonCategoryLabel;
    @NonNull
    public final android.widget.EditText reasonEditText;
    @NonNull
    public final android.widget.EditText remarksEditText;
    /**
     * Implementations store the fragment and schedule a rebind; it is used as the target of the
     * click handlers.
     */
    public abstract void setFragment(LearnersEnrollmentReasonFragment Fragment);

    public LearnersEnrollmentReasonFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(LearnersEnrollmentViewModel ViewModel);

    public LearnersEnrollmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the process-wide default binding component.
     */
    public static LearnersEnrollmentReasonFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LearnersEnrollmentReasonFragmentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The layout is inflated with no parent and without attaching, so the caller must add the
        // root view to a container itself.
        return (LearnersEnrollmentReasonFragmentBinding) inflateInternal(inflater, R.layout._lms_fragment_learners_enrollment_reason, (android.view.ViewGroup)null, false, bindingComponent);
    }

}
