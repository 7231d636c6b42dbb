/*
 * Abstract binding for the attendance session header list item, exposing a toggle image and the
 * session label. Both inflate methods call inflateInternal with the header layout, and the plain
 * one supplies the default component. The concrete subclass passes both views in from its mapped
 * array.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

public abstract class AttendanceSessionHeaderListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgToggle;
    @NonNull
    public final TextView sessionLabel;

    /**
     * The image view comes first and the text view second, matching the order the subclass passes.
     */
    public AttendanceSessionHeaderListItemBinding(Object obj, View view, int localFieldCount, ImageView imageView, TextView textView) {
        super(obj, view, localFieldCount);
        this.imgToggle = imageView;
        this.sessionLabel = textView;
    }

    /**
     * The cast assumes the runtime maps this layout to a subclass of this type.
     */
    public static AttendanceSessionHeaderListItemBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (AttendanceSessionHeaderListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout._lms_list_item_attendance_session_header, viewGroup, attachToParent, obj);
    }

    public static AttendanceSessionHeaderListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
