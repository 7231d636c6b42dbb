/*
 * Keeps a bitmask of what has changed and, on each rebind, recomputes and writes only the groups
 * of views that depend on the set bits. The bits are the selected-item LiveData, the details
 * LiveData, the fragment, the view model and a start-up bit. setViewModel and setFragment set bits
 * directly, and LiveData emissions set them through onFieldChange. executeBindings copies and
 * clears the mask under the lock, re-registers the two LiveData observers, then writes text,
 * drawables and, once, the click listeners. Clicks arrive as numbered callbacks and go to
 * whichever fragment is set when the click happens.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.Resource;
import com.zaltato.lmslib.data.models.ApiResponse;
import com.zaltato.lmslib.data.models.CatalogItem;
import com.zaltato.lmslib.data.models.CatalogItemDetails;
import com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment;
import com.zaltato.lmslib.ui.catalog.CatalogViewModel;
import com.zaltato.lmslib.ui.common.ExtensionsKt;

/**
 * Binds the catalog item details header to the view model's selected catalog item (icon, title,
 * subtitle, type and level, dates, catalogue type, wishlist state) and to the loaded details
 * (training hours, credit hours, points), and routes the favourite, share and enroll clicks to the
 * fragment. The fragment sets the tabs, the pager, the enroll message and the buttons' visibility.
 */
public class CatalogItemDetailsFragmentBindingImpl extends CatalogItemDetailsFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no expressions to their index in the bindings array.
        // Indices 13 to 20 come after the slots of the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 13);
        sViewsWithIds.put(R.id.hoursAndPointsLayout, 14);
        sViewsWithIds.put(R.id.actionsLayout, 15);
        sViewsWithIds.put(R.id.tabLayoutContainer, 16);
        sViewsWithIds.put(R.id.tabLayout, 17);
        sViewsWithIds.put(R.id.viewPager, 18);
        sViewsWithIds.put(R.id.footerLayout, 19);
        sViewsWithIds.put(R.id.enrollMessageLabel, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 7, 8 and 9 show training hours, credit hours and points. The base binding gets no
     * reference to them, so this class holds them itself.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Listener numbers 1, 2 and 3 are favourite, share and enroll. _internalCallbackOnClick
     * switches on the same numbers, so the two must change together.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root and fills a 21-slot array, indices 0 to 20. The private
     * constructor then casts the slots into typed fields.
     */
    public CatalogItemDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the layout declares, so a mismatched index throws
     * ClassCastException while the view is inflated.
     */
    private CatalogItemDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 LiveData slots: 0 the selected catalog item, 1 the loaded details.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[18]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.courseType.setTag(null);
        this.enrollButton.setTag(null);
        this.favButton.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.shareButton.setTag(null);
        this.startAndEndDates.setTag(null);
        this.subtitleLabel.setTag(null);
        this.titleLabel.setTag(null);
        this.typeAndLevelLabel.setTag(null);
        // Stores this binding as the root's tag, so the root view can later be mapped back to its
        // binding.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 3);
        // Queues the first pass, which sets the click listeners and computes every view group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this lock, so a bit set by a setter cannot be
        // lost between the copy and the clear in executeBindings.
        synchronized(this) {
                // This overwrites the all-ones start value with 0x10, the bit no variable owns.
                // Every mask tested in executeBindings includes 0x10, so this forces a full
                // recompute.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the fragment bit 0x4 that no mask in
            // executeBindings tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR ids stand for the layout's variable names. An id this layout does not declare returns
        // false rather than throwing.
        if (BR.fragment == variableId) {
            // A variable of the wrong type throws ClassCastException here.
            setFragment((CatalogItemDetailsFragment) variable);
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
    public void setFragment(@Nullable CatalogItemDetailsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings contains 0x4. The fragment is read only when a click
            // happens, so replacing it triggers no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        // Queues executeBindings, and several setters called before the next pass share one
        // rebind.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CatalogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both the header mask 0x19 and the details mask 0x1a. A new view model
            // therefore rereads both LiveData sources and re-registers their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the selected item,
        // 1 for the details.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedCatalogItemLiveData((MutableLiveData<CatalogItem>) object, fieldId);
            case 1 :
                return onChangeViewModelCatalogItemDetailsLiveData((LiveData<Resource<ApiResponse<CatalogItemDetails>>>) object, fieldId);
        }
        // An unknown slot reports no change, so the base class queues no rebind.
        return false;
    }
    /**
     * Only marks the bit; executeBindings reads the new value later.
     */
    private boolean onChangeViewModelSelectedCatalogItemLiveData(MutableLiveData<CatalogItem> ViewModelSelectedCatalogItemLiveData, int fieldId) {
        // A LiveData emission arrives as BR._all and sets bit 0x1. Returning true makes the base
        // class queue a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCatalogItemDetailsLiveData(LiveData<Resource<ApiResponse<CatalogItemDetails>>> ViewModelCatalogItemDetailsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is only in the details mask, so a details emission leaves the header
                    // views untouched.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step. A change that arrives during the
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with a single view model.
        CatalogViewModel viewModel = mViewModel;
        // These locals default to null or false. When the item or details are absent, the views
        // below get empty text, no icon and the not-wishlisted state.
        MutableLiveData<CatalogItem> viewModelSelectedCatalogItemLiveData = null;
        CatalogItem catalogItem = null;
        android.graphics.drawable.Drawable catalogItemIconResId = null;
        java.lang.String catalogItemTitle = null;
        java.lang.String catalogItemSubTitle = null;
        java.lang.String catalogItemGetDescriptionContext = null;
        java.lang.String catalogItemDateRange = null;
        java.lang.String catalogItemCatalogueType = null;
        boolean catalogItemWishListed = false;
        java.lang.String catalogItemWishListedFavButtonText = null;
        android.graphics.drawable.Drawable catalogItemWishListedFavButtonDrawable = null;
        LiveData<Resource<ApiResponse<CatalogItemDetails>>> viewModelCatalogItemDetailsLiveData = null;
        CatalogItemDetails.Details details = null;
        java.lang.String detailsTrainingHoursText = null;
        java.lang.String detailsCreditHoursText = null;
        java.lang.String detailsPointsText = null;

        // 0x1b holds every bit except the fragment's 0x4, so a pass caused only by setFragment
        // reads no values and writes no views.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 is the selected-item LiveData (0x1), the view model (0x8) or start-up (0x10).
            // After invalidateAll the mask is 0x10, and 0x10 & 0x19 is non-zero, so the header is
            // computed.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedCatalogItemLiveData
                    viewModelSelectedCatalogItemLiveData = viewModel.getSelectedCatalogItemLiveData();
                }
                // Registering slot 0 even when the LiveData is null drops any observer on an
                // earlier view model's LiveData, so an old item stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelSelectedCatalogItemLiveData);
                if (viewModelSelectedCatalogItemLiveData != null) {
                    // read viewModel.selectedCatalogItemLiveData.getValue()
                    catalogItem = viewModelSelectedCatalogItemLiveData.getValue();
                }
                // With no selected item, the header values stay null and wishListed stays false.
                // The favourite button then still gets the off text and off icon instead of being
                // left blank.
                if (catalogItem != null) {
                    // read catalogItem.iconResId
                    catalogItemIconResId = AppCompatResources.getDrawable(iconImage.getContext(), catalogItem.getIconResId());
                    // read catalogItem.title
                    catalogItemTitle = catalogItem.getTitle();
                    // read catalogItem.subTitle
                    catalogItemSubTitle = catalogItem.getSubTitle();
                    // read catalogItem.getDescription(context)
                    catalogItemGetDescriptionContext = catalogItem.getDescription(getRoot().getContext());
                    // read catalogItem.dateRange
                    catalogItemDateRange = catalogItem.getDateRange();
                    // read catalogItem.catalogueType
                    catalogItemCatalogueType = catalogItem.getCatalogueType();
                    // read catalogItem.wishListed
                    catalogItemWishListed = catalogItem.isWishListed();
                }
                // read catalogItem.wishListed ? @string/_lms_btn_fav_on : @string/_lms_btn_fav_off
                catalogItemWishListedFavButtonText = ((catalogItemWishListed) ? (favButton.getResources().getString(R.string._lms_btn_fav_on)) : (favButton.getResources().getString(R.string._lms_btn_fav_off)));
                // read catalogItem.wishListed ? @drawable/_lms_ic_fav_on_dark : @drawable/_lms_ic_fav_off_dark
                catalogItemWishListedFavButtonDrawable = ((catalogItemWishListed) ? (AppCompatResources.getDrawable(favButton.getContext(), R.drawable._lms_ic_fav_on_dark)) : (AppCompatResources.getDrawable(favButton.getContext(), R.drawable._lms_ic_fav_off_dark)));
            }
            // 0x1a is the details LiveData (0x2), the view model (0x8) or start-up (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {
                // While hasCatalogItemDetails() is false, the LiveData stays null, slot 1 is left
                // unobserved and the three hour and point labels are cleared.
                if (viewModel != null && viewModel.hasCatalogItemDetails()) {
                    // read viewModel.hasCatalogItemDetails() ? viewModel.catalogItemDetailsLiveData : null
                    viewModelCatalogItemDetailsLiveData = viewModel.getCatalogItemDetailsLiveData();
                }
                // Passing null unregisters slot 1, so a details LiveData from an earlier pass no
                // longer triggers rebinds.
                updateLiveDataRegistration(1, viewModelCatalogItemDetailsLiveData);
                // The Resource, its data and the result may each be null, for example in an ERROR
                // Resource, whose data is null. Any null leaves details null and the labels empty.
                if (viewModelCatalogItemDetailsLiveData != null
                        && viewModelCatalogItemDetailsLiveData.getValue() != null
                        && viewModelCatalogItemDetailsLiveData.getValue().getData() != null
                        && viewModelCatalogItemDetailsLiveData.getValue().getData().getResult() != null) {
                    // read viewModel.catalogItemDetailsLiveData.getValue().data.result.catalogItemDetails
                    details = viewModelCatalogItemDetailsLiveData.getValue().getData().getResult().getCatalogItemDetails();
                }
                // Each label is formatNumber of the value, a space, then a unit. The units for
                // training and credit hours come from string resources, while the points unit is
                // the details' pointType as received.
                if (details != null) {
                    // read formatNumber(details.trainingHours) + " " + @string/_lms_label_training_hours
                    detailsTrainingHoursText = ExtensionsKt.formatNumber(details.getTrainingHours()) + " " + getRoot().getResources().getString(R.string._lms_label_training_hours);
                    // read formatNumber(details.creditHours) + " " + @string/_lms_label_credit_hours
                    detailsCreditHoursText = ExtensionsKt.formatNumber(details.getCreditHours()) + " " + getRoot().getResources().getString(R.string._lms_label_credit_hours);
                    // read formatNumber(details.points) + " " + details.pointType
                    detailsPointsText = ExtensionsKt.formatNumber(details.getPoints()) + " " + details.getPointType();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // The header views are written only when the 0x19 mask matched, so a details-only
            // change (0x2) leaves them as they are.
            TextViewBindingAdapter.setText(this.courseType, catalogItemCatalogueType);
            TextViewBindingAdapter.setDrawableStart(this.favButton, catalogItemWishListedFavButtonDrawable);
            TextViewBindingAdapter.setText(this.favButton, catalogItemWishListedFavButtonText);
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, catalogItemIconResId);
            TextViewBindingAdapter.setText(this.startAndEndDates, catalogItemDateRange);
            TextViewBindingAdapter.setText(this.subtitleLabel, catalogItemSubTitle);
            TextViewBindingAdapter.setText(this.titleLabel, catalogItemTitle);
            TextViewBindingAdapter.setText(this.typeAndLevelLabel, catalogItemGetDescriptionContext);
        }
        // The three labels take the values computed under the same mask, and a null value clears a
        // label.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, detailsTrainingHoursText);
            TextViewBindingAdapter.setText(this.mboundView8, detailsCreditHoursText);
            TextViewBindingAdapter.setText(this.mboundView9, detailsPointsText);
        }
        // Only the start-up bit sets the listeners, so they are set once after invalidateAll. They
        // look up the fragment at click time, so a fragment set later still gets the clicks.
        if ((dirtyFlags & 0x10L) != 0) {
            this.enrollButton.setOnClickListener(mCallback3);
            this.favButton.setOnClickListener(mCallback1);
            this.shareButton.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        CatalogItemDetailsFragment fragment = mFragment;
        // A click before setFragment, or after the fragment is set to null, is dropped.
        if (fragment == null) {
            return;
        }
        // sourceId is the number each callback was built with: 1 is favourite, 2 is share and 3 is
        // enroll.
        switch(sourceId) {
            case 1: {
                fragment.onFavoriteClick();
                break;
            }
            case 2: {
                fragment.shareCourse();
                break;
            }
            case 3: {
                fragment.onEnrollClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedCatalogItemLiveData
        flag 1 (0x2L): viewModel.catalogItemDetailsLiveData
        flag 2 (0x4L): fragment
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
