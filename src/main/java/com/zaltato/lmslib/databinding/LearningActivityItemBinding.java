/*
 * Declares the list item binding for one learning activity: eleven public views, including the
 * ConstraintLayout root container, and one bindable LearningActivity. inflate builds the binding
 * from the list item layout. The concrete subclass finds the views, implements setLearningActivity
 * to store the value and schedule a rebind, and fills the labels from the activity. Unlike the
 * header binding, it has no click-target variable.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearningActivity;

public abstract class LearningActivityItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearProgressIndicator activityProgressBar;
    @NonNull
    public final TextView activityProgressValueLabel;
    @NonNull
    public final Button continueCourseButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView mandatoryLabel;
    @NonNull
    public final TextView priorityLabel;
    /**
     * Also the root view of the layout, since the subclass passes slot 0 of its view array here.
     */
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final TextView startAndEndDates;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView typeAndLevelLabel;
    /**
     * Written only through setLearningActivity in the subclass; a null value empties the labels
     * and hides the optional ones on the next pass.
     */
    @Bindable
    protected LearningActivity mLearningActivity;

    /**
     * Receives views in a fixed parameter order that the subclass's casts must follow; a mismatch
     * fails with ClassCastException at construction or puts data in the wrong view.
     */
    public LearningActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearProgressIndicator activityProgressBar, TextView activityProgressValueLabel,
                                       Button continueCourseButton, ImageView iconImage, TextView mandatoryLabel,
                                       TextView priorityLabel, ConstraintLayout rootContainer, TextView startAndEndDates,
                                       TextView subtitleLabel, TextView titleLabel, TextView typeAndLevelLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityProgressBar = activityProgressBar;
        this.activityProgressValueLabel = activityProgressValueLabel;
        this.continueCourseButton = continueCourseButton;
        this.iconImage = iconImage;
        this.mandatoryLabel = mandatoryLabel;
        this.priorityLabel = priorityLabel;
        this.rootContainer = rootContainer;
        this.startAndEndDates = startAndEndDates;
        this.subtitleLabel = subtitleLabel;
        this.titleLabel = titleLabel;
        this.typeAndLevelLabel = typeAndLevelLabel;
    }

    /**
     * Uses DataBindingUtil's default component, while the other overload lets the caller supply
     * one.
     */
    public static LearningActivityItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LearningActivityItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot, Object component) {
        return (LearningActivityItemBinding)inflateInternal(inflater, R.layout._lms_list_item_learning_activity, root, attachToRoot, component);
    }

    /**
     * Abstract so that the subclass can also mark the binding dirty and request a rebind after
     * storing the value.
     */
    public abstract void setLearningActivity(LearningActivity mLearningActivity);

    public LearningActivity getLearningActivity() {
        return mLearningActivity;
    }
}
