/*
 * Abstract binding for a collected-points list row: it holds the count and name TextViews and one
 * bindable LearnerCollectedPoint. The inflate overloads go through ViewDataBinding.inflateInternal
 * with the caller's parent and attach flag.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearnerCollectedPoint;

public abstract class PointsListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView pointCountLabel;
    @NonNull
    public final TextView pointNameLabel;

    @Bindable
    protected LearnerCollectedPoint mPoint;

    public PointsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView pointCountLabel, TextView pointNameLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both labels are set once here and stay fixed for the life of the binding.
        this.pointCountLabel = pointCountLabel;
        this.pointNameLabel = pointNameLabel;
    }

    /**
     * The subclass formats the point's count and name into the two labels.
     */
    public abstract void setPoint(@Nullable LearnerCollectedPoint Point);

    @Nullable
    public LearnerCollectedPoint getPoint() {
        return mPoint;
    }

    @NonNull
    public static PointsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PointsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, the parent only supplies layout parameters and the caller
        // adds the row itself.
        return (PointsListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout._lms_list_item_point, root, attachToRoot, bindingComponent);
    }
}
