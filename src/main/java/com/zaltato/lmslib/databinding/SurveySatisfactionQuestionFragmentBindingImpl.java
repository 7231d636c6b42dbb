/*
 * Keeps the satisfaction question's title text in step with the bound question through a dirty
 * mask. setQuestion sets bit 0x2 and requests a rebind, and executeBindings copies the name into
 * the title view when that bit or the full-refresh bit is set. The rating bar and feedback field
 * are exposed only, with nothing written to them here, and the fragment is held for reading back.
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

public class SurveySatisfactionQuestionFragmentBindingImpl extends SurveySatisfactionQuestionFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 2 is the rating bar and slot 3 the feedback field, both found by id. Slot 1 is the
    // title.
    sViewsWithIds.put(R.id.ratingBar, 2);
    sViewsWithIds.put(R.id.feedbackEditText, 3);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  public SurveySatisfactionQuestionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SurveySatisfactionQuestionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[3]
        , (android.widget.RatingBar) bindings[2]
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
        // Setting 0x4 drops the all-ones start value and makes the first executeBindings write the
        // title.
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
    // A known id with a value of the wrong type throws ClassCastException at the cast. Other ids
    // return false.
    if (BR.question == variableId) {
      setQuestion((com.zaltato.lmslib.data.models.SurveyDetails.Question) variable);
    }
    else if (BR.fragment == variableId) {
      setFragment((com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyWizardFragment.SurveySatisfactionQuestionFragment) variable);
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
  public void setFragment(@Nullable com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyWizardFragment.SurveySatisfactionQuestionFragment Fragment) {
    // Only the field changes. Nothing in executeBindings depends on the fragment, so no bit or
    // rebind is needed.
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
      // Clearing inside the lock keeps a setter that races this pass from losing its bit.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zaltato.lmslib.data.models.SurveyDetails.Question Question = mQuestion;
    java.lang.String questionName = null;

    // 0x6 combines the question bit 0x2 and the full-refresh bit 0x4. A null question yields a
    // null name and an empty title.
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
