/*
 * Binds a Request to the request row. setRequest or setVariable sets a dirty bit and requests a
 * rebind. executeBindings copies and clears the bits under the lock, then derives four values from
 * the request: the catalogue name with its visibility, the learning object text, a submitted-on
 * line, and a title resolved from the request type's string resource. The constructor's
 * invalidateAll guarantees one pass even with no request. That pass blanks the title, object and
 * catalogue labels and hides the catalogue label.
 */
package com.zaltato.lmslib.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.Request;
import com.zaltato.lmslib.data.models.enums.RequestType;
import com.zaltato.lmslib.ui.common.ExtensionsKt;

import java.util.Date;

public class RequestListItemBindingImpl extends RequestListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The disclosure and icon images are found by id at slots 5 and 6; this binding writes no
        // data to them.
        sViewsWithIds.put(R.id.disclosureImage, 5);
        sViewsWithIds.put(R.id.iconImage, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public RequestListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, title 1, catalogue 2, object 3, submission date 4, then the
        // two id-mapped images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RequestListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.catalogLabel.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.objectLabel.setTag(null);
        this.submissionDateLabel.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full refresh and sits inside the 0x3 mask used by
                // executeBindings.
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
        // Only the request variable is handled; other ids return false.
        if (BR.request == variableId) {
            setRequest((Request) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRequest(@Nullable Request Request) {
        mRequest = Request;
        synchronized(this) {
            // Bit 0x1 marks the request as changed. Locking keeps this update from being lost to
            // the reset in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.request);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags together means a request set during the pass triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RequestType requestLearningRequestType = null;
        Date requestSubmittedOn = null;
        java.lang.String requestLearningObject = null;
        java.lang.String requestCatalogueName = null;
        Request request = mRequest;
        java.lang.String submittedOnText = null;
        int requestCatalogueNameEmptyViewGONEViewVISIBLE = 0;
        java.lang.String titleText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // The label is read from the root view's context on every pass, not cached.
                java.lang.String labelSubmittedOn = getRoot().getContext().getString(R.string._lms_label_submitted_on);
                if (request != null) {
                    // read request.learningRequestType
                    requestLearningRequestType = request.getLearningRequestType();
                    // read request.learningObject
                    requestLearningObject = request.getLearningObject();
                    // read request.submittedOn
                    requestSubmittedOn = request.getSubmittedOn();
                    // read request.catalogueName
                    requestCatalogueName = request.getCatalogueName();
                }
                // For a label text L and formatted date D, the submission label becomes "L: D".
                // The prefix is always present, even when the request or its date is null.
                java.lang.String labelSubmittedOnPrefix = labelSubmittedOn + ": ";
                java.lang.String formattedSubmittedOn = ExtensionsKt.formatDate(requestSubmittedOn);
                // Both null and "" count as empty, so a request without a catalogue name hides the
                // catalogue label.
                boolean requestCatalogueNameEmpty = TextUtils.isEmpty(requestCatalogueName);
                    if((dirtyFlags & 0x3L) != 0) {
                        if(requestCatalogueNameEmpty) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
                // A missing request or request type yields 0, which below means "no title".
                int titleResId = requestLearningRequestType != null ? requestLearningRequestType.getLabelResId() : 0;
                submittedOnText = labelSubmittedOnPrefix + formattedSubmittedOn;
                // hide the catalogue label when there is no catalogue name
                if (requestCatalogueNameEmpty) {
                    // Otherwise the visibility keeps its initial 0, which is View.VISIBLE.
                    requestCatalogueNameEmptyViewGONEViewVISIBLE = View.GONE;
                }
                // Only non-zero ids are resolved, because Resources.getString(0) throws
                // NotFoundException. A null title clears the label.
                titleText = titleResId != 0 ? getRoot().getContext().getString(titleResId) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Text and visibility are written together, so binding a new request without a
            // catalogue name both clears and hides a label that showed one before.
            TextViewBindingAdapter.setText(this.catalogLabel, requestCatalogueName);
            this.catalogLabel.setVisibility(requestCatalogueNameEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.objectLabel, requestLearningObject);
            TextViewBindingAdapter.setText(this.submissionDateLabel, submittedOnText);
            TextViewBindingAdapter.setText(this.titleLabel, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
