/*
 * Concrete binding for the instructor details dialog that caches the layout's views and pushes the
 * session's instructor avatar, name, code and course count into them. Setting the fragment or the
 * session stores the value, ORs its bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears that mask under the object lock, then updates only the views whose inputs
 * are marked. The close button's click goes through a numbered callback into
 * _internalCallbackOnClick, which reads the current fragment at click time rather than when it was
 * bound.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

public class InstructorDetailsDialogFragmentBindingImpl extends InstructorDetailsDialogFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because there are no included layouts and no views collected by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public InstructorDetailsDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are used: the root, the avatar, three text views and the button, indexed 0 to
        // 5 as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InstructorDetailsDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Each collected view has its tag cleared once it is stored in its field.
        this.avatarImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        // This starts from the invalidate-all bit, so the first executeBindings fills every view
        // and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed, because bit 0x4 alone already
                // selects every update block in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a setter, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.common.InstructorDetailsDialogFragment) variable);
        }
        else if (BR.session == variableId) {
            setSession((com.zaltato.lmslib.data.models.CatalogItemDetails.Session) variable);
        }
        else {
            // Unknown ids return false so a caller can tell that this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.common.InstructorDetailsDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 marks the fragment, but no mask in executeBindings tests it. The fragment is
            // only read when the button is clicked, so a new fragment needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setSession(@Nullable com.zaltato.lmslib.data.models.CatalogItemDetails.Session Session) {
        this.mSession = Session;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.session);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Fragment != null
        boolean FragmentJavaLangObjectNull = false;
        // Fragment
        com.zaltato.lmslib.ui.common.InstructorDetailsDialogFragment Fragment = mFragment;



        // mFragment is copied to a local first, so the null test and the call use the same
        // reference. With no fragment set, the click does nothing.
        FragmentJavaLangObjectNull = (Fragment) != (null);
        if (FragmentJavaLangObjectNull) {




            Fragment.dismissDialog();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask under the lock means a setter that runs during this
            // pass sets its bit afresh and triggers another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sessionCode = 0;
        java.lang.String sessionCoursesNoPluralsLabelCoursesSessionCoursesNo = null;
        com.zaltato.lmslib.data.models.CatalogItemDetails.Session session = mSession;
        int sessionCoursesNo = 0;
        java.lang.String sessionInstructorName = null;
        java.lang.String androidContentResourcesGetStringLabelCodeSessionCode = null;
        java.lang.String sessionInstructorImageUrl = null;
        android.content.res.Resources javaLangObjectResource = null;

        // Mask 0x6 means the session (0x2) changed or everything was invalidated (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                javaLangObjectResource = getRoot().getContext().getResources();

                // With a null session the defaults stand: code 0, course count 0, and a null name
                // and URL. The code label is then formatted with 0, and the plural form is chosen
                // for 0.
                if (session != null) {
                    sessionCode = session.getInstructorCode();
                    sessionInstructorName = session.getInstructorName();
                    sessionCoursesNo = session.getCoursesNo();
                    sessionInstructorImageUrl = session.getInstructorImageURL();
                }


                // For example, a session whose instructor code is 42 produces
                // getString(_lms_label_code_x, 42).
                androidContentResourcesGetStringLabelCodeSessionCode = getRoot().getContext().getString(R.string._lms_label_code_x, Integer.valueOf(sessionCode));
                if (javaLangObjectResource != null) {
                    javaLangObjectResource.getQuantityString(R.plurals._lms_plural_courses, sessionCoursesNo, Integer.valueOf(sessionCoursesNo));
                    // getQuantityString picks the plural form from sessionCoursesNo and also
                    // passes the same number as the format argument.
                    sessionCoursesNoPluralsLabelCoursesSessionCoursesNo = javaLangObjectResource.getQuantityString(R.plurals._lms_plural_courses, sessionCoursesNo, Integer.valueOf(sessionCoursesNo));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null session sends a null URL and a null name here, replacing whatever an earlier
            // session put in these views.
            com.zaltato.lmslib.ui.common.BindingAdaptersKt.loadAvatarImageFromUrl(this.avatarImage, sessionInstructorImageUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, sessionInstructorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidContentResourcesGetStringLabelCodeSessionCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, sessionCoursesNoPluralsLabelCoursesSessionCoursesNo);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on invalidate-all. It is a final object, so later
            // session changes leave it in place.
            this.mboundView5.setOnClickListener(mCallback4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): session
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
