/*
 * Gives typed access to the views of the session-details list row and builds that row from
 * R.layout._lms_list_item_learning_activity_session_details. The abstract class holds one final
 * field for each view in the layout that has an id. Its static inflate methods return the concrete
 * binding subclass, which finds each view and passes it to the constructor. The class declares no
 * binding variables, so callers set text, images and visibility on these fields directly.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

/**
 * Subclasses must supply every view through the constructor, because each public field is final
 * and marked NonNull.
 */
public abstract class LearningActivitySessionDetailsListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView aboutSessionLabel;

    @NonNull
    public final LinearLayout aboutSessionLayout;

    @NonNull
    public final ImageView calendarIcon;

    @NonNull
    public final ImageView clockIcon;

    @NonNull
    public final TextView dateLabel;

    @NonNull
    public final RelativeLayout dateLayout;

    @NonNull
    public final TextView instructorLabel;

    @NonNull
    public final RelativeLayout instructorLayout;

    @NonNull
    public final ImageView linkIcon;

    @NonNull
    public final TextView linkLabel;

    @NonNull
    public final RelativeLayout linkLayout;

    @NonNull
    public final ImageView photoIcon;

    @NonNull
    public final TextView timeLabel;

    @NonNull
    public final RelativeLayout timeLayout;

    @NonNull
    public final FrameLayout venueAndLinkLayout;

    @NonNull
    public final ImageView venueIcon;

    @NonNull
    public final TextView venueLabel;

    @NonNull
    public final RelativeLayout venueLayout;

    /**
     * Stores views that the subclass has already found; the parameters follow the field names
     * alphabetically, not their order in the layout. obj, view and i go unchanged to
     * ViewDataBinding as the binding component, the root view and the count of observed local
     * fields.
     */
    public LearningActivitySessionDetailsListItemBinding(Object obj, View view, int i, TextView aboutSessionLabel, LinearLayout aboutSessionLayout, ImageView calendarIcon, ImageView clockIcon, TextView dateLabel, RelativeLayout dateLayout, TextView instructorLabel, RelativeLayout instructorLayout, ImageView linkIcon, TextView linkLabel, RelativeLayout linkLayout, ImageView photoIcon, TextView timeLabel, RelativeLayout timeLayout, FrameLayout venueAndLinkLayout, ImageView venueIcon, TextView venueLabel, RelativeLayout venueLayout) {
        super(obj, view, i);
        this.aboutSessionLabel = aboutSessionLabel;
        this.aboutSessionLayout = aboutSessionLayout;
        this.calendarIcon = calendarIcon;
        this.clockIcon = clockIcon;
        this.dateLabel = dateLabel;
        this.dateLayout = dateLayout;
        this.instructorLabel = instructorLabel;
        this.instructorLayout = instructorLayout;
        this.linkIcon = linkIcon;
        this.linkLabel = linkLabel;
        this.linkLayout = linkLayout;
        this.photoIcon = photoIcon;
        this.timeLabel = timeLabel;
        this.timeLayout = timeLayout;
        this.venueAndLinkLayout = venueAndLinkLayout;
        this.venueIcon = venueIcon;
        this.venueLabel = venueLabel;
        this.venueLayout = venueLayout;
    }

    /**
     * Uses the process-wide default binding component held by DataBindingUtil. parent may be null
     * when the row is not yet placed in a list, and attachToParent has the same meaning as in
     * LayoutInflater.
     */
    @NonNull
    public static LearningActivitySessionDetailsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast is valid only because the layout id passed here is the session-details layout tied
     * to this binding class; any other layout id would produce a different binding type.
     */
    @NonNull
    public static LearningActivitySessionDetailsListItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (LearningActivitySessionDetailsListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout._lms_list_item_learning_activity_session_details, parent, attachToParent, component);
    }
}
