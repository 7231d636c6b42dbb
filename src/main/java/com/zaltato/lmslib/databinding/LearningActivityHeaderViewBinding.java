/*
 * Declares the header of a learning activity screen: eleven public views, from the progress bar to
 * the type-and-level label, plus two bindable variables. The LearningActivity supplies the data
 * for the labels, and the LearningActivityHeaderView receives clicks. inflate builds the binding
 * from the header layout. The concrete subclass implements the two setters, which store the value,
 * mark the binding dirty and schedule a rebind, while the getters here only return the stored
 * value.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearningActivity;
import com.zaltato.lmslib.ui.activities.LearningActivityHeaderView;

public abstract class LearningActivityHeaderViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearProgressIndicator activityProgressBar;
    @NonNull
    public final TextView activityProgressValueLabel;
    @NonNull
    public final Button continueCourseButton;
    @NonNull
    public final ImageView disclosureIndicatorImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView mandatoryLabel;
    @NonNull
    public final TextView priorityLabel;
    @NonNull
    public final TextView startAndEndDates;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView typeAndLevelLabel;
    /**
     * Protected so only the concrete binding writes it, through setLearningActivity; it may be
     * null, and then the labels are emptied on the next binding pass.
     */
    @Bindable
    protected LearningActivity mLearningActivity;
    /**
     * Target of the two click callbacks; while it is null, clicks on the continue button and the
     * disclosure image do nothing.
     */
    @Bindable
    protected LearningActivityHeaderView mView;

    /**
     * Takes the views already found in the inflated layout in a fixed order, and the subclass must
     * pass them in exactly this parameter order.
     */
    public LearningActivityHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             LinearProgressIndicator activityProgressBar, TextView activityProgressValueLabel,
                                             Button continueCourseButton, ImageView disclosureIndicatorImage, ImageView iconImage,
                                             TextView mandatoryLabel, TextView priorityLabel, TextView startAndEndDates,
                                             TextView subtitleLabel, TextView titleLabel, TextView typeAndLevelLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityProgressBar = activityProgressBar;
        this.activityProgressValueLabel = activityProgressValueLabel;
        this.continueCourseButton = continueCourseButton;
        this.disclosureIndicatorImage = disclosureIndicatorImage;
        this.iconImage = iconImage;
        this.mandatoryLabel = mandatoryLabel;
        this.priorityLabel = priorityLabel;
        this.startAndEndDates = startAndEndDates;
        this.subtitleLabel = subtitleLabel;
        this.titleLabel = titleLabel;
        this.typeAndLevelLabel = typeAndLevelLabel;
    }

    public static LearningActivityHeaderViewBinding inflate(LayoutInflater inflater,
                                                            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the header layout and casts the result, so that layout's binding must be this type
     * or a subclass of it.
     */
    public static LearningActivityHeaderViewBinding inflate(LayoutInflater inflater,
                                                            ViewGroup root, boolean attachToRoot, Object component) {
        return (LearningActivityHeaderViewBinding)inflateInternal(inflater, R.layout._lms_view_learning_activity_header, root, attachToRoot, component);
    }

    public abstract void setView(LearningActivityHeaderView mView);

    public LearningActivityHeaderView getView() {
        return mView;
    }

    public abstract void setLearningActivity(LearningActivity mLearningActivity);

    public LearningActivity getLearningActivity() {
        return mLearningActivity;
    }
}
