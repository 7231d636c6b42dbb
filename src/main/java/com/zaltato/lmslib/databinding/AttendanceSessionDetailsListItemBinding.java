/*
 * Abstract binding for the attendance session details list item, exposing its date, reason and
 * status labels as public final TextViews. Both inflate methods use inflateInternal with the item
 * layout, and the plain variant supplies the default component. The concrete subclass supplies the
 * three labels from its mapped views.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

public abstract class AttendanceSessionDetailsListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final TextView reasonLabel;
    @NonNull
    public final TextView statusLabel;

    /**
     * The order is date, reason, status, and since all three are TextViews, a swap would still
     * compile but would wire the wrong label.
     */
    public AttendanceSessionDetailsListItemBinding(Object obj, View view, int localFieldCount, TextView dateLabel, TextView reasonLabel, TextView statusLabel) {
        super(obj, view, localFieldCount);
        this.dateLabel = dateLabel;
        this.reasonLabel = reasonLabel;
        this.statusLabel = statusLabel;
    }

    /**
     * The cast assumes the runtime maps this layout to a subclass of this type.
     */
    public static AttendanceSessionDetailsListItemBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (AttendanceSessionDetailsListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout._lms_list_item_attendance_session_details, viewGroup, attachToParent, obj);
    }

    public static AttendanceSessionDetailsListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
