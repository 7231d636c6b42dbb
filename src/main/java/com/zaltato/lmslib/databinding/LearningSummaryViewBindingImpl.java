/*
 * Binds a LearnerSummary to three text views (course count, total hours and credit hours) and
 * wires the disclosure indicator image to toggle the owning LearningSummaryView. Setting the
 * summary or invalidating sets dirty bits and requests a rebind. executeBindings takes those bits,
 * formats the numbers and writes them. The view variable is read only by the click callback, at
 * click time, so setting it changes no text.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

/**
 * Implements the click-listener callback used by the single disclosure listener.
 */
public class LearningSummaryViewBindingImpl extends LearningSummaryViewBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no expressions. mapBindings fills slots 5 to 7, for eight
        // slots in total, with the bound views at 0 to 4.
        sViewsWithIds.put(R.id.trainingSummaryLayout, 5);
        sViewsWithIds.put(R.id.pointsRecyclerView, 6);
        sViewsWithIds.put(R.id.disclosureIndicatorLayout, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Source id 1, set on disclosureIndicatorImage.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    /**
     * Bits: 0x1 summary set, 0x2 view set, 0x4 full refresh. The constructor's invalidateAll
     * replaces the initial all-ones value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public LearningSummaryViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LearningSummaryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.disclosureIndicatorImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        mCallback120 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1. That is harmless, since the 0x5 mask recomputes
                // everything on a full refresh.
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
        // Returns false for ids other than learningSummary and view, so a generic caller knows the
        // variable does not belong here.
        if (BR.learningSummary == variableId) {
            setLearningSummary((com.zaltato.lmslib.data.models.LearnerSummary) variable);
        }
        else if (BR.view == variableId) {
            setView((com.zaltato.lmslib.ui.activities.LearningSummaryView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLearningSummary(@Nullable com.zaltato.lmslib.data.models.LearnerSummary LearningSummary) {
        this.mLearningSummary = LearningSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.learningSummary);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable com.zaltato.lmslib.ui.activities.LearningSummaryView View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so changes inside a LearnerSummary are not picked up
        // until it is set again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxLearningSummaryTotalHoursJavaLangDoubleDoubleDataAsStringTotalHours = null;
        // Read once so all three texts in this pass come from the same summary.
        com.zaltato.lmslib.data.models.LearnerSummary learningSummary = mLearningSummary;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxLearningSummaryCreditHoursJavaLangDoubleDoubleDataAsStringCreditHours = null;
        double androidxDatabindingViewDataBindingSafeUnboxLearningSummaryCreditHours = 0.0;
        double androidxDatabindingViewDataBindingSafeUnboxLearningSummaryTotalHours = 0.0;
        java.lang.String learningSummaryTotalCoursesText = null;
        int learningSummaryTotalCourses = 0;

        // 0x5 means a new summary or a full refresh recomputes all three texts; a view change
        // (0x2) alone does not.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null summary leaves the count at 0 and both hours at 0.0. The views then show
                // "0" and the formatted zero, not empty text.
                if (learningSummary != null) {
                    // read learningSummary.totalCourses
                    learningSummaryTotalCourses = learningSummary.getTotalCourses();
                    // read learningSummary.creditHours
                    androidxDatabindingViewDataBindingSafeUnboxLearningSummaryCreditHours = learningSummary.getCreditHours();
                    // read learningSummary.totalHours
                    androidxDatabindingViewDataBindingSafeUnboxLearningSummaryTotalHours = learningSummary.getTotalHours();
                }


                // read String.valueOf(learningSummary.totalCourses)
                learningSummaryTotalCoursesText = java.lang.String.valueOf(learningSummaryTotalCourses);
                // read learningSummary.creditHours as display text
                androidxDatabindingViewDataBindingSafeUnboxLearningSummaryCreditHoursJavaLangDoubleDoubleDataAsStringCreditHours = com.zaltato.lmslib.ui.common.ExtensionsKt.formatNumber(androidxDatabindingViewDataBindingSafeUnboxLearningSummaryCreditHours);
                // read learningSummary.totalHours as display text
                androidxDatabindingViewDataBindingSafeUnboxLearningSummaryTotalHoursJavaLangDoubleDoubleDataAsStringTotalHours = com.zaltato.lmslib.ui.common.ExtensionsKt.formatNumber(androidxDatabindingViewDataBindingSafeUnboxLearningSummaryTotalHours);
        }
        // Attached once on the full refresh; the listener reads mView only when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.disclosureIndicatorImage.setOnClickListener(mCallback120);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A course count of 12 becomes "12" via String.valueOf. Total hours and credit hours
            // go through formatNumber into mboundView2 and mboundView3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, learningSummaryTotalCoursesText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxLearningSummaryTotalHoursJavaLangDoubleDoubleDataAsStringTotalHours);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxLearningSummaryCreditHoursJavaLangDoubleDoubleDataAsStringCreditHours);
        }
    }
    /**
     * sourceId is not checked because this binding creates only one callback. A null view makes
     * the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // view
        com.zaltato.lmslib.ui.activities.LearningSummaryView view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;



        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {


            view.onToggle();
        }
    }
}
