/*
 * Binds the exam wizard screen: it maps 23 views of the layout into typed fields, sends clicks on
 * four buttons to the current ExamWizardFragment and feeds the LearningActivity into the header
 * view. Each setter stores its variable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and reapplies only the
 * parts whose bits are set. The click listeners are installed once, on full invalidation, and read
 * mFragment only when a click happens, so setting the fragment changes no view.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

public class ExamWizardFragmentBindingImpl extends ExamWizardFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. These 17 views, slots 6 to 22, are
        // located by id, while slots 0 to 5 hold the root and the five views the constructor later
        // un-tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.examProgressLayout, 7);
        sViewsWithIds.put(R.id.timeLeftLayout, 8);
        sViewsWithIds.put(R.id.timeLeftImage, 9);
        sViewsWithIds.put(R.id.timeLeftLabel, 10);
        sViewsWithIds.put(R.id.examProgressBar, 11);
        sViewsWithIds.put(R.id.examProgressValueLabel, 12);
        sViewsWithIds.put(R.id.separator2, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
        sViewsWithIds.put(R.id.resultsLayout, 15);
        sViewsWithIds.put(R.id.resultLabel, 16);
        sViewsWithIds.put(R.id.scoreLabel, 17);
        sViewsWithIds.put(R.id.timeLabel, 18);
        sViewsWithIds.put(R.id.correctAnswersCountLabel, 19);
        sViewsWithIds.put(R.id.wrongAnswersCountLabel, 20);
        sViewsWithIds.put(R.id.bottomSeparator, 21);
        sViewsWithIds.put(R.id.footerLayout, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * One listener per button: mCallback13 to mCallback16 carry source ids 1 to 4, which
     * _internalCallbackOnClick switches on, so ids and cases must stay in step.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    /**
     * mapBindings walks the view tree once and fills a 23-slot array, the highest slot 22 plus
     * one; the private constructor then casts each slot into its field.
     */
    public ExamWizardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ExamWizardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, then the views in the order of the parent
        // constructor's parameters, each cast to the type its slot holds.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[21]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[22]
            , (com.zaltato.lmslib.ui.activities.LearningActivityHeaderView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags by which mapBindings found these bound views; setRootTag then ties the
        // root view to this binding.
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.headerLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.saveExamButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 2);
        // Runs after the field initializer has set every bit of mDirtyFlags and replaces them with
        // 0x8, so the first executeBindings installs the listeners and binds the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because 0x8 lies in every mask
                // executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters take; any bit still set means a pass is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id that is not a variable of this layout and leaves all state
        // unchanged.
        boolean variableSet = true;
        if (BR.learningActivity == variableId) {
            setLearningActivity((com.zaltato.lmslib.data.models.LearningActivity) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.activities.exams.ExamWizardFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLearningActivity(@Nullable com.zaltato.lmslib.data.models.LearningActivity LearningActivity) {
        // The field is written before the bit, so the pass that sees the bit also sees the new
        // value.
        this.mLearningActivity = LearningActivity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.learningActivity);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // in a row are applied in one pass.
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.activities.exams.ExamWizardFragment Fragment) {
        // Sets bit 0x4, which no block in executeBindings tests, because the click handlers read
        // mFragment at click time.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the count passed to super is 0, so every call
        // returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltato.lmslib.data.models.LearningActivity learningActivity = mLearningActivity;

        // Only on full invalidation, since the listeners never change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(mCallback13);
            this.closeButton.setOnClickListener(mCallback16);
            this.nextButton.setOnClickListener(mCallback14);
            this.saveExamButton.setOnClickListener(mCallback15);
        }
        // 0xa is the learningActivity bit 0x2 plus 0x8. After setLearningActivity the flags are
        // 0x2, and 0x2 & 0xa is nonzero, so the header rebinds. After setFragment alone, 0x4 & 0xa
        // is 0, so the header is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            com.zaltato.lmslib.ui.common.BindingAdaptersKt.bindLearningActivityHeader(this.headerLayout, learningActivity, Boolean.TRUE);
        }
    }

    // sourceId 1: back, 2: next, 3: save exam, 4: close
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mFragment to a local so the same reference is both tested and called;
        // with no fragment set, a click does nothing.
        switch(sourceId) {
            case 1: {
                com.zaltato.lmslib.ui.activities.exams.ExamWizardFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.goToPreviousQuestion();
                }
                break;
            }
            case 2: {
                com.zaltato.lmslib.ui.activities.exams.ExamWizardFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.goToNextQuestion();
                }
                break;
            }
            case 3: {
                com.zaltato.lmslib.ui.activities.exams.ExamWizardFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.requestSubmit();
                }
                break;
            }
            case 4: {
                com.zaltato.lmslib.ui.activities.exams.ExamWizardFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.exitAfterCompletion();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): learningActivity
        flag 2 (0x4L): fragment
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
