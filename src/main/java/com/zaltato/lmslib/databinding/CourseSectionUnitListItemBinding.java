/*
 * Declares typed handles to the four views of a course unit row, plus two static inflate entry
 * points that create a bound instance from the _lms_list_item_course_section_unit layout. The
 * short inflate passes DataBindingUtil's default component to the long one. The long one hands the
 * layout id to inflateInternal. The concrete subclass created there fills the view fields through
 * the public constructor.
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

/**
 * Binding for one unit row under a course section. It has no variables: the item sets the
 * title, the type text, the type icon and the completed mark.
 */
public abstract class CourseSectionUnitListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView completedIcon;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView unitTitleLabel;
    @NonNull
    public final TextView unitTypeLabel;

    public CourseSectionUnitListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView completedIcon
            , ImageView iconImage
            , TextView unitTitleLabel
            , TextView unitTypeLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.completedIcon = completedIcon;
        this.iconImage = iconImage;
        this.unitTitleLabel = unitTitleLabel;
        this.unitTypeLabel = unitTypeLabel;
    }

    @NonNull
    public static CourseSectionUnitListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseSectionUnitListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and attachToRoot true also adds the row to it, as
        // LayoutInflater does.
        return ViewDataBinding.<CourseSectionUnitListItemBinding>inflateInternal(inflater, R.layout._lms_list_item_course_section_unit, root, attachToRoot, component);
    }
}
