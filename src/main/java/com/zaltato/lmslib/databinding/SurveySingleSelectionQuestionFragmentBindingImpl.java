/*
 * Writes a single-choice question's name into the title view whenever the question changes or a
 * full refresh runs, tracking pending work in a dirty mask. setQuestion sets bit 0x2 and requests
 * a rebind, and executeBindings takes and clears the mask, then updates the title. The answer
 * radio group is only exposed to callers, and the fragment is stored without triggering any
 * rebind.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

public class SurveySingleSelectionQuestionFragmentBindingImpl extends SurveySingleSelectionQuestionFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only slot 2, the answer group, is found by id. Slot 0 is the root and slot 1 the title.
    sViewsWithIds.put(R.id.answersRadioGroup, 2);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  public SurveySingleSelectionQuestionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots cover the root, the title and the answer group.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SurveySingleSelectionQuestionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RadioGroup) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full refresh. It overwrites the all-ones start value, so the title is set
        // on the first pass.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.question == variableId) {
      setQuestion((com.zaltato.lmslib.data.models.SurveyDetails.Question) variable);
    }
    else if (BR.fragment == variableId) {
      setFragment((com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyWizardFragment.SurveySingleSelectionQuestionFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setQuestion(@Nullable com.zaltato.lmslib.data.models.SurveyDetails.Question Question) {
    this.mQuestion = Question;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.question);
    super.requestRebind();
  }
  @Override
  public void setFragment(@Nullable com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyWizardFragment.SurveySingleSelectionQuestionFragment Fragment) {
    // There is no dirty bit, notify or rebind here because the fragment feeds no view.
    this.mFragment = Fragment;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is snapshotted and reset under the lock, so a setQuestion after this point keeps
      // its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zaltato.lmslib.data.models.SurveyDetails.Question Question = mQuestion;
    java.lang.String questionName = null;

    // 0x6 means the question changed (0x2) or a full refresh (0x4) is due. A null question leaves
    // the title empty.
    if ((dirtyFlags & 0x6L) != 0) {
        if ((Question) != (null)) {
            // read question.name
            questionName = Question.getName();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, questionName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
