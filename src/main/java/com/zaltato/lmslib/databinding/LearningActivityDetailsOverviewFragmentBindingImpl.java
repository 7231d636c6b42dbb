/*
 * Binds a learning activity, its overview details and a hide-course-button flag to a fragment
 * layout. The layout holds a header view, fifteen included label/value display fields and an
 * attachments section. Each setter records its change as a bit in mDirtyFlags and requests a
 * rebind; executeBindings later snapshots and clears those bits and refreshes only the views that
 * depend on them. Bit 0x1 marks the activity, 0x2 the overview, 0x4 the hide flag and 0x8 a full
 * invalidation, so every mask tested in executeBindings includes 0x8. Lifecycle owner,
 * invalidation, pending checks and binding execution are forwarded to each included field binding.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearningActivity;
import com.zaltato.lmslib.data.models.LearningActivityOverview;
import com.zaltato.lmslib.data.models.enums.CatalogItemType;
import com.zaltato.lmslib.ui.activities.LearningActivityHeaderView;
import com.zaltato.lmslib.ui.common.BindingAdaptersKt;
import com.zaltato.lmslib.ui.common.ExtensionsKt;

import java.util.Date;
import java.util.List;

/**
 * The superclass gets only the attachments RecyclerView, from bindings slot 19; every other view
 * is held in the private fields below, filled from the same mapped bindings array.
 */
public class LearningActivityDetailsOverviewFragmentBindingImpl extends LearningActivityDetailsOverviewFragmentBinding {

    /**
     * Describes the included display-field layouts: the first argument of setIncludes ties all
     * fifteen includes to the view at bindings slot 1, and includeIds places them in slots 4
     * through 18.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 20 to match the bindings array length passed to mapBindings in the public
        // constructor, so the two numbers must change together if a bound view is added.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        String[] includeLayoutNames = {"_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field"};
        int[] includeIds = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};
        int[] includeLayoutIds = new int[]{R.layout._lms_view_display_field, R.layout._lms_view_display_field, R.layout._lms_view_display_field, R.layout._lms_view_display_field, R.layout._lms_view_display_field, R.layout._lms_view_display_field, R.layout._lms_view_display_field, R.layout._lms_view_display_field, R.layout._lms_view_display_field, R.layout._lms_view_display_field, R.layout._lms_view_display_field, R.layout._lms_view_display_field, R.layout._lms_view_display_field, R.layout._lms_view_display_field, R.layout._lms_view_display_field};
        sIncludes.setIncludes(1, includeLayoutNames, includeIds, includeLayoutIds);
        // Only the attachments RecyclerView is located by its view id; it lands in slot 19, which
        // the private constructor hands to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attachmentsRecyclerView, 19);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Parent of all fifteen includes, as set up by setIncludes(1, ...) in the static block.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Slot and field shown for each include: mboundView11 is slot 4 (catalog); mboundView12 to
     * mboundView19 are slots 5 to 12 (level, language, nature, job families, classification,
     * family, training hours, credit hours); mboundView110 to mboundView115 are slots 13 to 18
     * (points, contact person, enrollment source, enrolled on, reason category, reason).
     */
    @Nullable
    private final DisplayFieldViewBinding mboundView11;
    @Nullable
    private final DisplayFieldViewBinding mboundView110;
    @Nullable
    private final DisplayFieldViewBinding mboundView111;
    @Nullable
    private final DisplayFieldViewBinding mboundView112;
    @Nullable
    private final DisplayFieldViewBinding mboundView113;
    @Nullable
    private final DisplayFieldViewBinding mboundView114;
    @Nullable
    private final DisplayFieldViewBinding mboundView115;
    @Nullable
    private final DisplayFieldViewBinding mboundView12;
    @Nullable
    private final DisplayFieldViewBinding mboundView13;
    @Nullable
    private final DisplayFieldViewBinding mboundView14;
    @Nullable
    private final DisplayFieldViewBinding mboundView15;
    @Nullable
    private final DisplayFieldViewBinding mboundView16;
    @Nullable
    private final DisplayFieldViewBinding mboundView17;
    @Nullable
    private final DisplayFieldViewBinding mboundView18;
    @Nullable
    private final DisplayFieldViewBinding mboundView19;
    /**
     * Filled by a binding adapter rather than a nested binding, so it is absent from the child
     * loops in invalidateAll, hasPendingBindings and executeBindings.
     */
    @NonNull
    private final LearningActivityHeaderView mboundView2;
    /**
     * Shown or hidden as a whole depending on whether the overview has any attachments.
     */
    @NonNull
    private final LinearLayout mboundView3;

    public LearningActivityDetailsOverviewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 20-slot array indexed as the
        // static block arranges.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LearningActivityDetailsOverviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local observable field count of 0 means no fields are observed, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[19]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (DisplayFieldViewBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView110 = (DisplayFieldViewBinding) bindings[13];
        setContainedBinding(this.mboundView110);
        this.mboundView111 = (DisplayFieldViewBinding) bindings[14];
        setContainedBinding(this.mboundView111);
        this.mboundView112 = (DisplayFieldViewBinding) bindings[15];
        setContainedBinding(this.mboundView112);
        this.mboundView113 = (DisplayFieldViewBinding) bindings[16];
        setContainedBinding(this.mboundView113);
        this.mboundView114 = (DisplayFieldViewBinding) bindings[17];
        setContainedBinding(this.mboundView114);
        this.mboundView115 = (DisplayFieldViewBinding) bindings[18];
        setContainedBinding(this.mboundView115);
        this.mboundView12 = (DisplayFieldViewBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (DisplayFieldViewBinding) bindings[6];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (DisplayFieldViewBinding) bindings[7];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (DisplayFieldViewBinding) bindings[8];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (DisplayFieldViewBinding) bindings[9];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (DisplayFieldViewBinding) bindings[10];
        setContainedBinding(this.mboundView17);
        this.mboundView18 = (DisplayFieldViewBinding) bindings[11];
        setContainedBinding(this.mboundView18);
        this.mboundView19 = (DisplayFieldViewBinding) bindings[12];
        setContainedBinding(this.mboundView19);
        this.mboundView2 = (LearningActivityHeaderView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets all labels and values; this
        // also replaces the all-ones initial value of mDirtyFlags with just 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 is part of every mask executeBindings tests
                // and so already covers any earlier pending bits.
                this.mDirtyFlags = 0x8L;
        }
        // Children are invalidated as well, because their labels and values are applied through
        // executeBindingsOn at the end of executeBindings.
        this.mboundView11.invalidateAll();
        this.mboundView12.invalidateAll();
        this.mboundView13.invalidateAll();
        this.mboundView14.invalidateAll();
        this.mboundView15.invalidateAll();
        this.mboundView16.invalidateAll();
        this.mboundView17.invalidateAll();
        this.mboundView18.invalidateAll();
        this.mboundView19.invalidateAll();
        this.mboundView110.invalidateAll();
        this.mboundView111.invalidateAll();
        this.mboundView112.invalidateAll();
        this.mboundView113.invalidateAll();
        this.mboundView114.invalidateAll();
        this.mboundView115.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own pending bits are read under the same lock the setters use; the children are then
            // checked in order, stopping at the first that still has work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        if (mboundView110.hasPendingBindings()) {
            return true;
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        if (mboundView112.hasPendingBindings()) {
            return true;
        }
        if (mboundView113.hasPendingBindings()) {
            return true;
        }
        if (mboundView114.hasPendingBindings()) {
            return true;
        }
        if (mboundView115.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same owner is passed to all fifteen included bindings so they follow this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.mboundView12.setLifecycleOwner(lifecycleOwner);
        this.mboundView13.setLifecycleOwner(lifecycleOwner);
        this.mboundView14.setLifecycleOwner(lifecycleOwner);
        this.mboundView15.setLifecycleOwner(lifecycleOwner);
        this.mboundView16.setLifecycleOwner(lifecycleOwner);
        this.mboundView17.setLifecycleOwner(lifecycleOwner);
        this.mboundView18.setLifecycleOwner(lifecycleOwner);
        this.mboundView19.setLifecycleOwner(lifecycleOwner);
        this.mboundView110.setLifecycleOwner(lifecycleOwner);
        this.mboundView111.setLifecycleOwner(lifecycleOwner);
        this.mboundView112.setLifecycleOwner(lifecycleOwner);
        this.mboundView113.setLifecycleOwner(lifecycleOwner);
        this.mboundView114.setLifecycleOwner(lifecycleOwner);
        this.mboundView115.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on generated BR ids. A value of the wrong type for a known id makes its cast
        // throw ClassCastException, and an unknown id returns false without storing anything.
        boolean variableSet = true;
        if (BR.hideCourseButton == variableId) {
            setHideCourseButton((Boolean) variable);
        }
        else if (BR.learningActivity == variableId) {
            setLearningActivity((LearningActivity) variable);
        }
        else if (BR.overview == variableId) {
            setOverview((LearningActivityOverview) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHideCourseButton(@Nullable Boolean HideCourseButton) {
        // Each setter stores its value, sets its own dirty bit under lock, notifies observers of
        // that property and requests a rebind; bit 0x4 is read only by the header step, whose mask
        // is 0xd.
        this.mHideCourseButton = HideCourseButton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hideCourseButton);
        super.requestRebind();
    }
    @Override
    public void setLearningActivity(@Nullable LearningActivity LearningActivity) {
        this.mLearningActivity = LearningActivity;
        synchronized(this) {
            // Bit 0x1 causes hours, points, the family label and the header to be recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.learningActivity);
        super.requestRebind();
    }
    @Override
    public void setOverview(@Nullable LearningActivityOverview Overview) {
        this.mOverview = Overview;
        synchronized(this) {
            // Bit 0x2 refreshes every overview-backed field and the attachments visibility, but
            // not the header.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.overview);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshotting and zeroing mDirtyFlags inside the lock means a setter called while this
        // pass runs sets its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Store fields to local variables
        LearningActivity learningActivity = mLearningActivity;
        LearningActivityOverview overview = mOverview;
        Boolean hideCourseButton = mHideCourseButton;
        // Stored variables
        boolean overviewAttachmentsIsNullOrEmpty = true;
        int overviewAttachmentsVisibility = View.VISIBLE;
        double learningActivityComputeCreditHours = 0;
        double learningActivityComputeTrainingHours = 0;
        double learningActivityPoints = 0;
        CatalogItemType learningActivityCatalogueType = null;
        boolean learningActivityComputeCreditHoursGt0 = false;
        boolean learningActivityCatalogueTypeProgram = false;
        boolean learningActivityComputeTrainingHoursGt0 = false;
        boolean learningActivityPointsGt0 = false;
        String familyLabel = null;
        String overviewCatalogueName = null;
        String overviewLevelsName = null;
        String overviewNatureName = null;
        String overviewClassificationName = null;
        LearningActivityOverview.EnrollmentsSummary overviewEnrollmentsSummary = null;
        String overviewJobFamiliesName = null;
        LearningActivityOverview.ContactPerson overviewContactPerson = null;
        List overviewAttachments = null;
        String overviewLanguagesName = null;
        String overviewCourseFamilyName = null;
        String overviewEnrollmentsSummaryEnrollmentReasonCategory = null;
        String overviewEnrollmentsSummaryEnrollmentReason = null;
        String overviewEnrollmentsSummarySource = null;
        Date overviewEnrollmentsSummaryEnrollmentDate = null;
        String overviewContactPersonName = null;
        String overviewContactPersonEmail = null;
        boolean overviewAttachmentsIsNull = false;
        String formattedEnrollmentDate = null;
        String contactPersonText = null;

        // Example: setHideCourseButton alone leaves bit 0x4, which passes this 0xd test but fails
        // the inner 0x9 test, so only the header is rebound further down.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (learningActivity != null) {
                    // read learningActivity.getCreditHours()
                    learningActivityComputeCreditHours = learningActivity.getCreditHours();
                    // read learningActivity.getCatalogueTypeId()
                    learningActivityCatalogueType = learningActivity.getCatalogueTypeId();
                    // read learningActivity.getTrainingHours()
                    learningActivityComputeTrainingHours = learningActivity.getTrainingHours();
                    // read learningActivity.getPoints()
                    learningActivityPoints = learningActivity.getPoints();
                }

                // With a null activity the numbers stay 0 and the type stays null, so all three
                // greater-than-zero tests are false and the course-family label is chosen.
                learningActivityComputeCreditHoursGt0 = learningActivityComputeCreditHours > 0;
                learningActivityCatalogueTypeProgram = learningActivityCatalogueType == CatalogItemType.PROGRAM;
                learningActivityComputeTrainingHoursGt0 = learningActivityComputeTrainingHours > 0;
                learningActivityPointsGt0 = learningActivityPoints > 0;
                // Bits 0x10 to 0x8000 are not setter bits; they record which way each condition
                // went in this pass so later steps can test them, e.g. 0x800 means credit hours
                // are above zero and gates formatting them.
                if((dirtyFlags & 0x9L) != 0) {
                    if(learningActivityComputeCreditHoursGt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(learningActivityCatalogueTypeProgram) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(learningActivityComputeTrainingHoursGt0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(learningActivityPointsGt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read learningActivity.getCatalogueType() == CatalogItemType.PROGRAM ? @string/_lms_label_program_family : @string/_lms_label_course_family
                if (learningActivityCatalogueTypeProgram) {
                    // Unlike the other labels, the family field's label depends on data: a PROGRAM
                    // catalogue type gets the program-family string, any other type, including
                    // null, the course-family string.
                    familyLabel = getRoot().getResources().getString(R.string._lms_label_program_family);
                }
                else {
                    familyLabel = getRoot().getResources().getString(R.string._lms_label_course_family);
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                if (overview != null) {
                    overviewLevelsName = overview.getLevelsName();
                    // The catalog field is filled from getInternalTrainingProviderName().
                    overviewCatalogueName = overview.getInternalTrainingProviderName();
                    overviewNatureName = overview.getNatureName();
                    overviewClassificationName = overview.getClassificationName();
                    overviewEnrollmentsSummary = overview.getEnrollmentsSummary();
                    overviewJobFamiliesName = overview.getJobFamilyNames();
                    overviewContactPerson = overview.getContactPerson();
                    overviewAttachments = overview.getAttachments();
                    overviewLanguagesName = overview.getLanguagesName();
                    overviewCourseFamilyName = overview.getFamilyName();
                }

                // Enrollment and contact values stay null when the summary or the contact person
                // is missing.
                if (overviewEnrollmentsSummary != null) {
                    overviewEnrollmentsSummaryEnrollmentReasonCategory = overviewEnrollmentsSummary.getEnrollmentReasonCategory();
                    overviewEnrollmentsSummaryEnrollmentReason = overviewEnrollmentsSummary.getEnrollLearnersReason();
                    overviewEnrollmentsSummarySource = overviewEnrollmentsSummary.getEnrollmentSource();
                    overviewEnrollmentsSummaryEnrollmentDate = overviewEnrollmentsSummary.getEnrollmentDate();
                }

                if (overviewContactPerson != null) {
                    overviewContactPersonName = overviewContactPerson.getEmployeeName();
                    overviewContactPersonEmail = overviewContactPerson.getEmail();
                }

                // read overview.getAttachments() == null
                overviewAttachmentsIsNull = overviewAttachments == null;
            // 0x2000 marks a null attachment list and 0x1000 a non-null one; isEmpty() is called
            // further down only under 0x1000, so a null list is never dereferenced.
            if((dirtyFlags & 0xaL) != 0) {
                if(overviewAttachmentsIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // Receives null whenever there is no enrollment summary or no enrollment date.
                formattedEnrollmentDate = ExtensionsKt.formatDate(overviewEnrollmentsSummaryEnrollmentDate);
                // read (overview.getContactPerson().getName() + "\n") + overview.getContactPerson().getEmail()
                contactPersonText = (overviewContactPersonName + "\n") + overviewContactPersonEmail;
        }

        // Example: points 12.5 with getPointType() "XP" gives formatNumber(12.5) + " XP"; with
        // points of 0 bit 0x200 is never set and this stays null.
        String pointsWithUnit = null;
        if ((dirtyFlags & 0x200L) != 0) {
                String formattedPoints = ExtensionsKt.formatNumber(learningActivityPoints);
                String learningActivityUnit = null;
                if (learningActivity != null) {
                    learningActivityUnit = learningActivity.getPointType();
                }
                pointsWithUnit = (formattedPoints + " ") + learningActivityUnit;
        }
        // Formatting runs only when the matching greater-than-zero branch bit was set in this
        // pass, so zero or negative hours are never formatted.
        String formattedTrainingHours = (dirtyFlags & 0x8000L) != 0 ? ExtensionsKt.formatNumber(learningActivityComputeTrainingHours) : null;
        String formattedCreditHours = (dirtyFlags & 0x800L) != 0 ? ExtensionsKt.formatNumber(learningActivityComputeCreditHours) : null;
        // Evaluates to false unless the list was seen as non-null in this pass.
        boolean overviewAttachmentsIsEmpty = (dirtyFlags & 0x1000L) != 0 && overviewAttachments != null ? overviewAttachments.isEmpty() : false;

        // values shown only when greater than zero, otherwise empty
        String pointsValue = null;
        String trainingHoursValue = null;
        String creditHoursValue = null;
        // Any value not above zero becomes an empty string, so points of 0 or -1 are set as ""
        // rather than as a number.
        if ((dirtyFlags & 0x9L) != 0) {
            pointsValue = learningActivityPointsGt0 ? pointsWithUnit : "";
            creditHoursValue = learningActivityComputeCreditHoursGt0 ? formattedCreditHours : "";
            trainingHoursValue = learningActivityComputeTrainingHoursGt0 ? formattedTrainingHours : "";
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // read overview.getAttachments() == null ? true : overview.getAttachments().isEmpty()
            if (!overviewAttachmentsIsNull) {
                // Example: a null list keeps the default true, so the container is GONE; an empty
                // list gives isEmpty() true, also GONE; a list with one item gives false and the
                // container stays VISIBLE.
                overviewAttachmentsIsNullOrEmpty = overviewAttachmentsIsEmpty;
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(overviewAttachmentsIsNullOrEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if (overviewAttachmentsIsNullOrEmpty) {
                overviewAttachmentsVisibility = View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Static labels and hideIfEmpty are set only on a full invalidation (0x8), i.e. once
            // after construction unless invalidateAll runs again.
            this.mboundView11.setLabel(getRoot().getResources().getString(R.string._lms_label_catalog));
            this.mboundView11.setHideIfEmpty(Boolean.TRUE);
            this.mboundView110.setLabel(getRoot().getResources().getString(R.string._lms_label_points));
            this.mboundView110.setHideIfEmpty(Boolean.TRUE);
            this.mboundView111.setLabel(getRoot().getResources().getString(R.string._lms_label_contact_person));
            this.mboundView111.setHideIfEmpty(Boolean.TRUE);
            this.mboundView112.setLabel(getRoot().getResources().getString(R.string._lms_label_enrollment_details_source));
            this.mboundView112.setHideIfEmpty(Boolean.TRUE);
            this.mboundView113.setLabel(getRoot().getResources().getString(R.string._lms_label_enrollment_details_enrolled_on));
            this.mboundView113.setHideIfEmpty(Boolean.TRUE);
            this.mboundView114.setLabel(getRoot().getResources().getString(R.string._lms_label_enrollment_details_enrollment_reason_category));
            this.mboundView114.setHideIfEmpty(Boolean.TRUE);
            this.mboundView115.setLabel(getRoot().getResources().getString(R.string._lms_label_enrollment_details_enollment_reason));
            this.mboundView115.setHideIfEmpty(Boolean.TRUE);
            this.mboundView12.setLabel(getRoot().getResources().getString(R.string._lms_label_level));
            this.mboundView12.setHideIfEmpty(Boolean.TRUE);
            this.mboundView13.setLabel(getRoot().getResources().getString(R.string._lms_label_language));
            this.mboundView13.setHideIfEmpty(Boolean.TRUE);
            this.mboundView14.setLabel(getRoot().getResources().getString(R.string._lms_label_nature));
            this.mboundView14.setHideIfEmpty(Boolean.TRUE);
            this.mboundView15.setLabel(getRoot().getResources().getString(R.string._lms_label_job_families));
            this.mboundView15.setHideIfEmpty(Boolean.TRUE);
            this.mboundView16.setLabel(getRoot().getResources().getString(R.string._lms_label_classification));
            this.mboundView16.setHideIfEmpty(Boolean.TRUE);
            // mboundView17 gets only hideIfEmpty here; its label comes from familyLabel in the
            // activity block below.
            this.mboundView17.setHideIfEmpty(Boolean.TRUE);
            this.mboundView18.setLabel(getRoot().getResources().getString(R.string._lms_label_training_hours));
            this.mboundView18.setHideIfEmpty(Boolean.TRUE);
            this.mboundView19.setLabel(getRoot().getResources().getString(R.string._lms_label_credit_hours));
            this.mboundView19.setHideIfEmpty(Boolean.TRUE);
        }
        // Overview-derived values and the attachments container's visibility are pushed together
        // whenever the overview changes or everything is invalidated.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView11.setValue(overviewCatalogueName);
            this.mboundView111.setValue(contactPersonText);
            this.mboundView112.setValue(overviewEnrollmentsSummarySource);
            this.mboundView113.setValue(formattedEnrollmentDate);
            this.mboundView114.setValue(overviewEnrollmentsSummaryEnrollmentReasonCategory);
            this.mboundView115.setValue(overviewEnrollmentsSummaryEnrollmentReason);
            this.mboundView12.setValue(overviewLevelsName);
            this.mboundView13.setValue(overviewLanguagesName);
            this.mboundView14.setValue(overviewNatureName);
            this.mboundView15.setValue(overviewJobFamiliesName);
            this.mboundView16.setValue(overviewClassificationName);
            this.mboundView17.setValue(overviewCourseFamilyName);
            this.mboundView3.setVisibility(overviewAttachmentsVisibility);
        }
        // Activity-derived values and the family label are pushed together whenever the activity
        // changes or everything is invalidated.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView110.setValue(pointsValue);
            this.mboundView17.setLabel(familyLabel);
            this.mboundView18.setValue(trainingHoursValue);
            this.mboundView19.setValue(creditHoursValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter receives both the activity and the hide flag, so a change to either, or
            // a full invalidation, rebinds the header, even when the activity is null.
            BindingAdaptersKt.bindLearningActivityHeader(this.mboundView2, learningActivity, hideCourseButton);
        }
        // Runs each include's own pending bindings now, so the labels and values set above reach
        // their views in this same pass instead of waiting for a separate rebind.
        executeBindingsOn(this.mboundView11);
        executeBindingsOn(this.mboundView12);
        executeBindingsOn(this.mboundView13);
        executeBindingsOn(this.mboundView14);
        executeBindingsOn(this.mboundView15);
        executeBindingsOn(this.mboundView16);
        executeBindingsOn(this.mboundView17);
        executeBindingsOn(this.mboundView18);
        executeBindingsOn(this.mboundView19);
        executeBindingsOn(this.mboundView110);
        executeBindingsOn(this.mboundView111);
        executeBindingsOn(this.mboundView112);
        executeBindingsOn(this.mboundView113);
        executeBindingsOn(this.mboundView114);
        executeBindingsOn(this.mboundView115);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
