/*
 * Declares the view handles and bindable variables for the learning-activity details layout,
 * leaving the setters to a subclass that turns each assignment into a rebind. inflate builds the
 * layout through the data-binding library and returns the binding with every view field already
 * assigned by the subclass constructor. Getters return whatever the setters last stored, which is
 * null until a setter runs.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearningActivity;
import com.zaltato.lmslib.ui.activities.LearningActivityDetailsFragment;

public abstract class LearningActivityDetailsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout attendanceLinkLayout;
    @NonNull
    public final FrameLayout certificatesLinkLayout;
    @NonNull
    public final FrameLayout coursesLinkLayout;
    @NonNull
    public final FrameLayout examsLinkLayout;
    @NonNull
    public final FrameLayout overviewLinkLayout;
    @NonNull
    public final FrameLayout scormsLinkLayout;
    @NonNull
    public final View separator;
    @NonNull
    public final FrameLayout sessionsLinkLayout;
    @NonNull
    public final FrameLayout surveysLinkLayout;
    @NonNull
    public final LinearLayout tabLayoutContainer;
    @NonNull
    public final Button withdrawButton;
    /**
     * The Bindable annotation is what gives these properties the BR ids used with
     * notifyPropertyChanged. They are protected so the subclass setters can assign them.
     */
    @Bindable
    protected LearningActivity mLearningActivity;
    @Bindable
    protected Boolean mHideCourseButton;
    @Bindable
    protected LearningActivityDetailsFragment mFragment;

    /**
     * Arguments arrive in the order declared here, so a subclass must pass each view in the
     * matching position. Swapping two FrameLayouts would still compile but would bind the wrong
     * tab.
     */
    public LearningActivityDetailsFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout attendanceLinkLayout,
            FrameLayout certificatesLinkLayout, FrameLayout coursesLinkLayout,
            FrameLayout examsLinkLayout, FrameLayout overviewLinkLayout,
            FrameLayout scormsLinkLayout, View separator, FrameLayout sessionsLinkLayout,
            FrameLayout surveysLinkLayout, LinearLayout tabLayoutContainer,
            Button withdrawButton) {
        // _localFieldCount sizes the library's table of watched observable fields, and the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.attendanceLinkLayout = attendanceLinkLayout;
        this.certificatesLinkLayout = certificatesLinkLayout;
        this.coursesLinkLayout = coursesLinkLayout;
        this.examsLinkLayout = examsLinkLayout;
        this.overviewLinkLayout = overviewLinkLayout;
        this.scormsLinkLayout = scormsLinkLayout;
        this.separator = separator;
        this.sessionsLinkLayout = sessionsLinkLayout;
        this.surveysLinkLayout = surveysLinkLayout;
        this.tabLayoutContainer = tabLayoutContainer;
        this.withdrawButton = withdrawButton;
    }

    public abstract void setLearningActivity(@Nullable LearningActivity learningActivity);

    @Nullable
    public LearningActivity getLearningActivity() {
        return mLearningActivity;
    }

    public abstract void setHideCourseButton(@Nullable Boolean hideCourseButton);

    @Nullable
    public Boolean getHideCourseButton() {
        return mHideCourseButton;
    }

    public abstract void setFragment(@Nullable LearningActivityDetailsFragment fragment);

    @Nullable
    public LearningActivityDetailsFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static LearningActivityDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent, which is null unless one has been
        // set through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LearningActivityDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes no parent and attachToParent false, so the returned root is not yet in any view
        // hierarchy and the caller must add it, for example by returning it from onCreateView.
        return (LearningActivityDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_learning_activity_details, null, false, bindingComponent);
    }
}
