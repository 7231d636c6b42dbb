/*
 * Binds a single-selection question screen. The question title is always shown, the answer
 * explanation appears only after an answer was submitted, and the submit button appears only while
 * nothing was submitted and the question reports learner answers. The setters for question,
 * fragment and hideSubmitButton each store a value, mark a dirty bit and request a rebind.
 * executeBindings takes those bits under the lock, computes text and visibility from the question
 * and the flag, and updates only the affected views. Tapping submit calls showAnswerFeedback on
 * the fragment set at the moment of the click.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

public class ExamWizardSingleSelectionQuestionFragmentBindingImpl extends ExamWizardSingleSelectionQuestionFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The radio group is the only view located by id, landing in slot 6; slot 0 is the root
        // and slots 1 to 5 are the views the constructor un-tags.
        sViewsWithIds.put(R.id.answersRadioGroup, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback119;

    public ExamWizardSingleSelectionQuestionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, one more than the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ExamWizardSingleSelectionQuestionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slot 6 as answersCheckboxGroup's counterpart answersRadioGroup and
        // slot 5 as submitAnswerButton; slots 0 to 4 fill the private fields here, with 0
        // observable fields.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.submitAnswerButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback119 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones starting flags with 0x8, so the first pass computes every value
        // and installs the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting just 0x8 is enough: it is contained in masks 0xa and 0xc and checked on
                // its own for the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only question, fragment and hideSubmitButton are accepted; other ids return false with no
     * side effect.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.question == variableId) {
            setQuestion((com.zaltato.lmslib.data.models.ExamDetailsForLearner.Question) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.activities.exams.ExamWizardFragment.ExamSingleSelectionQuestionFragment) variable);
        }
        else if (BR.hideSubmitButton == variableId) {
            setHideSubmitButton((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuestion(@Nullable com.zaltato.lmslib.data.models.ExamDetailsForLearner.Question Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // Bit 0x2 is picked up by mask 0xa, which drives title, explanation and submit-button
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.activities.exams.ExamWizardFragment.ExamSingleSelectionQuestionFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No block tests bit 0x1, because the click handler fetches mFragment only when
            // tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setHideSubmitButton(@Nullable Boolean HideSubmitButton) {
        this.mHideSubmitButton = HideSubmitButton;
        synchronized(this) {
            // Bit 0x4 is picked up by mask 0xc and affects only the FrameLayout's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hideSubmitButton);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, nothing is handled here.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock keeps bits from a concurrent
            // setter for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltato.lmslib.data.models.ExamDetailsForLearner.Question question = mQuestion;
        java.lang.Boolean hideSubmitButton = mHideSubmitButton;
        java.lang.String questionAnswerExplanatory = null;
        java.lang.String questionTitle = null;
        boolean questionUserSubmittedAnswer = false;
        int fragmentViewVisibilityAnswerExplanatoryIsUserSubmittedAnswerInt0ViewGONEIntViewVISIBLE = 0;
        int hideSubmitButtonViewGONEInt0ViewVISIBLE = 0;
        boolean hasLearnerAnswers = false;
        boolean fragmentViewVisibilitySubmitAnswerButtonHasLearnerAnswers = false;
        int fragmentViewVisibilitySubmitAnswerButtonHasLearnerAnswersViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xaL) != 0) {
            // A null question keeps submitted false and both strings null, which clears the texts
            // and hides the explanation panel.
            if (question != null) {
                // read question.userSubmittedAnswer
                questionUserSubmittedAnswer = question.getUserSubmittedAnswer();
                // read question.title
                questionTitle = question.getTitle();
                // read question.answerExplanatory
                questionAnswerExplanatory = question.getAnswerExplanatory();
            }
            if((dirtyFlags & 0xaL) != 0) {
                // Only the 0x50 branch sets 0x40, which gates the hasLearnerAnswers read below;
                // after a submitted answer, 0xa0 skips that read for this pass.
                if(questionUserSubmittedAnswer) {
                        dirtyFlags |= 0xa0L;
                } else {
                        dirtyFlags |= 0x50L;
                }
            }

            // read question.userSubmittedAnswer ? View.VISIBLE : View.GONE
            fragmentViewVisibilityAnswerExplanatoryIsUserSubmittedAnswerInt0ViewGONEIntViewVISIBLE = ((questionUserSubmittedAnswer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // read ViewDataBinding.safeUnbox(hideSubmitButton)
            boolean hideSubmitButtonUnboxed = ViewDataBinding.safeUnbox(hideSubmitButton);
            if((dirtyFlags & 0xcL) != 0) {
                if(hideSubmitButtonUnboxed) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }

            // read ViewDataBinding.safeUnbox(hideSubmitButton) ? View.GONE : View.VISIBLE
            hideSubmitButtonViewGONEInt0ViewVISIBLE = ((hideSubmitButtonUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Entered only when the question was not submitted in this pass.
        if ((dirtyFlags & 0x40L) != 0) {
            if (question != null) {
                // read question.hasLearnerAnswers()
                hasLearnerAnswers = question.hasLearnerAnswers();
            }

            // read !question.hasLearnerAnswers()
            fragmentViewVisibilitySubmitAnswerButtonHasLearnerAnswers = !hasLearnerAnswers;
        }
        // Worked cases: submitted true gives GONE at once. Submitted false and hasLearnerAnswers
        // true gives !true = false, so VISIBLE. Submitted false and hasLearnerAnswers false, or a
        // null question, gives GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            // the submit button is hidden once an answer was submitted or while no answer is selected
            boolean submitAnswerButtonHidden = questionUserSubmittedAnswer ? true : fragmentViewVisibilitySubmitAnswerButtonHasLearnerAnswers;
            if(submitAnswerButtonHidden) {
                    dirtyFlags |= 0x200L;
            } else {
                    dirtyFlags |= 0x100L;
            }

            fragmentViewVisibilitySubmitAnswerButtonHasLearnerAnswersViewGONEViewVISIBLE = ((submitAnswerButtonHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All question-derived view updates happen together under mask 0xa.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, questionTitle);
            this.mboundView2.setVisibility(fragmentViewVisibilityAnswerExplanatoryIsUserSubmittedAnswerInt0ViewGONEIntViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, questionAnswerExplanatory);
            this.submitAnswerButton.setVisibility(fragmentViewVisibilitySubmitAnswerButtonHasLearnerAnswersViewGONEViewVISIBLE);
        }
        // The FrameLayout depends on hideSubmitButton alone, not on the question.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView4.setVisibility(hideSubmitButtonViewGONEInt0ViewVISIBLE);
        }
        // Installed once, on full invalidation, because the listener is fixed.
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitAnswerButton.setOnClickListener(mCallback119);
        }
    }
    // callback 119
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId argument is unused. If no fragment is set, the tap is ignored.
        com.zaltato.lmslib.ui.activities.exams.ExamWizardFragment.ExamSingleSelectionQuestionFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.showAnswerFeedback();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): question
        flag 2 (0x4L): hideSubmitButton
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
