/*
 * Exposes a survey list row's toggle image and title label as public fields and inflates the
 * _lms_list_item_survey layout; it declares no bindable variables.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

public abstract class SurveyListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgToggle;
    @NonNull
    public final TextView titleLabel;
    public SurveyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgToggle
        , TextView titleLabel
        ) {
        // _localFieldCount is handed to ViewDataBinding unchanged; it tells the base class how
        // many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgToggle = imgToggle;
        this.titleLabel = titleLabel;
    }
    @NonNull
    public static SurveyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SurveyListItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout parameters for the row, and attachToRoot decides whether the
        // row is also added to root, as in LayoutInflater.inflate.
        return (SurveyListItemBinding)inflateInternal(inflater, R.layout._lms_list_item_survey, root, attachToRoot, component);
    }
}
