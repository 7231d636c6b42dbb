/*
 * Binds a rating question's name into the title text view, using a dirty mask so the text is reset
 * only when the question changes or on a full refresh. setQuestion marks bit 0x2 and requests a
 * rebind, and executeBindings takes and clears the mask and applies the name. The fragment is only
 * stored, to be read back through getFragment.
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

public class SurveyRatingQuestionFragmentBindingImpl extends SurveyRatingQuestionFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 2 and 3 are found by id. Slot 0 is the root and slot 1 the question title.
    sViewsWithIds.put(R.id.currentValueLabel, 2);
    sViewsWithIds.put(R.id.seekBar, 3);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  public SurveyRatingQuestionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SurveyRatingQuestionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.SeekBar) bindings[3]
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
        // The full-refresh bit 0x4 replaces the all-ones start value, so the first pass sets the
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
    if (BR.question == variableId) {
      setQuestion((com.zaltato.lmslib.data.models.SurveyDetails.Question) variable);
    }
    else if (BR.fragment == variableId) {
      setFragment((com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyWizardFragment.SurveyRatingQuestionFragment) variable);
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
    // Observers hear of the change at once. The title updates only when the requested rebind calls
    // executeBindings.
    notifyPropertyChanged(BR.question);
    super.requestRebind();
  }
  @Override
  public void setFragment(@Nullable com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyWizardFragment.SurveyRatingQuestionFragment Fragment) {
    // Only the field is stored, with no dirty bit, notify or rebind, since executeBindings never
    // reads the fragment.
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
      // The mask is taken and cleared under the lock so a concurrent setQuestion is not lost; its
      // bit waits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zaltato.lmslib.data.models.SurveyDetails.Question Question = mQuestion;
    java.lang.String questionName = null;

    // 0x6 means the question changed (0x2) or a full refresh (0x4) is due. With a null question
    // the name stays null and the title is left empty.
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
