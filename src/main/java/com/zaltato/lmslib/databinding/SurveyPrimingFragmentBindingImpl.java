/*
 * Turns the priming binding's setter calls into bits of one dirty mask and updates only the
 * affected views in executeBindings. Each setter stores its value, sets its bit under the object
 * lock, notifies observers and requests a rebind. executeBindings snapshots and clears the mask,
 * then refreshes the header, the description label and text, and, on a full refresh, the start
 * button listener. Button clicks come back through _internalCallbackOnClick, which calls the
 * priming fragment's navigateToWizard when one is set.
 */
package com.zaltato.lmslib.databinding;

import android.text.TextUtils;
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
import com.zaltato.lmslib.generated.callback.OnClickListener;
import com.zaltato.lmslib.ui.common.BindingAdaptersKt;

public class SurveyPrimingFragmentBindingImpl extends SurveyPrimingFragmentBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 5 and 6 of the bindings array are found by id. Slot 0 is the root, 1 the header, 2 and
    // 3 the description label and text, and 4 the button.
    sViewsWithIds.put(R.id.separator, 5);
    sViewsWithIds.put(R.id.bottomSeparator, 6);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @Nullable
  private final View.OnClickListener mCallback8;

  public SurveyPrimingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SurveyPrimingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[6]
        , (com.zaltato.lmslib.ui.activities.LearningActivityHeaderView) bindings[1]
        , (android.view.View) bindings[5]
        , (android.widget.Button) bindings[4]
        );
    this.headerLayout.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.startSurveyButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback8 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit. It replaces the all-ones start value, so the first
        // executeBindings enters every branch.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false. A known id with a value of the wrong type fails the cast with
    // ClassCastException.
    if (BR.learningActivity == variableId) {
      setLearningActivity((com.zaltato.lmslib.data.models.LearningActivity) variable);
    }
    else if (BR.survey == variableId) {
      setSurvey((com.zaltato.lmslib.data.models.SurveyDetails) variable);
    }
    else if (BR.fragment == variableId) {
      setFragment((com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyPrimingFragment) variable);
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
      // The bits are 0x1 for the learning activity, 0x2 for the fragment, 0x4 for the survey and
      // 0x8 for a full refresh.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.learningActivity);
    super.requestRebind();
  }
  @Override
  public void setSurvey(@Nullable com.zaltato.lmslib.data.models.SurveyDetails Survey) {
    this.mSurvey = Survey;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.survey);
    super.requestRebind();
  }
  @Override
  public void setFragment(@Nullable com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyPrimingFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // No branch in executeBindings tests 0x2. The click handler reads mFragment at click time,
      // so a fragment set later still takes effect.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is snapshotted and cleared under the lock, so a setter that runs after this point
      // keeps its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zaltato.lmslib.data.models.LearningActivity LearningActivity = mLearningActivity;
    java.lang.String surveyFullDescription = null;
    com.zaltato.lmslib.data.models.SurveyDetails Survey = mSurvey;
    int surveyFullDescriptionJavaLangStringNullViewGONEViewVISIBLE = 0;

    // 0xc means the survey changed or a full refresh is due. A null survey, or a description that
    // is null or "", gives GONE for both label and text. Otherwise the value stays 0, which is
    // View.VISIBLE, so a description "Intro" shows both.
    if ((dirtyFlags & 0xcL) != 0) {
        if ((Survey) != (null)) {
            // read survey.fullDescription
            surveyFullDescription = Survey.getFullDescription();
        }
        // read TextUtils.isEmpty(survey.fullDescription)
        boolean surveyFullDescriptionIsEmpty = TextUtils.isEmpty(surveyFullDescription);
        if ((dirtyFlags & 0xcL) != 0) {
            if (surveyFullDescriptionIsEmpty) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }
        // the description and its label are hidden when there is no description
        if (surveyFullDescriptionIsEmpty) {
            surveyFullDescriptionJavaLangStringNullViewGONEViewVISIBLE = View.GONE;
        }
    }
    // 0x9 refreshes the header on a learning activity change or a full refresh. A null activity
    // goes to the adapter as is.
    if ((dirtyFlags & 0x9L) != 0) {
        BindingAdaptersKt.bindLearningActivityHeader(this.headerLayout, LearningActivity, Boolean.TRUE);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.mboundView2.setVisibility(surveyFullDescriptionJavaLangStringNullViewGONEViewVISIBLE);
        TextViewBindingAdapter.setText(this.mboundView3, surveyFullDescription);
        this.mboundView3.setVisibility(surveyFullDescriptionJavaLangStringNullViewGONEViewVISIBLE);
    }
    // The listener with source id 1 is created once in the constructor, so only a full refresh
    // needs to set it.
    if ((dirtyFlags & 0x8L) != 0) {
        this.startSurveyButton.setOnClickListener(mCallback8);
    }
  }
  // Listener Stub Implementations

  // Callback is fragment != null
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
      // fragment != null
      boolean fragmentJavaLangObjectNull = false;
      // fragment
      com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyPrimingFragment fragment = mFragment;


      // sourceId is not checked because the button is the only callback. With no fragment set, the
      // click does nothing.
      fragmentJavaLangObjectNull = (fragment) != (null);
      if (fragmentJavaLangObjectNull) {




          fragment.navigateToWizard();
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
