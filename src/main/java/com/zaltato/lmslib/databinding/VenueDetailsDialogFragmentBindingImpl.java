/*
 * Shows a session's venue location (place name, city and country) in three TextViews and wires a
 * Button so that a click dismisses the dialog fragment. setFragment and setSession each store
 * their value, set their own dirty bit and request a rebind. executeBindings snapshots and clears
 * the bits under the lock, rewrites the texts when the session or full-refresh bit is set, and
 * attaches the click listener only on a full refresh. The listener reads mFragment when clicked
 * rather than when bound, so a later fragment change needs no rewiring.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
import com.zaltato.lmslib.data.models.CatalogItemDetails;
import com.zaltato.lmslib.generated.callback.OnClickListener;
import com.zaltato.lmslib.ui.common.VenueDetailsDialogFragment;

public class VenueDetailsDialogFragmentBindingImpl extends VenueDetailsDialogFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the avatar image is located by id, taking slot 5. Slots 0 to 4 come from binding
        // tags.
        sViewsWithIds.put(R.id.avatarImage, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final Button mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback76;

    public VenueDetailsDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root LinearLayout, 1 to 3 are the location, city and
        // country texts, 4 is the button, and 5 is the avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VenueDetailsDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh flag, and it alone gates the listener wiring. The
                // button is therefore wired on the first pass and again after any later
                // invalidateAll.
                mDirtyFlags = 0x4L;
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
        if (BR.fragment == variableId) {
            setFragment((VenueDetailsDialogFragment) variable);
        }
        else if (BR.session == variableId) {
            setSession((CatalogItemDetails.Session) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable VenueDetailsDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The fragment bit 0x1 is outside both masks used in executeBindings, so the rebind it
            // triggers writes no views. The new fragment only takes effect when the button is
            // clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setSession(@Nullable CatalogItemDetails.Session Session) {
        this.mSession = Session;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.session);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        String sessionSessionCountry = null;
        String sessionLocationName = null;
        CatalogItemDetails.Session session = mSession;
        String sessionCityName = null;

        // Mask 0x6 covers session (0x2) plus full refresh (0x4). A null session leaves all three
        // strings null, and they are still written to the views.
        if ((dirtyFlags & 0x6L) != 0) {



                if (session != null) {
                    // read session.sessionCountry
                    sessionSessionCountry = session.getSessionCountry();
                    // read session.locationName
                    sessionLocationName = session.getLocationName();
                    // read session.cityName
                    sessionCityName = session.getCityName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // View numbering does not follow getter order: the location name goes to slot 1, the
            // city to slot 2 and the country to slot 3.
            TextViewBindingAdapter.setText(this.mboundView1, sessionLocationName);
            TextViewBindingAdapter.setText(this.mboundView2, sessionCityName);
            TextViewBindingAdapter.setText(this.mboundView3, sessionSessionCountry);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback76);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Copying the field into a local means the null check and the call use the same reference.
        // With no fragment set, the click is ignored.
        VenueDetailsDialogFragment fragment = mFragment;
        boolean fragmentNotNull = (fragment) != (null);
        if (fragmentNotNull) {


            fragment.dismissDialog();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): session
        flag 2 (0x4L): null
    flag mapping end*/
}
