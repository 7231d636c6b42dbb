/*
 * Abstract binding for a program-course list row, with an icon, a title and a subtitle, and one
 * bindable CatalogItemDetails.ProgramCourse. The inflate overloads go through
 * ViewDataBinding.inflateInternal with the caller's parent and attach flag.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.CatalogItemDetails;

public abstract class ProgramCourseListItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final TextView titleLabel;

    @Bindable
    protected CatalogItemDetails.ProgramCourse mProgramCourse;

    public ProgramCourseListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage, TextView subtitleLabel, TextView titleLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // All three views come from the mapped layout and are fixed for the life of the binding.
        this.iconImage = iconImage;
        this.subtitleLabel = subtitleLabel;
        this.titleLabel = titleLabel;
    }

    /**
     * The subclass stores the course and decides how its fields reach the three views.
     */
    public abstract void setProgramCourse(@Nullable CatalogItemDetails.ProgramCourse ProgramCourse);

    @Nullable
    public CatalogItemDetails.ProgramCourse getProgramCourse() {
        // Returns the last value passed to setProgramCourse, which can be null.
        return mProgramCourse;
    }

    @NonNull
    public static ProgramCourseListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProgramCourseListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, the parent only supplies layout parameters and the caller
        // attaches the row.
        return (ProgramCourseListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout._lms_list_item_program_course, root,
                attachToRoot, bindingComponent);
    }
}
