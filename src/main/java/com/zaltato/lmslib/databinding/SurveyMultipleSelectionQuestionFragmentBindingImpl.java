/*
 * Shows the survey question's name in the title text view of the multiple selection layout, while
 * answersCheckboxGroup is only located by id and given no binding. setQuestion and invalidateAll
 * set dirty bits that make executeBindings read question.getName() and write it to the label.
 * Nothing is observed, so the label changes only after one of those calls. The fragment is stored
 * for callers and read by no expression here.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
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

public class SurveyMultipleSelectionQuestionFragmentBindingImpl extends SurveyMultipleSelectionQuestionFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 holds answersCheckboxGroup; slot 0 is the root and slot 1 the title label.
        sViewsWithIds.put(R.id.answersCheckboxGroup, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    private long mDirtyFlags = -1L;

    public SurveyMultipleSelectionQuestionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SurveyMultipleSelectionQuestionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so onFieldChange never has anything to handle and always returns
        // false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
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
                // mask tested in executeBindings.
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
            setFragment((LearningActivityDetailsSurveyWizardFragment.SurveyMultipleSelectionQuestionFragment) variable);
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
    public void setFragment(@Nullable LearningActivityDetailsSurveyWizardFragment.SurveyMultipleSelectionQuestionFragment Fragment) {
        // No dirty bit or rebind follows, because nothing in executeBindings reads the fragment.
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

        // Example: after setQuestion, 0x2 & 0x6 is 2, so getName() is read; a null question leaves
        // the name null and setText clears the label.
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
