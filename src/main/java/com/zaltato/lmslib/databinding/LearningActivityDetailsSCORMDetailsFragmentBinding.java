/*
 * Declares the binding for the SCORM-details fragment layout: it holds the layout's separator view
 * and three bindable values, a hide-course-button flag, the learning activity and the SCORM
 * details. A generated subclass implements the setters, and the static inflate methods create the
 * binding from its layout resource.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearningActivity;
import com.zaltato.lmslib.data.models.SCORMDetails;

public abstract class LearningActivityDetailsSCORMDetailsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View separator;
    @Bindable
    protected Boolean mHideCourseButton;
    @Bindable
    protected LearningActivity mLearningActivity;
    @Bindable
    protected SCORMDetails mScormDetails;
    /**
     * The separator arrives already located and is final, so it stays the same view for the
     * binding's whole life.
     */
    public LearningActivityDetailsSCORMDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View separator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separator = separator;
    }
    /**
     * The setter is abstract so the implementation can mark its own dirty bit and request a
     * rebind; each getter just returns the last stored value.
     */
    public abstract void setHideCourseButton(@Nullable Boolean HideCourseButton);

    @Nullable
    public Boolean getHideCourseButton() {
        return mHideCourseButton;
    }

    public abstract void setLearningActivity(@Nullable LearningActivity LearningActivity);

    @Nullable
    public LearningActivity getLearningActivity() {
        return mLearningActivity;
    }

    public abstract void setScormDetails(@Nullable SCORMDetails ScormDetails);

    @Nullable
    public SCORMDetails getScormDetails() {
        return mScormDetails;
    }

    @NonNull
    public static LearningActivityDetailsSCORMDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view; the
     * one-argument form passes the default DataBindingComponent.
     */
    @NonNull
    public static LearningActivityDetailsSCORMDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_learning_activity_details_scorm_details,null, false, component);
    }
}
