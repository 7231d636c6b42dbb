/*
 * Binds one RequestApproval to a list row. setRequest or invalidateAll set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later reads and clears those bits under the lock, takes the
 * learning object name, employee name, submission date and type from the request, and writes four
 * TextViews. Bit 0x1 marks a new request and bit 0x2 a full refresh, and either one redoes all
 * four texts. The two images are only looked up by id and get no data.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.RequestApproval;

public class RequestApprovalListItemBindingImpl extends RequestApprovalListItemBinding  {

    /**
     * There are no included layouts, and sViewsWithIds gives the bindings-array slot for views
     * found by id rather than by binding tag: slots 5 and 6 for the two images.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.disclosureImage, 5);
        sViewsWithIds.put(R.id.iconImage, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RequestApprovalListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: slot 0 is the root LinearLayout, slots 1 to 4 are the tagged
        // TextViews, and slots 5 and 6 are the images listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RequestApprovalListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.mboundView0.setTag(null);
        this.objectLabel.setTag(null);
        this.submissionDateLabel.setTag(null);
        this.titleLabel.setTag(null);
        this.typeLabel.setTag(null);
        setRootTag(root);
        // Starting with the full-refresh bit makes the first pass fill every text even before any
        // request is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1 bit, which does not matter
                // because 0x2 alone passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the request variable is accepted; any other id changes nothing and returns false,
        // so the caller knows it was not consumed.
        if (BR.request == variableId) {
            setRequest((RequestApproval) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequest(@Nullable RequestApproval Request) {
        // The field is written before the dirty bit is set, so the pass triggered by requestRebind
        // reads the new value; null is accepted.
        this.mRequest = Request;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zaltato.lmslib.BR.request);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed inside the lock, so a setRequest that arrives during a pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String requestObject = null;
        java.lang.String requestTitle = null;
        com.zaltato.lmslib.data.models.RequestApproval request = mRequest;
        java.util.Date requestSubmissionDate = null;
        com.zaltato.lmslib.data.models.enums.RequestType requestType = null;
        java.lang.String submissionDateText = null;
        java.lang.String typeText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String submittedOnLabel = getRoot().getContext().getString(R.string._lms_label_submitted_on);
            if (request != null) {
                // read Request.Object
                requestObject = request.getLearningObjectName();
                // read Request.SubmissionDate
                requestSubmissionDate = request.getSubmittedOn();
                // read Request.EmployeeName
                requestTitle = request.getEmployeeName();
                // read Request.Type
                requestType = request.getLearningRequestTypeOrOther();
            }

            // "<submitted on label>: <formatted submission date>"
            java.lang.String submittedOnPrefix = submittedOnLabel + ": ";
            java.lang.String requestSubmissionDateUi = com.zaltato.lmslib.ui.common.ExtensionsKt.formatDate(requestSubmissionDate);
            // With no request, requestType stays null and the resource id falls back to 0.
            int typeTextResId = requestType != null ? requestType.getLabelResId() : 0;
            // If the label resource reads L and formatDate returns D, the row shows "L: D".
            submissionDateText = submittedOnPrefix + requestSubmissionDateUi;
            typeText = getRoot().getContext().getString(typeTextResId);
        }
        // This is the same mask as above, so views are written exactly when the strings were
        // computed; otherwise the previous texts remain.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.objectLabel, requestObject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submissionDateLabel, submissionDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, requestTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeLabel, typeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;


}
