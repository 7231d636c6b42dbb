/*
 * Binds the survey wizard screen: it feeds the learning activity into the header, always with TRUE
 * as the hide-course-button flag, and wires the back, next and save buttons to the fragment.
 * Setters store a variable, OR a dirty bit and request a rebind. executeBindings clears the bits
 * under the lock and rewrites only what changed. The three buttons share one callback class told
 * apart by an id, and _internalCallbackOnClick routes each id to the previous-question,
 * next-question or submit call on the fragment read at click time.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

public class LearningActivityDetailsSurveyWizardFragmentBindingImpl extends LearningActivityDetailsSurveyWizardFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Slots 5 to 12 hold views found by id, while slots 0 to 4 are the
        // tagged root, header and three buttons used in expressions.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.surveyProgressLayout, 6);
        sViewsWithIds.put(R.id.surveyProgressBar, 7);
        sViewsWithIds.put(R.id.surveyProgressValueLabel, 8);
        sViewsWithIds.put(R.id.separator2, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.bottomSeparator, 11);
        sViewsWithIds.put(R.id.footerLayout, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public LearningActivityDetailsSurveyWizardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LearningActivityDetailsSurveyWizardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order: back 2, bottom separator 11, footer
        // 12, header 1, next 3, save 4, separators 5 and 9, progress bar 7, progress layout 6,
        // value label 8, pager 10.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.zaltato.lmslib.ui.activities.LearningActivityHeaderView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // The tags mapBindings used to find the bound views are cleared once the views are stored.
        this.backButton.setTag(null);
        this.headerLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.saveSurveyButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; both masks in executeBindings include it, so
                // assigning it covers every input.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.learningActivity == variableId) {
            setLearningActivity((com.zaltato.lmslib.data.models.LearningActivity) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyWizardFragment) variable);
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
            // 0x1 triggers the header rebind through mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.learningActivity);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyWizardFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x2 requests a rebind, but no mask contains it, because clicks read mFragment when
            // they happen.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltato.lmslib.data.models.LearningActivity learningActivity = mLearningActivity;


        // Example: setting only the learning activity leaves bits 0x1. That matches 0x9 but not
        // 0x8, so the header is rebound and the listeners stay as they are.
        if ((dirtyFlags & 0x9L) != 0) {
            com.zaltato.lmslib.ui.common.BindingAdaptersKt.bindLearningActivityHeader(this.headerLayout, learningActivity, java.lang.Boolean.TRUE);
        }
        // Listeners depend on no variable, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(mCallback42);
            this.nextButton.setOnClickListener(mCallback43);
            this.saveSurveyButton.setOnClickListener(mCallback44);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when each listener was built. Each case reads mFragment once
        // and drops the click if no fragment is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyWizardFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.goToPreviousQuestion();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyWizardFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.goToNextQuestion();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyWizardFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onSubmitClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
