/*
 * Binds one learning activity to a list row: title, subtitle, catalog, code and schedule text
 * views, plus three included label/value fields for training hours, credit hours and points.
 * Setting the activity or invalidating sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, reads the activity once, derives display
 * strings and writes them to the views. It then runs the three child bindings so their new label
 * and value appear in the same pass. Bit 0x1 marks a new activity and bit 0x2 a full refresh.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;

/**
 * Holds the three included field bindings and a dirty bitmask. Views receive activity data only
 * inside executeBindings; the setters just record the value and schedule a rebind.
 */
public class LearningActivityWithCreditsItemBindingImpl extends LearningActivityWithCreditsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots in total, matching the count passed to mapBindings. The included
        // layout at slot 6 (hoursAndPointsLayout) holds three copies of the same field layout.
        // They land in slots 7, 8 and 9 and become mboundView6, mboundView61 and mboundView62.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(6,
            new java.lang.String[] {"_lms_view_hours_and_points_field", "_lms_view_hours_and_points_field", "_lms_view_hours_and_points_field"},
            new int[] {7, 8, 9},
            new int[] {R.layout._lms_view_hours_and_points_field, R.layout._lms_view_hours_and_points_field, R.layout._lms_view_hours_and_points_field});
        // These views have ids but no expressions. mapBindings places iconImage at slot 10 and
        // separator at 11 so the base constructor can receive them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconImage, 10);
        sViewsWithIds.put(R.id.separator, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Included field that executeBindings fills with the training-hours label and value.
     */
    @Nullable
    private final com.zaltato.lmslib.databinding.HoursAndPointsFieldViewBinding mboundView6;
    /**
     * Included field that executeBindings fills with the credit-hours label and value.
     */
    @Nullable
    private final com.zaltato.lmslib.databinding.HoursAndPointsFieldViewBinding mboundView61;
    /**
     * Included field whose label and value both depend on the activity's points.
     */
    @Nullable
    private final com.zaltato.lmslib.databinding.HoursAndPointsFieldViewBinding mboundView62;

    public LearningActivityWithCreditsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views and included bindings
        // indexed by slot. The private constructor then casts each one by its slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LearningActivityWithCreditsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing on the activity is observed. Changing its properties after
        // binding does not update the row until it is set again or the binding is invalidated.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Bound views are located through their tags during mapBindings, so each tag is cleared
        // once the view has been captured.
        this.catalogLabel.setTag(null);
        this.hoursAndPointsLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (com.zaltato.lmslib.databinding.HoursAndPointsFieldViewBinding) bindings[7];
        // Registering each included binding as contained routes the child's rebind requests
        // through this binding.
        setContainedBinding(this.mboundView6);
        this.mboundView61 = (com.zaltato.lmslib.databinding.HoursAndPointsFieldViewBinding) bindings[8];
        setContainedBinding(this.mboundView61);
        this.mboundView62 = (com.zaltato.lmslib.databinding.HoursAndPointsFieldViewBinding) bindings[9];
        setContainedBinding(this.mboundView62);
        this.startAndEndDates.setTag(null);
        this.subtitleLabel.setTag(null);
        this.titleLabel.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first bind; no view shows activity data until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR, so a pending 0x1 is dropped. That is harmless, because
        // the 0x3 mask below treats a full refresh exactly like a new activity.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Children are invalidated too, so their views are rewritten when executeBindingsOn runs
        // them at the end of executeBindings.
        mboundView6.invalidateAll();
        mboundView61.invalidateAll();
        mboundView62.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the three included fields still has dirty
        // bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        if (mboundView62.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than learningActivity, so a caller setting variables
        // generically can tell the variable is not part of this layout.
        boolean variableSet = true;
        if (BR.learningActivity == variableId) {
            setLearningActivity((com.zaltato.lmslib.data.models.LearningActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLearningActivity(@Nullable com.zaltato.lmslib.data.models.LearningActivity LearningActivity) {
        // A null activity leaves the texts empty, shows "--" in all three fields with the plain
        // points label, and hides the subtitle.
        this.mLearningActivity = LearningActivity;
        // Uses the same monitor as executeBindings, which reads and clears the flags under it, so
        // a bit set concurrently is either seen by that pass or kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.learningActivity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is no field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear happen atomically. A setter called during the rest of this method
        // sets fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Numeric reads default to 0.0, so a null activity falls into every "not positive" branch
        // below.
        double androidxDatabindingViewDataBindingSafeUnboxLearningActivityCreditHours = 0.0;
        // Read once into a local, so every value derived in this pass comes from the same activity
        // even if setLearningActivity runs meanwhile.
        com.zaltato.lmslib.data.models.LearningActivity learningActivity = mLearningActivity;
        double androidxDatabindingViewDataBindingSafeUnboxLearningActivityTrainingHours = 0.0;
        java.lang.String learningActivityCode = null;
        double androidxDatabindingViewDataBindingSafeUnboxLearningActivityPoints = 0.0;
        java.lang.String viewsPointTypePathsLabelResourceResourcesGetString1591010 = null;
        java.lang.String learningActivityInternalTrainingProviderName = null;
        java.lang.String learningActivityCourseTitle = null;
        java.lang.String learningActivityScheduleText = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxLearningActivityCreditHoursJavaLangDoubleDoubleDataAsStringCredit = null;
        boolean learningActivityCourseSubTitleIsEmpty = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxLearningActivityPointsJavaLangDoubleDoubleDataAsStringPoints = null;
        int learningActivityCourseSubTitleIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String viewsTrainingHoursLabelResourceResourcesGetString1591005 = null;
        java.lang.String viewsCreditHoursLabelResourceResourcesGetString1591006 = null;
        java.lang.String learningActivityCourseSubTitle = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxLearningActivityTrainingHoursJavaLangDoubleDoubleDataAsStringTrainingHours = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLearningActivityCreditHoursJavaLangDoubleDoubleDataAsStringCreditHoursZeroBooleanFalseBooleanTrue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxLearningActivityTrainingHoursJavaLangDoubleDoubleDataAsStringHoursZeroBooleanFalseBooleanTrue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxLearningActivityPointsJavaLangDoubleDoubleDataAsStringPointsZeroBooleanFalseBooleanTrue = false;
        java.lang.String creditHoursValue = null;
        java.lang.String pointsValue = null;

        // Either a new activity (0x1) or a full refresh (0x2) recomputes everything; there is no
        // per-property tracking.
        if ((dirtyFlags & 0x3L) != 0) {



                // All reads are skipped for a null activity, leaving strings null and numbers 0.0.
                // The schedule text needs the root view's context.
                if (learningActivity != null) {
                    // read learningActivity.creditHours
                    androidxDatabindingViewDataBindingSafeUnboxLearningActivityCreditHours = learningActivity.getCreditHours();
                    // read learningActivity.code
                    learningActivityCode = learningActivity.getCode();
                    // read learningActivity.trainingHours
                    androidxDatabindingViewDataBindingSafeUnboxLearningActivityTrainingHours = learningActivity.getTrainingHours();
                    // read learningActivity.courseTitle
                    learningActivityCourseTitle = learningActivity.getCourseTitle();
                    // read learningActivity.points
                    androidxDatabindingViewDataBindingSafeUnboxLearningActivityPoints = learningActivity.getPoints();
                    // read learningActivity.internalTrainingProviderName
                    learningActivityInternalTrainingProviderName = learningActivity.getInternalTrainingProviderName();
                    // read learningActivity.getScheduleText(context)
                    learningActivityScheduleText = learningActivity.getScheduleText(getRoot().getContext());
                    // read learningActivity.courseSubTitle
                    learningActivityCourseSubTitle = learningActivity.getCourseSubTitle();
                }


                // read learningActivity.creditHours > 0
                androidxDatabindingViewDataBindingSafeUnboxLearningActivityCreditHoursJavaLangDoubleDoubleDataAsStringCreditHoursZeroBooleanFalseBooleanTrue = androidxDatabindingViewDataBindingSafeUnboxLearningActivityCreditHours > 0.0;
                // read learningActivity.trainingHours > 0
                androidxDatabindingViewDataBindingSafeUnboxLearningActivityTrainingHoursJavaLangDoubleDoubleDataAsStringHoursZeroBooleanFalseBooleanTrue = androidxDatabindingViewDataBindingSafeUnboxLearningActivityTrainingHours > 0.0;
                // read learningActivity.points > 0
                androidxDatabindingViewDataBindingSafeUnboxLearningActivityPointsJavaLangDoubleDoubleDataAsStringPointsZeroBooleanFalseBooleanTrue = androidxDatabindingViewDataBindingSafeUnboxLearningActivityPoints > 0.0;
                // read TextUtils.isEmpty(learningActivity.courseSubTitle)
                learningActivityCourseSubTitleIsEmpty = android.text.TextUtils.isEmpty(learningActivityCourseSubTitle);
            // The branch bits record which display strings must be built: 0x8 for positive credit
            // hours, 0x200 for positive training hours, and 0x20 with 0x80 for positive points.
            // The formatting blocks below test these bits, so formatNumber runs only for values
            // that will be shown.
            if((dirtyFlags & 0x3L) != 0) {
                // Example: creditHours 1.5 sets 0x8 and is formatted; 0.0 or a negative value
                // skips formatting and shows "--".
                if(androidxDatabindingViewDataBindingSafeUnboxLearningActivityCreditHoursJavaLangDoubleDoubleDataAsStringCreditHoursZeroBooleanFalseBooleanTrue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLearningActivityTrainingHoursJavaLangDoubleDoubleDataAsStringHoursZeroBooleanFalseBooleanTrue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLearningActivityPointsJavaLangDoubleDoubleDataAsStringPointsZeroBooleanFalseBooleanTrue) {
                        // 0xa0 sets both 0x20, which builds the point-type label, and 0x80, which
                        // formats the points number.
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(learningActivityCourseSubTitleIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read TextUtils.isEmpty(learningActivity.courseSubTitle) ? View.GONE : View.VISIBLE
                learningActivityCourseSubTitleIsEmptyViewGONEViewVISIBLE = ((learningActivityCourseSubTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Only positive points are formatted; otherwise pointsValue becomes "--" further down.
        if ((dirtyFlags & 0x80L) != 0) {

                // read learningActivity.points as display text
                androidxDatabindingViewDataBindingSafeUnboxLearningActivityPointsJavaLangDoubleDoubleDataAsStringPoints = com.zaltato.lmslib.ui.common.ExtensionsKt.formatNumber(androidxDatabindingViewDataBindingSafeUnboxLearningActivityPoints);
        }
        // Only positive training hours are formatted; otherwise the value is overwritten with "--"
        // further down.
        if ((dirtyFlags & 0x200L) != 0) {


                // read learningActivity.trainingHours as display text
                androidxDatabindingViewDataBindingSafeUnboxLearningActivityTrainingHoursJavaLangDoubleDoubleDataAsStringTrainingHours = com.zaltato.lmslib.ui.common.ExtensionsKt.formatNumber(androidxDatabindingViewDataBindingSafeUnboxLearningActivityTrainingHours);
        }
        if ((dirtyFlags & 0x8L) != 0) {


                // read learningActivity.creditHours as display text
                androidxDatabindingViewDataBindingSafeUnboxLearningActivityCreditHoursJavaLangDoubleDoubleDataAsStringCredit = com.zaltato.lmslib.ui.common.ExtensionsKt.formatNumber(androidxDatabindingViewDataBindingSafeUnboxLearningActivityCreditHours);
        }
        // Label for positive points: the activity's getPointType() result, a space, then the
        // points string resource. For example, a point type of "Gold" gives "Gold " followed by
        // that resource's text.
        if ((dirtyFlags & 0x20L) != 0) {


                // read learningActivity.pointTypeName
                viewsPointTypePathsLabelResourceResourcesGetString1591010 = ((learningActivity != null) ? learningActivity.getPointType() : null) + (" ");
                // read (learningActivity.pointTypeName) + (resources.getString(@string/_lms_label_points))
                viewsPointTypePathsLabelResourceResourcesGetString1591010 = (viewsPointTypePathsLabelResourceResourcesGetString1591010) + (getRoot().getResources().getString(R.string._lms_label_points));
        }
        // Picks the formatted text or "--" for each field. When points are not positive, the
        // points label falls back to the bare points resource string, because the composed label
        // was never built.
        if ((dirtyFlags & 0x3L) != 0) {
                creditHoursValue = androidxDatabindingViewDataBindingSafeUnboxLearningActivityCreditHoursJavaLangDoubleDoubleDataAsStringCreditHoursZeroBooleanFalseBooleanTrue ? androidxDatabindingViewDataBindingSafeUnboxLearningActivityCreditHoursJavaLangDoubleDoubleDataAsStringCredit : "--";
                if (!androidxDatabindingViewDataBindingSafeUnboxLearningActivityPointsJavaLangDoubleDoubleDataAsStringPointsZeroBooleanFalseBooleanTrue) {
                    viewsPointTypePathsLabelResourceResourcesGetString1591010 = getRoot().getResources().getString(R.string._lms_label_points);
                }
                pointsValue = androidxDatabindingViewDataBindingSafeUnboxLearningActivityPointsJavaLangDoubleDoubleDataAsStringPointsZeroBooleanFalseBooleanTrue ? androidxDatabindingViewDataBindingSafeUnboxLearningActivityPointsJavaLangDoubleDoubleDataAsStringPoints : "--";
                // Training hours reuse the formatted-string variable, overwriting it with "--"
                // when not positive.
                if (!androidxDatabindingViewDataBindingSafeUnboxLearningActivityTrainingHoursJavaLangDoubleDoubleDataAsStringHoursZeroBooleanFalseBooleanTrue) {
                    androidxDatabindingViewDataBindingSafeUnboxLearningActivityTrainingHoursJavaLangDoubleDoubleDataAsStringTrainingHours = "--";
                }
        }
        else {
                viewsPointTypePathsLabelResourceResourcesGetString1591010 = null;
                androidxDatabindingViewDataBindingSafeUnboxLearningActivityTrainingHoursJavaLangDoubleDoubleDataAsStringTrainingHours = null;
        }
        // Pushes every activity-dependent value. The subtitle becomes GONE when courseSubTitle is
        // null or empty and VISIBLE otherwise. TextViewBindingAdapter.setText leaves a view alone
        // when its text is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

                // read learningActivity.internalTrainingProviderName
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.catalogLabel, learningActivityInternalTrainingProviderName);
                // read learningActivity.code
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, learningActivityCode);
                // read (learningActivity.trainingHours > 0) ? learningActivity.trainingHours as display text : --
                this.mboundView6.setValue(androidxDatabindingViewDataBindingSafeUnboxLearningActivityTrainingHoursJavaLangDoubleDoubleDataAsStringTrainingHours);
                // read (learningActivity.creditHours > 0) ? learningActivity.creditHours as display text : --
                this.mboundView61.setValue(creditHoursValue);
                // read (learningActivity.points > 0) ? (learningActivity.pointTypeName) + " " + (@string/_lms_label_points) : @string/_lms_label_points
                this.mboundView62.setLabel(viewsPointTypePathsLabelResourceResourcesGetString1591010);
                // read (learningActivity.points > 0) ? learningActivity.points as display text : --
                this.mboundView62.setValue(pointsValue);
                // read learningActivity.getScheduleText(context)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startAndEndDates, learningActivityScheduleText);
                // read TextUtils.isEmpty(learningActivity.courseSubTitle) ? View.GONE : View.VISIBLE
                subtitleLabel.setVisibility(learningActivityCourseSubTitleIsEmptyViewGONEViewVISIBLE);
                // read learningActivity.courseSubTitle
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, learningActivityCourseSubTitle);
                // read learningActivity.courseTitle
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, learningActivityCourseTitle);
        }
        // The hour labels are fixed resources, so they are set only on a full refresh (0x2), which
        // the constructor triggers. A new activity alone does not touch them.
        if ((dirtyFlags & 0x2L) != 0) {


                // read resources.getString(@string/_lms_label_training_hours)
                viewsTrainingHoursLabelResourceResourcesGetString1591005 = getRoot().getResources().getString(R.string._lms_label_training_hours);
                this.mboundView6.setLabel(viewsTrainingHoursLabelResourceResourcesGetString1591005);
                // read resources.getString(@string/_lms_label_credit_hours)
                viewsCreditHoursLabelResourceResourcesGetString1591006 = getRoot().getResources().getString(R.string._lms_label_credit_hours);
                this.mboundView61.setLabel(viewsCreditHoursLabelResourceResourcesGetString1591006);
        }
        // Runs the included bindings after their setters so the new labels and values reach their
        // views in this same pass.
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView61);
        executeBindingsOn(mboundView62);
    }
}
