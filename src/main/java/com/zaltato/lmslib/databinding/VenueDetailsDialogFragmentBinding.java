/*
 * Declares the venue details dialog binding: it exposes the avatar ImageView found by id and holds
 * the dialog fragment and the catalog session whose location the subclass shows. The inflate
 * methods create the dialog layout with no parent and without attaching it, leaving placement to
 * the caller, and return the concrete binding. The setters are abstract, and the getters return
 * the last stored values, which may be null.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.CatalogItemDetails;
import com.zaltato.lmslib.ui.common.VenueDetailsDialogFragment;

public abstract class VenueDetailsDialogFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    /**
     * Read by the subclass's click handling at the moment of the click, not when views are bound.
     */
    @Bindable
    protected VenueDetailsDialogFragment mFragment;
    @Bindable
    protected CatalogItemDetails.Session mSession;

    public VenueDetailsDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
    }

    @NonNull
    public static VenueDetailsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VenueDetailsDialogFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the root's layout params are not resolved
        // against any container.
        return ViewDataBinding.inflateInternal(inflater, R.layout._lms_dialog_venue_details, null, false, component);
    }

    public abstract void setFragment(@Nullable VenueDetailsDialogFragment Fragment);

    @Nullable
    public VenueDetailsDialogFragment getFragment() {
        return mFragment;
    }

    public abstract void setSession(@Nullable CatalogItemDetails.Session Session);

    @Nullable
    public CatalogItemDetails.Session getSession() {
        return mSession;
    }

}
