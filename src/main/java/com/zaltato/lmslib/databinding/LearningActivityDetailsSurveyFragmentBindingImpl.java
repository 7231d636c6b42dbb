/*
 * Binds the survey details screen from the learning activity, survey and hide-course-button
 * variables. The screen has a header view, four included display-field rows (survey name, received
 * date, status, submitted date) and a start-survey button. Each setter stores its value, ORs one
 * bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock and refreshes only the views whose inputs changed. Clicking the button
 * reaches _internalCallbackOnClick, which calls the fragment's navigateToSurvey when a fragment is
 * set.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearningActivity;
import com.zaltato.lmslib.data.models.Survey;
import com.zaltato.lmslib.data.models.enums.SurveyStatus;
import com.zaltato.lmslib.ui.common.ExtensionsKt;

import java.util.Date;

public class LearningActivityDetailsSurveyFragmentBindingImpl extends LearningActivityDetailsSurveyFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (the LinearLayout) hosts four includes of the same display-field layout, placed
        // at binding slots 4 to 7; 9 is the total number of slots, 0 to 8, that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout._lms_view_display_field,
                R.layout._lms_view_display_field,
                R.layout._lms_view_display_field,
                R.layout._lms_view_display_field});
        // The separator has an id but no expression, so it is found by id and stored in slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.zaltato.lmslib.databinding.DisplayFieldViewBinding mboundView11;
    @Nullable
    private final com.zaltato.lmslib.databinding.DisplayFieldViewBinding mboundView12;
    @Nullable
    private final com.zaltato.lmslib.databinding.DisplayFieldViewBinding mboundView13;
    @Nullable
    private final com.zaltato.lmslib.databinding.DisplayFieldViewBinding mboundView14;
    /**
     * Single click listener built with callback id 1; it forwards clicks to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback77;

    /**
     * mapBindings walks the inflated view tree once and returns the nine-slot array that the
     * private constructor unpacks.
     */
    public LearningActivityDetailsSurveyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LearningActivityDetailsSurveyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false; slots 2, 8 and 3 become headerLayout, separator and startSurveyButton in the
        // superclass.
        super(bindingComponent, root, 0
            , (com.zaltato.lmslib.ui.activities.LearningActivityHeaderView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.Button) bindings[3]
            );
        // The binding tags that mapBindings used to find these views are cleared once the views
        // are stored; setRootTag then ties the root view to this binding.
        this.headerLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.zaltato.lmslib.databinding.DisplayFieldViewBinding) bindings[4];
        // setContainedBinding registers this binding as the container of each included row
        // binding.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.zaltato.lmslib.databinding.DisplayFieldViewBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.zaltato.lmslib.databinding.DisplayFieldViewBinding) bindings[6];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.zaltato.lmslib.databinding.DisplayFieldViewBinding) bindings[7];
        setContainedBinding(this.mboundView14);
        this.startSurveyButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        // Starts with a full rebind so every label, listener and value is written on the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and every mask tested in executeBindings contains
                // it. Assigning it rather than ORing it therefore loses no pending input.
                mDirtyFlags = 0x10L;
        }
        // Included rows are invalidated too, so their own views are rewritten and not just the
        // values pushed into them.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or any included row still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps a BR variable id to its typed setter. A false return tells the caller this layout
        // has no such variable; an object of the wrong type fails the cast.
        if (BR.learningActivity == variableId) {
            setLearningActivity((com.zaltato.lmslib.data.models.LearningActivity) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyDetailsFragment) variable);
        }
        else if (BR.survey == variableId) {
            setSurvey((com.zaltato.lmslib.data.models.Survey) variable);
        }
        else if (BR.hideCourseButton == variableId) {
            setHideCourseButton((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLearningActivity(@Nullable com.zaltato.lmslib.data.models.LearningActivity LearningActivity) {
        this.mLearningActivity = LearningActivity;
        synchronized(this) {
            // Bit 0x1 marks the learning activity as changed; it only feeds the header binding
            // through mask 0x19.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.learningActivity);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyDetailsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 marks the fragment, but no mask in executeBindings contains it, because the
            // click callback reads mFragment at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setSurvey(@Nullable com.zaltato.lmslib.data.models.Survey Survey) {
        this.mSurvey = Survey;
        synchronized(this) {
            // Bit 0x4 marks the survey, which feeds the four row values and the button visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.survey);
        super.requestRebind();
    }
    @Override
    public void setHideCourseButton(@Nullable java.lang.Boolean HideCourseButton) {
        this.mHideCourseButton = HideCourseButton;
        synchronized(this) {
            // Bit 0x8 marks the hide flag, which feeds both the header and the button visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hideCourseButton);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Dirty bits are copied and cleared under the lock, so a setter running meanwhile sets
        // fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LearningActivity learningActivity = mLearningActivity;
        Survey survey = mSurvey;
        java.lang.Boolean hideCourseButton = mHideCourseButton;
        int startSurveyButtonVisibility = View.VISIBLE;
        java.lang.String surveyName = null;
        java.lang.String surveyStatusText = null;
        java.lang.String surveyDateReceivedText = null;
        java.lang.String surveyDateSubmittedText = null;
        java.lang.String surveySubmittedOnValue = null;
        boolean surveySubmitted = false;
        boolean surveyPending = false;
        boolean showStartSurveyButton = false;

        // 0x1c fires when the survey, the hide flag or a full rebind is pending. Only 0x14 (survey
        // or full rebind) recomputes the texts, so a change to the hide flag alone skips them and
        // just re-derives the pending status.
        if ((dirtyFlags & 0x1cL) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                Date surveyDateReceived = null;
                if (survey != null) {
                    surveyStatusText = survey.getLocalizedStatus(getRoot().getContext());
                    surveyDateReceived = survey.getReceivedOn();
                    surveyName = survey.getName();
                }
                // formatDate is still called when survey is null, with a null date.
                surveyDateReceivedText = ExtensionsKt.formatDate(surveyDateReceived);
            }
            SurveyStatus surveyStatus = null;
            if (survey != null) {
                surveyStatus = survey.getStatus();
            }
            // The extra bits 0x40/0x20 and 0x100/0x80 record which branch of the submitted and
            // pending tests was taken. The later blocks use them to compute the submitted date and
            // the button flag only when needed.
            if ((dirtyFlags & 0x14L) != 0) {
                surveySubmitted = surveyStatus == SurveyStatus.SUBMITTED;
                if (surveySubmitted) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            surveyPending = surveyStatus == SurveyStatus.PENDING;
            if (surveyPending) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }
        // Only a submitted survey has its submitted date formatted.
        if ((dirtyFlags & 0x40L) != 0) {
            surveyDateSubmittedText = ExtensionsKt.formatDate(survey != null ? survey.getSubmittedDate() : null);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // safeUnbox turns a null hideCourseButton into false, so with no value the button
            // counts as not hidden.
            showStartSurveyButton = !ViewDataBinding.safeUnbox(hideCourseButton);
        }
        // Example: a SUBMITTED survey set alone (bits 0x4) takes the 0x40 path and gets its
        // formatted date. Any other status gives the empty string, and hide-if-empty is turned on
        // for that row below.
        if ((dirtyFlags & 0x14L) != 0) {
            // the submission date is shown only for submitted surveys
            surveySubmittedOnValue = surveySubmitted ? surveyDateSubmittedText : "";
        }
        // Example: a PENDING survey with hideCourseButton null gives true, bit 0x400 and VISIBLE.
        // The same survey with hideCourseButton TRUE, or any non-pending survey, gives false,
        // 0x200 and GONE.
        if ((dirtyFlags & 0x1cL) != 0) {
            // the start button is shown for pending surveys while the course button is not hidden
            if (!surveyPending) {
                showStartSurveyButton = false;
            }
            dirtyFlags |= showStartSurveyButton ? 0x400L : 0x200L;
            startSurveyButtonVisibility = showStartSurveyButton ? View.VISIBLE : View.GONE;
        }
        // 0x19 rebinds the header when the learning activity, the hide flag or everything changed;
        // the adapter receives the hide flag as stored, null included.
        if ((dirtyFlags & 0x19L) != 0) {
            com.zaltato.lmslib.ui.common.BindingAdaptersKt.bindLearningActivityHeader(this.headerLayout, learningActivity, hideCourseButton);
        }
        // Labels, the hide-if-empty option and the click listener depend on no variable, so they
        // are written only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView11.setLabel(getRoot().getResources().getString(R.string._lms_label_survey));
            this.mboundView12.setLabel(getRoot().getResources().getString(R.string._lms_label_received_on));
            this.mboundView13.setLabel(getRoot().getResources().getString(R.string._lms_label_status));
            this.mboundView14.setLabel(getRoot().getResources().getString(R.string._lms_label_submitted_on));
            this.mboundView14.setHideIfEmpty(java.lang.Boolean.TRUE);
            this.startSurveyButton.setOnClickListener(mCallback77);
        }
        // All four rows are updated whenever the survey changes. With a null survey, the name and
        // status values are null and the submitted value is the empty string.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView11.setValue(surveyName);
            this.mboundView12.setValue(surveyDateReceivedText);
            this.mboundView13.setValue(surveyStatusText);
            this.mboundView14.setValue(surveySubmittedOnValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.startSurveyButton.setVisibility(startSurveyButtonVisibility);
        }
        // Included rows run their own bindings last, so the labels and values just pushed into
        // them reach their views in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.mboundView11);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.mboundView12);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.mboundView13);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.mboundView14);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyDetailsFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // With no fragment set the click does nothing. sourceId is not checked because the only
        // listener uses id 1.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



            fragment.navigateToSurvey();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
