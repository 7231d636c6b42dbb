/*
 * Abstract binding for a lookup picker list row, holding one bindable Lookup. The inflate
 * overloads take an optional parent and an attach flag, as list adapters need.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.interfaces.Lookup;

public abstract class PickerViewLookupListItemBinding extends ViewDataBinding {

    @Bindable
    protected Lookup mLookup;

    public PickerViewLookupListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass puts the lookup's display name into the row's text.
     */
    public abstract void setLookup(@Nullable Lookup Lookup);

    @Nullable
    public Lookup getLookup() {
        return mLookup;
    }

    @NonNull
    public static PickerViewLookupListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PickerViewLookupListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, the parent only supplies layout parameters and the caller
        // attaches the row itself.
        return (PickerViewLookupListItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout._lms_list_item_lookup_entity_picker_view, root, attachToRoot, bindingComponent);
    }
}
