/*
 * Binds the learning-activity details layout: a header view, eight tab labels and a withdraw
 * button. The constructor maps the views, creates nine click listeners that each carry a numeric
 * id, and calls invalidateAll so the first executeBindings attaches those listeners and binds the
 * header. Setters set dirty bits and request a rebind. executeBindings rebinds the header when the
 * activity or hide flag changed, and reattaches listeners only on a full invalidation. A click
 * comes back through _internalCallbackOnClick, which reads the fragment at that moment and calls
 * the matching navigation method on it.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.generated.callback.OnClickListener;

public class LearningActivityDetailsFragmentBindingImpl extends LearningActivityDetailsFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11 to 20 are found by view id. Slots 0 to 10, which hold the root, the header, the
        // tab labels and the withdraw button, come from binding tags because expressions or
        // listeners are bound on them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayoutContainer, 11);
        sViewsWithIds.put(R.id.overviewLinkLayout, 12);
        sViewsWithIds.put(R.id.sessionsLinkLayout, 13);
        sViewsWithIds.put(R.id.attendanceLinkLayout, 14);
        sViewsWithIds.put(R.id.coursesLinkLayout, 15);
        sViewsWithIds.put(R.id.examsLinkLayout, 16);
        sViewsWithIds.put(R.id.surveysLinkLayout, 17);
        sViewsWithIds.put(R.id.scormsLinkLayout, 18);
        sViewsWithIds.put(R.id.certificatesLinkLayout, 19);
        sViewsWithIds.put(R.id.separator, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The header is filled by bindLearningActivityHeader, while mboundView2 to mboundView9 only
     * receive click listeners and no text from this class.
     */
    @NonNull
    private final com.zaltato.lmslib.ui.activities.LearningActivityHeaderView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;

    public LearningActivityDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover indices 0 to 20, the highest one in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LearningActivityDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing here observes an Observable. The slot order must
        // follow the parent constructor's parameters, so bindings[14] comes first for
        // attendanceLinkLayout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[18]
            , (android.view.View) bindings[20]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[10]
            );
        // mboundView0 is the root itself. Its layout tag is cleared here, and setRootTag below
        // then stores this binding on it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zaltato.lmslib.ui.activities.LearningActivityHeaderView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // withdrawButton is a public field of the parent but was located by tag in slot 10, so its
        // tag is cleared like those of the tab labels.
        this.withdrawButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new OnClickListener(this, 9);
        mCallback102 = new OnClickListener(this, 7);
        mCallback100 = new OnClickListener(this, 5);
        mCallback99 = new OnClickListener(this, 4);
        mCallback96 = new OnClickListener(this, 1);
        mCallback103 = new OnClickListener(this, 8);
        mCallback98 = new OnClickListener(this, 3);
        mCallback101 = new OnClickListener(this, 6);
        mCallback97 = new OnClickListener(this, 2);
        // This must come after the listeners exist, since the pass it schedules attaches them to
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: the invalidate-all bit alone already makes every
                // branch of executeBindings run, since 0x8 is in both the 0xd and 0x8 masks.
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
        // Returns false for an unknown id. A value of the wrong type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BR.learningActivity == variableId) {
            setLearningActivity((com.zaltato.lmslib.data.models.LearningActivity) variable);
        }
        else if (BR.hideCourseButton == variableId) {
            setHideCourseButton((java.lang.Boolean) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.activities.LearningActivityDetailsFragment) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.learningActivity);
        // requestRebind schedules executeBindings rather than running it, so several setters in a
        // row lead to one pass that sees all their bits.
        super.requestRebind();
    }
    @Override
    public void setHideCourseButton(@Nullable java.lang.Boolean HideCourseButton) {
        this.mHideCourseButton = HideCourseButton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hideCourseButton);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.activities.LearningActivityDetailsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Setting the fragment sets 0x2, which no branch of executeBindings tests, so it only
            // makes hasPendingBindings true. No view needs updating because the listeners read
            // mFragment at click time.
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
            // Taking and clearing the flags under the lock lets a setter that runs mid-pass set a
            // fresh bit and schedule another pass.
            mDirtyFlags = 0;
        }
        com.zaltato.lmslib.data.models.LearningActivity learningActivity = mLearningActivity;
        java.lang.Boolean hideCourseButton = mHideCourseButton;
        // 0xd is 0x1, 0x4 and 0x8 together. For example, setLearningActivity followed by
        // setHideCourseButton before a pass leaves 0x5, and 0x5 & 0xd is nonzero, so the header
        // gets both current values.
        if ((dirtyFlags & 0xdL) != 0) {

            com.zaltato.lmslib.ui.common.BindingAdaptersKt.bindLearningActivityHeader(this.mboundView1, learningActivity, hideCourseButton);
        }
        // Only a full invalidation reattaches listeners. With flags of 0x5, 0x5 & 0x8 is 0, so the
        // listeners set earlier stay in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback96);
            this.mboundView3.setOnClickListener(mCallback97);
            this.mboundView4.setOnClickListener(mCallback98);
            this.mboundView5.setOnClickListener(mCallback99);
            this.mboundView6.setOnClickListener(mCallback100);
            this.mboundView7.setOnClickListener(mCallback101);
            this.mboundView8.setOnClickListener(mCallback102);
            this.mboundView9.setOnClickListener(mCallback103);
            this.withdrawButton.setOnClickListener(mCallback104);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 8 belong to the tab labels mboundView2 to mboundView9 in order, and id 9 to
        // withdrawButton. An id outside 1 to 9 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.zaltato.lmslib.ui.activities.LearningActivityDetailsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // A click before setFragment, or after setFragment(null), does nothing instead of
                // throwing.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Id 1 comes from mCallback96, attached to mboundView2, the first tab label.
                    fragment.navigateToOverview();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.zaltato.lmslib.ui.activities.LearningActivityDetailsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.navigateToActivityDetails();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.zaltato.lmslib.ui.activities.LearningActivityDetailsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.navigateToCourses();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.zaltato.lmslib.ui.activities.LearningActivityDetailsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.navigateToSessions();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.zaltato.lmslib.ui.activities.LearningActivityDetailsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Id 5 comes from mCallback100, attached to mboundView6.
                    fragment.navigateToSurveys();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.zaltato.lmslib.ui.activities.LearningActivityDetailsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.navigateToExams();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.zaltato.lmslib.ui.activities.LearningActivityDetailsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.navigateToScorms();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.zaltato.lmslib.ui.activities.LearningActivityDetailsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.navigateToCertificate();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.zaltato.lmslib.ui.activities.LearningActivityDetailsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Id 9 comes only from withdrawButton, and it asks the fragment to show its
                    // dialog rather than acting directly.
                    fragment.showWithdrawDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: learningActivity
        0x2L: fragment
        0x4L: hideCourseButton
        0x8L: invalidate all
    flag mapping end*/
}
