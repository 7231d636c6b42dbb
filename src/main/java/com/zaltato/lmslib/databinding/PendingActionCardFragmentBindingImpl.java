/*
 * Binds one PendingAction onto a card of six text views: the title, catalog, course and date
 * labels, a status text and the action button's text. setPendingAction stores the model, marks bit
 * 0x2 dirty and asks for a rebind. invalidateAll marks bit 0x4, which forces a full refresh.
 * executeBindings takes and clears the dirty bits under a lock, reads the model once, then derives
 * each string. It adds extra branch bits (0x8 through 0x100) so that each type comparison runs
 * only when the earlier ones failed. The fragment variable is stored but no view reads it, so
 * setting it never schedules a redraw.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.PendingAction;
import com.zaltato.lmslib.data.models.enums.ExamType;
import com.zaltato.lmslib.data.models.enums.PendingActionStatus;
import com.zaltato.lmslib.data.models.enums.PendingActionType;
import com.zaltato.lmslib.ui.common.ExtensionsKt;

public class PendingActionCardFragmentBindingImpl extends PendingActionCardFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no bound expression are found through this id-to-slot table:
        // valuesLayout goes to slot 7 and actionLayout to slot 8 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.valuesLayout, 7);
        sViewsWithIds.put(R.id.actionLayout, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public PendingActionCardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 9 slots: 0 to 6 are the bound views and 7 to 8 come from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PendingActionCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the mapped views to the base class's public fields, with zero observable local
        // fields; that is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the layout tags that were used to locate each bound view while mapping, so the
        // views no longer keep those markers.
        this.catalogLabel.setTag(null);
        this.courseTitleLabel.setTag(null);
        this.dateLabel.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.pendingActionButton.setTag(null);
        this.titleLabel.setTag(null);
        // Marks the root as owned by this binding; invalidateAll then queues the first pass, which
        // fills every label even while pendingAction is still null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses plain assignment rather than OR, because 0x4 alone already satisfies every
                // 0x6 check in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including branch bits, counts as pending; executeBindings clears the whole
            // word at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the BR ids for the two layout variables; an unknown id returns false and changes
        // nothing.
        if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.home.HomeFragment.PendingActionCardFragment) variable);
        }
        else if (BR.pendingAction == variableId) {
            setPendingAction((com.zaltato.lmslib.data.models.PendingAction) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.home.HomeFragment.PendingActionCardFragment Fragment) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mFragment = Fragment;
    }
    @Override
    public void setPendingAction(@Nullable com.zaltato.lmslib.data.models.PendingAction PendingAction) {
        this.mPendingAction = PendingAction;
        synchronized(this) {
            // ORs the bit under the same lock executeBindings uses, so a change made during a bind
            // pass survives into the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this bindable property before scheduling the rebind.
        notifyPropertyChanged(BR.pendingAction);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }


    @Override
    public void executeBindings() {
        // Copies the bits and zeroes the shared field in one locked step, so this pass works from
        // the copy while new setter calls mark a fresh pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every string in this pass comes from the same
        // instance.
        PendingAction pendingAction = mPendingAction;
        String courseName = null;
        String actionLabel = null;
        PendingActionStatus actionStatus = null;
        String catalogName = null;
        PendingActionType pendingActionType = null;
        String courseNumber = null;
        int actionStatusResId = 0;
        int pendingActionTypeResId = 0;
        int examTypeResId = 0;
        ExamType examType = null;
        String catalogText = null;
        String courseText = null;
        String actionStatusText = null;
        String titleText = null;
        String dueDateText = null;
        String examDateText = null;
        String dateText = null;
        boolean isExam = false;
        boolean isPreExam = false;
        boolean isExamOrPreExam = false;
        boolean isPostExam = false;
        boolean hasExamType = false;

        // 0x6 covers a new pendingAction (0x2) or a full invalidation (0x4); all base strings are
        // derived together.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null model every string below starts as null and each resource id stays
                // 0.
                if (pendingAction != null) {
                    // read pendingAction.courseName
                    courseName = pendingAction.getCourseTitle();
                    // read pendingAction.getActionLabel()
                    actionLabel = pendingAction.getActionLabel(getRoot().getContext());
                    // read pendingAction.actionStatus
                    actionStatus = pendingAction.getStatus();
                    // read pendingAction.catalogName
                    catalogName = pendingAction.getCatalogTitle();
                    // read pendingAction.type
                    pendingActionType = pendingAction.getType();
                    // read pendingAction.courseNumber
                    courseNumber = pendingAction.getCourseCode();
                }

                // The status and type resource ids stay 0 when their enum is null; the getString
                // calls that follow use whatever id results.
                if (actionStatus != null) {
                    // read pendingAction.actionStatus.getAsResId()
                    actionStatusResId = actionStatus.getAsResId();
                }
                // read context.getString(R.string._lms_label_catalog_x, pendingAction.catalogName)
                catalogText = getRoot().getContext().getString(R.string._lms_label_catalog_x, catalogName);
                // read pendingAction.type == PendingActionType.EXAM
                isExam = pendingActionType == PendingActionType.EXAM;
                // read context.getString(R.string._lms_label_course_x_code_x, pendingAction.courseName, pendingAction.courseNumber)
                courseText = getRoot().getContext().getString(R.string._lms_label_course_x_code_x, courseName, courseNumber);
                // Records which side of the EXAM test was taken: 0x10 means it is EXAM, and 0x8
                // means the PRE_EXAM test is still needed.
                if((dirtyFlags & 0x6L) != 0) {
                    if(isExam) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // The type's string resource becomes the title text, and the status's string
                // resource becomes the text of the unnamed status view.
                if (pendingActionType != null) {
                    // read pendingAction.type.getAsResId()
                    pendingActionTypeResId = pendingActionType.getAsResId();
                }
                // read context.getString(pendingAction.actionStatus.getAsResId())
                actionStatusText = getRoot().getContext().getString(actionStatusResId);
                // read context.getString(pendingAction.type.getAsResId())
                titleText = getRoot().getContext().getString(pendingActionTypeResId);
        }
        // Compares to PRE_EXAM only when the type was not EXAM, so this acts as a short-circuit of
        // the OR chain.
        if ((dirtyFlags & 0x8L) != 0) {
            // read pendingAction.type == PendingActionType.PRE_EXAM
            isPreExam = pendingActionType == PendingActionType.PRE_EXAM;
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // Example: with type PRE_EXAM, isExam is false, bit 0x8 is set, isPreExam is true,
                // so this is true and bit 0x40 is set.
                isExamOrPreExam = isExam ? true : isPreExam;
            if((dirtyFlags & 0x6L) != 0) {
                if(isExamOrPreExam) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // POST_EXAM is checked only when neither EXAM nor PRE_EXAM matched (bit 0x20).
        if ((dirtyFlags & 0x20L) != 0) {
            // read pendingAction.type == PendingActionType.POST_EXAM
            isPostExam = pendingActionType == PendingActionType.POST_EXAM;
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // True for EXAM, PRE_EXAM and POST_EXAM; sets 0x100 (exam date text) or 0x80 (due
                // date only).
                hasExamType = isExamOrPreExam ? true : isPostExam;
            if((dirtyFlags & 0x6L) != 0) {
                if(hasExamType) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Both branches need the formatted due date, so it is computed when either 0x80 or 0x100
        // is set; a null model passes null to formatDate.
        if ((dirtyFlags & 0x180L) != 0) {
            // read formatDate(pendingAction != null ? pendingAction.dueDate : null)
            dueDateText = ExtensionsKt.formatDate((pendingAction != null) ? pendingAction.getDueDate() : null);
        }
        // Only the exam branch reads the exam type.
        if ((dirtyFlags & 0x100L) != 0) {
            if (pendingAction != null) {
                // read pendingAction.examType
                examType = pendingAction.getExamType();
            }
            // Example: an exam type with a label resource gives that label, then " | ", then the
            // due date text; a null exam type gives id 0 and leaves just the due date text.
            examTypeResId = (examType != null) ? examType.getLabelResId() : 0;
            // read context.getString(pendingAction.examType.getLabelResId()) + " | " + formatted due date
            examDateText = (examTypeResId != 0 ? getRoot().getContext().getString(examTypeResId) + " | " : "") + dueDateText;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Picks the exam-prefixed text for the three exam types and the plain due date for
            // every other type, including a null type.
            dateText = hasExamType ? examDateText : dueDateText;
        }

        // All six texts are written together on each refresh; the two layouts in slots 7 and 8 are
        // never touched here.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.catalogLabel, catalogText);
            TextViewBindingAdapter.setText(this.courseTitleLabel, courseText);
            TextViewBindingAdapter.setText(this.dateLabel, dateText);
            TextViewBindingAdapter.setText(this.mboundView5, actionStatusText);
            TextViewBindingAdapter.setText(this.pendingActionButton, actionLabel);
            TextViewBindingAdapter.setText(this.titleLabel, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): pendingAction
        flag 2 (0x4L): null
        flag 3 (0x8L): pendingAction.type == PendingActionType.EXAM is false
        flag 4 (0x10L): pendingAction.type == PendingActionType.EXAM is true
        flag 5 (0x20L): pendingAction.type is neither EXAM nor PRE_EXAM
        flag 6 (0x40L): pendingAction.type is EXAM or PRE_EXAM
        flag 7 (0x80L): date label shows the due date only
        flag 8 (0x100L): date label shows the exam type and the due date
    flag mapping end*/
}
