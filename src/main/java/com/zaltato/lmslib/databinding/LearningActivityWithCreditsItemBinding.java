/*
 * Binding for the list row of a learning activity with credits. It exposes the row's views as
 * final fields and holds the LearningActivity that the row displays in a bindable field. The
 * static inflate methods build the row from
 * R.layout._lms_list_item_learning_activity_with_credits. Callers store the activity through the
 * abstract setter, which a subclass implements, and read it back through getLearningActivity.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearningActivity;

public abstract class LearningActivityWithCreditsItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView catalogLabel;

    @NonNull
    public final LinearLayout hoursAndPointsLayout;

    @NonNull
    public final ImageView iconImage;

    /**
     * Bindable variable that stays null until a subclass's setLearningActivity stores a value;
     * protected so the concrete binding can write it.
     */
    @Bindable
    protected LearningActivity mLearningActivity;

    /**
     * A plain View, so it is typed only as View rather than as a widget subclass.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView startAndEndDates;

    @NonNull
    public final TextView subtitleLabel;

    @NonNull
    public final TextView titleLabel;

    /**
     * Stores the seven views supplied by the subclass; the activity variable is not a parameter
     * and is set separately through setLearningActivity.
     */
    public LearningActivityWithCreditsItemBinding(Object obj, View view, int i, TextView catalogLabel, LinearLayout hoursAndPointsLayout, ImageView iconImage, View separator, TextView startAndEndDates, TextView subtitleLabel, TextView titleLabel) {
        super(obj, view, i);
        this.catalogLabel = catalogLabel;
        this.hoursAndPointsLayout = hoursAndPointsLayout;
        this.iconImage = iconImage;
        this.separator = separator;
        this.startAndEndDates = startAndEndDates;
        this.subtitleLabel = subtitleLabel;
        this.titleLabel = titleLabel;
    }

    @NonNull
    public static LearningActivityWithCreditsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LearningActivityWithCreditsItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast holds only because this layout id is the with-credits layout tied to this
        // binding class.
        return (LearningActivityWithCreditsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout._lms_list_item_learning_activity_with_credits, parent, attachToParent, component);
    }

    /**
     * Implemented by the concrete binding, which is expected to store the value in
     * mLearningActivity; null is allowed.
     */
    public abstract void setLearningActivity(@Nullable LearningActivity learningActivity);

    /**
     * Returns whatever mLearningActivity currently holds, so it returns null before any activity
     * has been set.
     */
    @Nullable
    public LearningActivity getLearningActivity() {
        return mLearningActivity;
    }
}
