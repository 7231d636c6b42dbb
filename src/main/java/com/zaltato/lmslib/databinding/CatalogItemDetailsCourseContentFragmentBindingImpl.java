/*
 * Keeps the course content layout's noDataLayout in step with the view model. executeBindings
 * follows the view model's item details LiveData through the resource, the response and the
 * details object down to the course content list. It shows noDataLayout only when that list is
 * missing or empty. The LiveData is registered in observable slot 0, so its changes come back
 * through onFieldChange and onLiveDataChange as bit 0x1, while setViewModel sets 0x4 and
 * invalidateAll sets 0x8.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

public class CatalogItemDetailsCourseContentFragmentBindingImpl extends CatalogItemDetailsCourseContentFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id; mapBindings finds the root in slot 0 and
        // noDataLayout in slot 1 without entries here.
        sViewsWithIds.put(R.id.contentRecyclerView, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CatalogItemDetailsCourseContentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, noDataLayout and the recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CatalogItemDetailsCourseContentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, which executeBindings uses for the
        // details LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // noDataLayout's tag is cleared like the root's, because this binding sets its visibility.
        this.noDataLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a change that arrives during
            // this run sets fresh bits for the next run instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltato.lmslib.ui.catalog.CatalogViewModel viewModel = mViewModel;
        // 0xd combines 0x1, 0x4 and 0x8, the three bits this class sets. Any LiveData change, a
        // new view model or a full invalidation therefore re-reads the whole chain.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.LiveData itemDetailsLiveData = null;
            com.zaltato.lmslib.data.Resource itemDetailsResource = null;
            com.zaltato.lmslib.data.models.ApiResponse itemDetailsResponse = null;
            com.zaltato.lmslib.data.models.CatalogItemDetails itemDetails = null;
            java.util.List contentItems = null;
            int contentItemsSize = 0;
            boolean contentItemsEmpty = false;

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    itemDetailsLiveData = viewModel.getCatalogItemDetailsLiveData();
                }
                // observe the details so the view is rebound when they change
                updateLiveDataRegistration(0, itemDetailsLiveData);

                // Every step of the chain checks for null. A missing view model, value, data,
                // result or list leaves the size at 0.
                if (itemDetailsLiveData != null) {
                    itemDetailsResource = (com.zaltato.lmslib.data.Resource) itemDetailsLiveData.getValue();
                }
                if (itemDetailsResource != null) {
                    itemDetailsResponse = (com.zaltato.lmslib.data.models.ApiResponse) itemDetailsResource.getData();
                }
                if (itemDetailsResponse != null) {
                    itemDetails = (com.zaltato.lmslib.data.models.CatalogItemDetails) itemDetailsResponse.getResult();
                }
                if (itemDetails != null) {
                    contentItems = itemDetails.getCourseContent();
                }


                if (contentItems != null) {
                    contentItemsSize = contentItems.size();
                }
            }

            // Example: a list of three items gives size 3 and false here, so noDataLayout becomes
            // GONE. A null list counts the same as an empty one and gives VISIBLE.
            contentItemsEmpty = (contentItemsSize) == (0);
            if ((dirtyFlags & 0xdL) != 0) {
                if (contentItemsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // the "no data" placeholder is shown only when there is no content
            int noDataVisibility = 0;

            noDataVisibility = ((contentItemsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if ((dirtyFlags & 0xdL) != 0) {

                this.noDataLayout.setVisibility(noDataVisibility);
            }
        }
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
    public boolean onFieldChange(int index, Object arg, int fieldId) {

        switch (index) {
            case 0 :
                return onLiveDataChange((androidx.lifecycle.LiveData) arg, fieldId);
            default:
                return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The constructor calls this. Bit 0x8 lies inside the mask 0xd, so the first
            // executeBindings updates noDataLayout even before a view model is set.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment.ContentFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaltato.lmslib.ui.catalog.CatalogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment.ContentFragment Fragment) {
        // The fragment is only stored. executeBindings never reads it, so no bit is set and no
        // rebind is requested.
        this.mFragment = Fragment;
    }

    @Override
    public void setViewModel(@Nullable com.zaltato.lmslib.ui.catalog.CatalogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged tells listeners on this binding about the new model. requestRebind
        // schedules the executeBindings run that picks up bit 0x4 and re-registers slot 0 on the
        // new model's LiveData.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onLiveDataChange(androidx.lifecycle.LiveData object, int fieldId) {
        switch (fieldId) {
            // A change reported with BR._all marks bit 0x1, and returning true tells the base
            // class to rebind. Any other field id returns false and changes nothing.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
