/*
 * Binds the course-sessions layout so that noDataLayout is visible only when the view model's
 * details LiveData holds a session list that is non-null and empty. Setting the view model or a
 * change in that LiveData sets a dirty bit and schedules a rebind. executeBindings takes and
 * clears the bits, follows the Resource, ApiResponse and CatalogItemDetails chain to the sessions
 * and sets the visibility. There are no included bindings, so pending work is just mDirtyFlags.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.Resource;
import com.zaltato.lmslib.data.models.ApiResponse;
import com.zaltato.lmslib.data.models.CatalogItemDetails;
import com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment;
import com.zaltato.lmslib.ui.catalog.CatalogViewModel;

import java.util.List;

public class CatalogItemDetailsCourseSessionsFragmentBindingImpl extends CatalogItemDetailsCourseSessionsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id and gets slot 2; slot 0 (the root) and slot 1
        // (noDataLayout) come from tagged views.
        sViewsWithIds.put(R.id.sessionsRecyclerView, 2);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1;

    public CatalogItemDetailsCourseSessionsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CatalogItemDetailsCourseSessionsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the details LiveData, registered as id 0.
        super(bindingComponent, root, 1, (LinearLayout) bindings[1], (RecyclerView) bindings[2]);

        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // noDataLayout was found by its binding tag, so that tag is cleared; the RecyclerView was
        // found by id and its tag is left as it is.
        this.noDataLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 makes the next pass recompute the visibility even if no data bit is set.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChange((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChange(LiveData LiveData, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // A LiveData change sets 0x1; returning true makes the framework schedule a
                    // rebind.
                    this.mDirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((CatalogItemDetailsFragment.SessionsFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CatalogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable CatalogItemDetailsFragment.SessionsFragment Fragment) {
        // Only stores the fragment; executeBindings never reads it, so no rebind follows.
        this.mFragment = Fragment;
    }

    @Override
    public void setViewModel(@Nullable CatalogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass fetch and register the new view model's LiveData.
            this.mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock keeps any bits set during this pass for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CatalogViewModel ViewModel = this.mViewModel;
        Resource value = null;
        CatalogItemDetails Api = null;
        ApiResponse value1 = null;
        List CatalogItemDetailsSessions = null;
        LiveData CatalogItemDetailsLiveData = null;
        boolean sessionsSize0n = false;
        int CatalogItemDetailsSessionsSize0 = 0;
        boolean sessionsSize0 = false;
        int noDataLayout = 0;

        // 0x1: live data changed, 0x4: view model set, 0x8: full invalidation
        if ((dirtyFlags & 0xdL) != 0) {

            if (ViewModel != null) {
                CatalogItemDetailsLiveData = ViewModel.getCatalogItemDetailsLiveData();
            }
            // Replaces any earlier registration under id 0; a null LiveData only unregisters, so a
            // missing view model stops further updates.
            updateLiveDataRegistration(0, CatalogItemDetailsLiveData);

            if (CatalogItemDetailsLiveData != null) {
                value = (Resource) CatalogItemDetailsLiveData.getValue();
            }

            if (value != null) {
                value1 = (ApiResponse) value.getData();
            }

            if (value1 != null) {
                Api = (CatalogItemDetails) value1.getResult();
            }

            if (Api != null) {
                CatalogItemDetailsSessions = Api.getSessions();
            }

            if ((dirtyFlags & 0xdL) != 0) {
                // True when the list is non-null; only then does bit 0x80 allow the size check
                // below.
                sessionsSize0 = CatalogItemDetailsSessions != null;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (sessionsSize0) {
                    dirtyFlags |= 0x80;
                } else {
                    dirtyFlags |= 0x40;
                }
            }
        }
        if ((dirtyFlags & 0x80) != 0) {
            if (CatalogItemDetailsSessions != null) {
                CatalogItemDetailsSessionsSize0 = CatalogItemDetailsSessions.size();
            }

            // Only a non-null list reaches here, so the size read above replaces the default 0.
            sessionsSize0n = CatalogItemDetailsSessionsSize0 == 0;
        }

        // The empty-state layout is shown only for a loaded, empty session list
        if ((dirtyFlags & 0xdL) != 0) {
            // Examples: a null list leaves sessionsSize0n false and gives GONE; an empty list
            // makes both true and gives VISIBLE; three sessions make the size test false and give
            // GONE.
            sessionsSize0 = sessionsSize0n && sessionsSize0;
            if ((dirtyFlags & 0xdL) != 0) {
                if (sessionsSize0) {
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
            // GONE rather than INVISIBLE, so the hidden layout takes no space in the parent.
            noDataLayout = sessionsSize0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.noDataLayout.setVisibility(noDataLayout);
        }
    }

}
