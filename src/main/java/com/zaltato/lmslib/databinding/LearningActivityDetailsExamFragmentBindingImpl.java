/*
 * Binds the exam details layout. Four included display-field bindings show the exam's title, type,
 * status and result, the header shows the activity, and the start button's visibility is derived
 * from the activity status, the exam status and the course-button flag. Setters store a value, set
 * a dirty bit and request a rebind. executeBindings consumes those bits, computes derived values,
 * writes only the views whose inputs changed and then runs each included binding. The dirty bits
 * are 0x1 activity, 0x2 fragment, 0x4 exam, 0x8 course-button flag and 0x10 full invalidation;
 * bits from 0x20 up are set only inside executeBindings to record branch results.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

public class LearningActivityDetailsExamFragmentBindingImpl extends LearningActivityDetailsExamFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total. Slot 1, the fields layout, includes four display-field layouts at
        // slots 4 to 7, which the constructor reads in the order title, type, status, result.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout._lms_view_display_field, R.layout._lms_view_display_field,
                R.layout._lms_view_display_field, R.layout._lms_view_display_field});
        sViewsWithIds = new SparseIntArray();
        // Only the separator is found by id, at slot 8. The constructor takes 0 as the root, 1 as
        // the fields layout, 2 as the header and 3 as the button.
        sViewsWithIds.put(R.id.separator, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    private final LinearLayout mFieldsLayout;
    /**
     * Declared nullable, but the constructor assigns all four included bindings and later methods
     * call them without checks, so the layout must contain these includes.
     */
    @Nullable
    private final com.zaltato.lmslib.databinding.DisplayFieldViewBinding mTitleField;
    @Nullable
    private final com.zaltato.lmslib.databinding.DisplayFieldViewBinding mTypeField;
    @Nullable
    private final com.zaltato.lmslib.databinding.DisplayFieldViewBinding mStatusField;
    @Nullable
    private final com.zaltato.lmslib.databinding.DisplayFieldViewBinding mResultField;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mStartExamClickListener;

    public LearningActivityDetailsExamFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LearningActivityDetailsExamFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zaltato.lmslib.ui.activities.LearningActivityHeaderView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.Button) bindings[3]
            );
        this.headerLayout.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFieldsLayout = (LinearLayout) bindings[1];
        this.mFieldsLayout.setTag(null);
        this.mTitleField = (com.zaltato.lmslib.databinding.DisplayFieldViewBinding) bindings[4];
        // Registers the included binding with this one as its container.
        setContainedBinding(this.mTitleField);
        this.mTypeField = (com.zaltato.lmslib.databinding.DisplayFieldViewBinding) bindings[5];
        setContainedBinding(this.mTypeField);
        this.mStatusField = (com.zaltato.lmslib.databinding.DisplayFieldViewBinding) bindings[6];
        setContainedBinding(this.mStatusField);
        this.mResultField = (com.zaltato.lmslib.databinding.DisplayFieldViewBinding) bindings[7];
        setContainedBinding(this.mResultField);
        this.startExamButton.setTag(null);
        setRootTag(root);
        // listeners
        mStartExamClickListener = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        // Sets the dirty bits to 0x10 and invalidates the four included bindings before the first
        // pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Own bits are checked under the lock; the included bindings are checked after it is
        // released, and any one of them pending makes this return true.
        if (mTitleField.hasPendingBindings()) {
            return true;
        }
        if (mTypeField.hasPendingBindings()) {
            return true;
        }
        if (mStatusField.hasPendingBindings()) {
            return true;
        }
        if (mResultField.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of the masks 0x1d, 0x14, 0x19 and 0x10, so this one bit re-runs
                // every view update, including the label and listener setup that only 0x10 guards.
                mDirtyFlags = 0x10L;
        }
        mTitleField.invalidateAll();
        mTypeField.invalidateAll();
        mStatusField.invalidateAll();
        mResultField.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // No observed fields exist, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts the activity, exam, fragment and course-button flag; any other id returns false.
        if (BR.learningActivity == variableId) {
            setLearningActivity((com.zaltato.lmslib.data.models.LearningActivity) variable);
        }
        else if (BR.exam == variableId) {
            setExam((com.zaltato.lmslib.data.models.Exam) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.activities.LearningActivityDetailsExamDetailsFragment) variable);
        }
        else if (BR.hideCourseButton == variableId) {
            setHideCourseButton((java.lang.Boolean) variable);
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
        super.requestRebind();
    }
    @Override
    public void setExam(@Nullable com.zaltato.lmslib.data.models.Exam Exam) {
        this.mExam = Exam;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.exam);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.activities.LearningActivityDetailsExamDetailsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x2 appears in no mask of executeBindings. The fragment is read only at click time,
            // so this rebind changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setHideCourseButton(@Nullable java.lang.Boolean HideCourseButton) {
        this.mHideCourseButton = HideCourseButton;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hideCourseButton);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltato.lmslib.data.models.LearningActivity learningActivity = mLearningActivity;
        com.zaltato.lmslib.data.models.Exam exam = mExam;
        java.lang.Boolean hideCourseButton = mHideCourseButton;
        com.zaltato.lmslib.data.models.enums.LearningActivityStatus learningActivityStatus = null;
        boolean learningActivityNotScheduled = false;
        java.lang.String examName = null;
        java.lang.String examResultLabel = null;
        com.zaltato.lmslib.data.models.enums.ExamType examType = null;
        java.lang.String examStatusLabel = null;
        int examTypeLabelResId = 0;
        java.lang.String examTypeLabel = null;
        com.zaltato.lmslib.data.models.enums.ExamStatus examStatus = null;
        boolean examStatusPending = false;
        boolean showStartExamButton = false;
        int startExamButtonVisibility = 0;

        // 0x1d is 0x1 | 0x4 | 0x8 | 0x10, covering every input to the button visibility. A null
        // activity gives a null status, which counts as not scheduled.
        if ((dirtyFlags & 0x1dL) != 0) {
            if (learningActivity != null) {
                learningActivityStatus = learningActivity.getStatus();
            }

            learningActivityNotScheduled = (learningActivityStatus) != (com.zaltato.lmslib.data.models.enums.LearningActivityStatus.SCHEDULED);
            if ((dirtyFlags & 0x1dL) != 0) {
                if (learningActivityNotScheduled) {
                    // 0x40 records the not-scheduled case, so the exam status is read below; 0x20
                    // records the scheduled case and is not read again.
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // 0x14 is exam or full invalidation. All four field values stay null when the exam is
        // null.
        if ((dirtyFlags & 0x14L) != 0) {
            if (exam != null) {
                examName = exam.getName();
                examResultLabel = exam.getResultLabel(getRoot().getContext());
                examType = exam.getType();
                examStatusLabel = exam.getStatusLabel(getRoot().getContext());
            }

            // A missing type gives id 0, and id 0 gives a null type label instead of a resource
            // lookup.
            examTypeLabelResId = examType != null ? examType.getLabelResId() : 0;
            examTypeLabel = examTypeLabelResId != 0 ? getRoot().getContext().getString(examTypeLabelResId) : null;
        }
        // The exam status is read only when the activity is not scheduled; otherwise
        // examStatusPending keeps its false default.
        if ((dirtyFlags & 0x40L) != 0) {
            if (exam != null) {
                examStatus = exam.getStatus();
            }

            examStatusPending = (examStatus) == (com.zaltato.lmslib.data.models.enums.ExamStatus.PENDING);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Forces false for a scheduled activity, so pending here means both unscheduled and
            // PENDING. For example, activity SCHEDULED with exam PENDING leaves the button hidden.
            if (!learningActivityNotScheduled) {
                examStatusPending = false;
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                if (examStatusPending) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            // Outside the 0x1d branch the flag is simply false, and the visibility below is
            // neither computed nor written.
            examStatusPending = false;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // safeUnbox turns a null flag into false, so a null course-button flag still shows the
            // button when the other conditions hold.
            showStartExamButton = !androidx.databinding.ViewDataBinding.safeUnbox(hideCourseButton);
        }
        // the start button shows only for an unscheduled activity with a pending exam and a visible course button
        if ((dirtyFlags & 0x1dL) != 0) {
            if (!examStatusPending) {
                showStartExamButton = false;
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                if (showStartExamButton) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Worked case: activity not scheduled, exam PENDING and flag null give show true and
            // VISIBLE, while flag TRUE gives GONE, which also removes the button from layout.
            startExamButtonVisibility = ((showStartExamButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x19 is 0x1 | 0x8 | 0x10, so the header ignores exam changes.
        if ((dirtyFlags & 0x19L) != 0) {
            com.zaltato.lmslib.ui.common.BindingAdaptersKt.bindLearningActivityHeader(this.headerLayout, learningActivity, hideCourseButton);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The labels and the click listener depend on no variable, so they are set only on
            // full invalidation, which includes the first pass.
            this.mTitleField.setLabel(getRoot().getResources().getString(com.zaltato.lmslib.R.string._lms_label_title));
            this.mTypeField.setLabel(getRoot().getResources().getString(com.zaltato.lmslib.R.string._lms_label_type));
            this.mStatusField.setLabel(getRoot().getResources().getString(com.zaltato.lmslib.R.string._lms_label_status));
            this.mResultField.setLabel(getRoot().getResources().getString(com.zaltato.lmslib.R.string._lms_label_result));
            this.startExamButton.setOnClickListener(mStartExamClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Values are handed to the included bindings, which apply them to their views when
            // executeBindingsOn runs below.
            this.mTitleField.setValue(examName);
            this.mTypeField.setValue(examTypeLabel);
            this.mStatusField.setValue(examStatusLabel);
            this.mResultField.setValue(examResultLabel);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.startExamButton.setVisibility(startExamButtonVisibility);
        }
        // Runs each included binding's pending work after its values were set in this pass.
        executeBindingsOn(this.mTitleField);
        executeBindingsOn(this.mTypeField);
        executeBindingsOn(this.mStatusField);
        executeBindingsOn(this.mResultField);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fragment at click time, so a fragment set after binding is still used; with no
        // fragment the click does nothing.
        com.zaltato.lmslib.ui.activities.LearningActivityDetailsExamDetailsFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.navigateToExams();
        }
    }
}
