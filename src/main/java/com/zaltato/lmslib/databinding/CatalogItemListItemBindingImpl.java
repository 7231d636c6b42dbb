/*
 * Generated binding for a catalog item row. It finds the row's views once through mapBindings,
 * then keeps a bitmask of which inputs changed and writes them to the views on the next rebind.
 * setContext and setCatalogItem each set their own bit and request a rebind. executeBindings takes
 * and clears the mask under the lock, recomputes the values whose inputs changed and pushes them
 * to the views. invalidateAll forces every expression to be applied again.
 */
package com.zaltato.lmslib.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.CatalogItem;

/**
 * Binds the catalog item's title, subtitle, type and level, dates and wishlist icon. The
 * adapter sets the type icon and the two buttons' visibility and clicks.
 */
public class CatalogItemListItemBindingImpl extends CatalogItemListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts.
        sIncludes = null;
        // Views that have ids but no binding expression are found by id and placed at slots 6 and
        // 7 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconImage, 6);
        sViewsWithIds.put(R.id.optionsButton, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CatalogItemListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots hold the layout root at 0, the expression-bound views at 1 to 5 through
        // their binding tags, and the two id-only views at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CatalogItemListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers assigned from the layout, so a view moved in the
        // layout changes its slot and these indexes must match it.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The binding tags were only needed to find the views, so they are cleared once each view
        // is held in a field.
        this.favButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startAndEndDates.setTag(null);
        this.subtitleLabel.setTag(null);
        this.titleLabel.setTag(null);
        this.typeAndLevelLabel.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Sets the full-invalidate flag so the first rebind fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 falls inside both masks tested in
                // executeBindings, so every expression is recomputed and the other bits add
                // nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unread bit, including the all-ones starting value, means the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not applied. A value of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (BR.context == variableId) {
            setContext((Context) variable);
        }
        else if (BR.catalogItem == variableId) {
            setCatalogItem((CatalogItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable Context Context) {
        // The field is written before the bit so the rebind that follows reads the new value. Bit
        // 0x1 causes only the description to be recomputed.
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    public void setCatalogItem(@Nullable CatalogItem CatalogItem) {
        // Bit 0x2 refreshes every text and the icon, because the description also reads the item.
        this.mCatalogItem = CatalogItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.catalogItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // no change callback to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during binding
        // sets a fresh bit and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String catalogItemTitle = null;
        java.lang.String catalogItemSubTitle = null;
        java.lang.String catalogItemDateRange = null;
        java.lang.String catalogItemGetDescriptionContext = null;
        boolean catalogItemWishListed = false;
        android.graphics.drawable.Drawable catalogItemWishListedFavButtonAndroidDrawableLmsIcFavOnFavButtonAndroidDrawableLmsIcFavOff = null;
        // Reading the fields into locals once keeps every view bound from the same pair of values.
        Context context = mContext;
        CatalogItem catalogItem = mCatalogItem;

        // Mask 0x7 covers context, item and full invalidate. For example, setContext alone gives
        // flags 0x1, which passes here but fails the 0x6 test, so only the description is rebuilt
        // and the title, dates and icon keep their current values.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null item the strings stay null and wishListed stays false, so the
                    // labels are cleared and the off icon is shown.
                    if (catalogItem != null) {
                        // read catalogItem.title
                        catalogItemTitle = catalogItem.getTitle();
                        // read catalogItem.subTitle
                        catalogItemSubTitle = catalogItem.getSubTitle();
                        // read catalogItem.dateRange
                        catalogItemDateRange = catalogItem.getDateRange();
                        // read catalogItem.wishListed
                        catalogItemWishListed = catalogItem.isWishListed();
                    }
                // Records which drawable branch was taken in the local flag copy, as bit 0x10 for
                // on and 0x8 for off.
                if((dirtyFlags & 0x6L) != 0) {
                    if(catalogItemWishListed) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read catalogItem.wishListed ? @drawable/_lms_ic_fav_on : @drawable/_lms_ic_fav_off
                    catalogItemWishListedFavButtonAndroidDrawableLmsIcFavOnFavButtonAndroidDrawableLmsIcFavOff = ((catalogItemWishListed) ? (AppCompatResources.getDrawable(favButton.getContext(), R.drawable._lms_ic_fav_on)) : (AppCompatResources.getDrawable(favButton.getContext(), R.drawable._lms_ic_fav_off)));
            }

                // The description is recomputed when either the context or the item changed. The
                // context may still be null here if only the item was set.
                if (catalogItem != null) {
                    // read catalogItem.getDescription(context)
                    catalogItemGetDescriptionContext = catalogItem.getDescription(context);
                }
        }
        // Only an item change or a full invalidate touches these four views.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.favButton, catalogItemWishListedFavButtonAndroidDrawableLmsIcFavOnFavButtonAndroidDrawableLmsIcFavOff);
            TextViewBindingAdapter.setText(this.startAndEndDates, catalogItemDateRange);
            TextViewBindingAdapter.setText(this.subtitleLabel, catalogItemSubTitle);
            TextViewBindingAdapter.setText(this.titleLabel, catalogItemTitle);
        }
        // Mask 0x7 matches the one that computed the description, so a null item clears the label.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.typeAndLevelLabel, catalogItemGetDescriptionContext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): catalogItem
        flag 2 (0x4L): null
        flag 3 (0x8L): catalogItem.wishListed ? @drawable/_lms_ic_fav_on : @drawable/_lms_ic_fav_off is false
        flag 4 (0x10L): catalogItem.wishListed ? @drawable/_lms_ic_fav_on : @drawable/_lms_ic_fav_off is true
    flag mapping end*/
    //end
}
