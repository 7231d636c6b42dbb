/*
 * Shows the survey question's name in the title text view of the happiness meter layout; the radio
 * group and buttons are only located by id and bound to nothing. A dirty bit set by setQuestion or
 * invalidateAll makes executeBindings read question.getName() and write it to the label. Nothing
 * is observed, so a changed name on the same question object is not shown until setQuestion or
 * invalidateAll runs again.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.SurveyDetails;
import com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyWizardFragment;

public class SurveyHappinessMeterQuestionFragmentBindingImpl extends SurveyHappinessMeterQuestionFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 hold the radio group and the sad, normal and happy buttons; slots 0 and 1
        // are the root and the title label.
        sViewsWithIds.put(R.id.happinessRadioGroup, 2);
        sViewsWithIds.put(R.id.sadButton, 3);
        sViewsWithIds.put(R.id.normalButton, 4);
        sViewsWithIds.put(R.id.happyButton, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    private long mDirtyFlags = -1L;

    public SurveyHappinessMeterQuestionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SurveyHappinessMeterQuestionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this binding observes nothing, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (RadioGroup) bindings[2]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and 0x2 the question bit; both fall inside the 0x6
                // mask checked in executeBindings.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.question == variableId) {
            setQuestion((SurveyDetails.Question) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((LearningActivityDetailsSurveyWizardFragment.SurveyHappinessMeterQuestionFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestion(@Nullable SurveyDetails.Question Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable LearningActivityDetailsSurveyWizardFragment.SurveyHappinessMeterQuestionFragment Fragment) {
        // Only stores the fragment; no dirty bit or rebind follows because no expression in this
        // binding reads it.
        this.mFragment = Fragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String questionGetName = null;
        SurveyDetails.Question question = mQuestion;

        // Example: setQuestion sets 0x2, and 0x2 & 0x6 is nonzero, so getName() is read; a null
        // question leaves the name null and the label empty.
        if ((dirtyFlags & 0x6L) != 0) {

                if (question != null) {
                    // read question.getName()
                    questionGetName = question.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, questionGetName);
        }
    }
}
