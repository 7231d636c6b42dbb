/*
 * Binds the course-information layout: thirteen included display-field bindings, each showing a
 * label and a value taken from the view model's catalog-item-details LiveData. Setting the view
 * model or a change in that LiveData sets a dirty bit and schedules a rebind. executeBindings then
 * takes and clears the bits, follows the Resource, ApiResponse and CatalogItemDetails chain,
 * pushes the values into the includes and runs their bindings. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and the final binding step each name all thirteen includes, so a new include
 * has to be added to each of them.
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
import androidx.lifecycle.LiveData;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.Resource;
import com.zaltato.lmslib.data.models.ApiResponse;
import com.zaltato.lmslib.data.models.CatalogItemDetails;
import com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment;
import com.zaltato.lmslib.ui.catalog.CatalogViewModel;
import com.zaltato.lmslib.ui.common.ExtensionsKt;

public class CatalogItemDetailsCourseInformationFragmentBindingImpl extends CatalogItemDetailsCourseInformationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 15 binding slots; the thirteen includes sit inside view slot 1 (the
        // LinearLayout), take slots 2 to 14 and all use the same display-field layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field", "_lms_view_display_field"}, new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14}, new int[]{R.layout._lms_view_display_field, R.layout._lms_view_display_field, R.layout._lms_view_display_field,
                R.layout._lms_view_display_field, R.layout._lms_view_display_field, R.layout._lms_view_display_field, R.layout._lms_view_display_field, R.layout._lms_view_display_field, R.layout._lms_view_display_field, R.layout._lms_view_display_field, R.layout._lms_view_display_field, R.layout._lms_view_display_field, R.layout._lms_view_display_field});
        // No view gets a slot through its id; slots come only from tagged views and the includes.
        sViewsWithIds = null;
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Field names do not follow slot order: mboundView11 to mboundView19 hold slots 2 to 10
     * (catalog, type, subject, level, language, training hours, credit hours, points, nature), and
     * mboundView110 to mboundView113 hold slots 11 to 14 (job families, classification, course
     * family, contact person).
     */
    private final DisplayFieldViewBinding mboundView11;
    private final DisplayFieldViewBinding mboundView110;
    private final DisplayFieldViewBinding mboundView111;
    private final DisplayFieldViewBinding mboundView112;
    private final DisplayFieldViewBinding mboundView113;
    private final DisplayFieldViewBinding mboundView12;
    private final DisplayFieldViewBinding mboundView13;
    private final DisplayFieldViewBinding mboundView14;
    private final DisplayFieldViewBinding mboundView15;
    private final DisplayFieldViewBinding mboundView16;
    private final DisplayFieldViewBinding mboundView17;
    private final DisplayFieldViewBinding mboundView18;
    private final DisplayFieldViewBinding mboundView19;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8 before the
     * first binding pass.
     */
    private long mDirtyFlags = -1;

    public CatalogItemDetailsCourseInformationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-element array: index 0 is the root RelativeLayout, 1 is the
        // LinearLayout holding the includes, and 2 to 14 are the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CatalogItemDetailsCourseInformationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the details LiveData, registered as
        // id 0, uses it.
        super(bindingComponent, root, 1);

        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views; setRootTag below
        // links the root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (DisplayFieldViewBinding) bindings[2];
        // setContainedBinding makes each include a child of this binding, so a rebind requested by
        // an include goes through this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView110 = (DisplayFieldViewBinding) bindings[11];
        setContainedBinding(this.mboundView110);
        this.mboundView111 = (DisplayFieldViewBinding) bindings[12];
        setContainedBinding(this.mboundView111);
        this.mboundView112 = (DisplayFieldViewBinding) bindings[13];
        setContainedBinding(this.mboundView112);
        this.mboundView113 = (DisplayFieldViewBinding) bindings[14];
        setContainedBinding(this.mboundView113);
        this.mboundView12 = (DisplayFieldViewBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (DisplayFieldViewBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (DisplayFieldViewBinding) bindings[5];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (DisplayFieldViewBinding) bindings[6];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (DisplayFieldViewBinding) bindings[7];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (DisplayFieldViewBinding) bindings[8];
        setContainedBinding(this.mboundView17);
        this.mboundView18 = (DisplayFieldViewBinding) bindings[9];
        setContainedBinding(this.mboundView18);
        this.mboundView19 = (DisplayFieldViewBinding) bindings[10];
        setContainedBinding(this.mboundView19);
        setRootTag(root);

        // Schedules the first full pass, which writes the labels and the values together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 instead of ORing it in, which drops any pending 0x1 or 0x4 bits; the
            // full pass still covers them because the value mask 0xd includes 0x8.
            this.mDirtyFlags = 8;
        }
        // Each include is fully invalidated as well, so its views are rewritten on the next pass
        // even if the values passed to it are unchanged.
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own bits first, then each include in turn, and returns at the
            // first one that has pending work; the last include's answer is returned directly.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView12.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView13.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView14.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView15.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView16.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView17.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView18.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView19.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView110.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView111.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView112.hasPendingBindings()) {
            return true;
        }
        return this.mboundView113.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to every include; LiveData registered in a binding is observed only
        // while a lifecycle owner is set.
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
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the details LiveData registered in executeBindings; no other id is
        // registered, so any other id returns false.
        switch (localFieldId) {
            case 0:
                return onFieldChange((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChange(LiveData LiveData, int fieldId) {
        switch (fieldId) {
            // A change of the LiveData arrives as BR._all; setting 0x1 and returning true makes
            // the framework schedule a rebind.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // variable was not applied.
        if (BR.fragment == variableId) {
            setFragment((CatalogItemDetailsFragment.InformationFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CatalogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable CatalogItemDetailsFragment.InformationFragment Fragment) {
        // Only stores the fragment, with no dirty bit and no rebind, because executeBindings never
        // reads mFragment.
        this.mFragment = Fragment;
    }

    @Override
    public void setViewModel(@Nullable CatalogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass fetch the LiveData from the new view model and register
            // it in place of the old one.
            this.mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only schedules the pass; the field values are not written during this call.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps any bits set while this pass runs
            // for the next pass, instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CatalogViewModel ViewModel = this.mViewModel;
        Resource value = null;
        CatalogItemDetails Api = null;
        ApiResponse value1 = null;
        LiveData CatalogItemDetailsLiveData = null;
        String jobFamiliesText = null;
        String combinedDetailsText = null;
        CatalogItemDetails.Details catalogItemDetails = null;
        String nature = null;
        String subject = null;
        String courseType = null;
        String catalogName = null;
        String calssification = null;
        String courseFamily = null;
        String level = null;
        String language = null;
        boolean trainingZero = false;
        String pointsTypeNumber = null;
        String pointsLabel = null;
        String pointsType = null;
        double training = 0;
        boolean creditZero = false;
        double credit = 0;
        boolean pointsZero = false;
        double points = 0;

        // 0x1: live data changed, 0x4: view model set, 0x8: full invalidation
        if ((dirtyFlags & 0xdL) != 0) {

            // A null at any step of this chain leaves the later strings null and the amounts 0, so
            // the text fields get null and all three amounts end up as empty text.
            if (ViewModel != null) {
                CatalogItemDetailsLiveData = ViewModel.getCatalogItemDetailsLiveData();
            }
            // Registering under id 0 replaces any LiveData registered before, so an old view model
            // stops driving this binding; a null LiveData only unregisters.
            updateLiveDataRegistration(0, CatalogItemDetailsLiveData);

            if (CatalogItemDetailsLiveData != null) {
                // getValue returns the current value, which is null until a value has been set.
                value = (Resource) CatalogItemDetailsLiveData.getValue();
            }

            if (value != null) {
                value1 = (ApiResponse) value.getData();
            }

            if (value1 != null) {
                Api = (CatalogItemDetails) value1.getResult();
            }

            if (Api != null) {
                catalogItemDetails = Api.getCatalogItemDetails();
                combinedDetailsText = Api.getCombinedDetailsText();
                jobFamiliesText = Api.getJobFamiliesText();
            }

            if (catalogItemDetails != null) {
                nature = catalogItemDetails.getNature();
                points = catalogItemDetails.getPoints();
                subject = catalogItemDetails.getSubject();
                courseType = catalogItemDetails.getCourseType();
                catalogName = catalogItemDetails.getCatalogName();
                training = catalogItemDetails.getTrainingHours();
                calssification = catalogItemDetails.getCalssification();
                courseFamily = catalogItemDetails.getCourseFamily();
                level = catalogItemDetails.getLevel();
                credit = catalogItemDetails.getCreditHours();
                language = catalogItemDetails.getLanguage();
            }

            // Each flag is true only for a strictly positive amount, so 0 and negative values both
            // take the empty-text branch; for example, points 0.0 gives false and bit 0x100.
            pointsZero = points > 0;

            trainingZero = training > 0;

            creditZero = credit > 0;

            // Always true inside the enclosing block; it turns each flag into one bit of a pair
            // (0x200/0x100 for points, 0x20/0x10 for training, 0x80/0x40 for credit) that the
            // formatting below reads.
            if ((dirtyFlags & 0xdL) != 0) {
                if (pointsZero) {
                    dirtyFlags |= 0x200;
                } else {
                    dirtyFlags |= 0x100;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (trainingZero) {
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (creditZero) {
                    dirtyFlags |= 0x80;
                } else {
                    dirtyFlags |= 0x40;
                }
            }
        }

        String mboundView8StringValueOf102mFragmentViewModelDoubleTrainingStringValueOf;

        // Bit 0x20 is set only when training hours are positive, so formatNumber is called only
        // for a positive value.
        if ((dirtyFlags & 0x20) != 0) {
            mboundView8StringValueOf102mFragmentViewModelDoubleTrainingStringValueOf = ExtensionsKt.formatNumber(training);
        } else {
            mboundView8StringValueOf102mFragmentViewModelDoubleTrainingStringValueOf = null;
        }

        String mboundView7StringValueOf102mFragmentViewModelDoubleCreditStringValueOf;

        // Credit hours are formatted only when bit 0x80 marks them as positive.
        if ((dirtyFlags & 0x80) != 0) {
            mboundView7StringValueOf102mFragmentViewModelDoubleCreditStringValueOf = ExtensionsKt.formatNumber(credit);
        } else {
            mboundView7StringValueOf102mFragmentViewModelDoubleCreditStringValueOf = null;
        }

        String mboundView9StringValueOf102mFragmentViewModelPoints;

        // For example, points 12.5 give formatNumber(12.5) followed by a single space and the
        // point type; a null point type would appear as the text "null" through string
        // concatenation.
        if ((dirtyFlags & 0x200) != 0) {
            if (catalogItemDetails != null) {
                pointsTypeNumber = catalogItemDetails.getPointType();
            }
            pointsType = ExtensionsKt.formatNumber(points);
            pointsLabel = " ";
            mboundView9StringValueOf102mFragmentViewModelPoints = pointsType + pointsLabel + pointsTypeNumber;
        } else {
            mboundView9StringValueOf102mFragmentViewModelPoints = null;
        }

        // Non-positive amounts are shown as empty text
        if ((dirtyFlags & 0xdL) != 0) {
            // Replaces the null left by a skipped formatting branch: for example, credit 0 sets
            // bit 0x40, the credit text stays null and becomes "" here.
            if (!trainingZero) {
                mboundView8StringValueOf102mFragmentViewModelDoubleTrainingStringValueOf = "";
            }
            if (!creditZero) {
                mboundView7StringValueOf102mFragmentViewModelDoubleCreditStringValueOf = "";
            }
            if (!pointsZero) {
                mboundView9StringValueOf102mFragmentViewModelPoints = "";
            }
        }

        // Labels come from string resources and hideIfEmpty is a constant, so both are written
        // only on full invalidation and not on every data change.
        if ((dirtyFlags & 0x8) != 0) {
            {
                this.mboundView11.setLabel(getRoot().getResources().getString(R.string._lms_label_catalog));
                {
                    // Each of the thirteen fields gets hideIfEmpty true; how an empty value is
                    // detected is up to the display-field binding.
                    Boolean androidDatabindingViewDataBindingSafeUnboxMboundView11Gethideifempty = true;

                    this.mboundView11.setHideIfEmpty(androidDatabindingViewDataBindingSafeUnboxMboundView11Gethideifempty);
                }
            }
            {
                this.mboundView110.setLabel(getRoot().getResources().getString(R.string._lms_label_job_families));
                {
                    Boolean androidDatabindingViewDataBindingSafeUnboxMboundView110Gethideifempty = true;

                    this.mboundView110.setHideIfEmpty(androidDatabindingViewDataBindingSafeUnboxMboundView110Gethideifempty);
                }
            }
            {
                this.mboundView111.setLabel(getRoot().getResources().getString(R.string._lms_label_classification));
                {
                    Boolean androidDatabindingViewDataBindingSafeUnboxMboundView111Gethideifempty = true;
                    this.mboundView111.setHideIfEmpty(androidDatabindingViewDataBindingSafeUnboxMboundView111Gethideifempty);
                }
            }
            {
                this.mboundView112.setLabel(getRoot().getResources().getString(R.string._lms_label_course_family));
                {
                    Boolean androidDatabindingViewDataBindingSafeUnboxMboundView112Gethideifempty = true;
                    this.mboundView112.setHideIfEmpty(androidDatabindingViewDataBindingSafeUnboxMboundView112Gethideifempty);
                }
            }
            {
                this.mboundView113.setLabel(getRoot().getResources().getString(R.string._lms_label_contact_person));
                {
                    Boolean androidDatabindingViewDataBindingSafeUnboxMboundView113Gethideifempty = true;
                    this.mboundView113.setHideIfEmpty(androidDatabindingViewDataBindingSafeUnboxMboundView113Gethideifempty);
                }
            }
            {
                this.mboundView12.setLabel(getRoot().getResources().getString(R.string._lms_label_type));
                {
                    Boolean androidDatabindingViewDataBindingSafeUnboxMboundView12Gethideifempty = true;
                    this.mboundView12.setHideIfEmpty(androidDatabindingViewDataBindingSafeUnboxMboundView12Gethideifempty);
                }
            }
            {
                this.mboundView13.setLabel(getRoot().getResources().getString(R.string._lms_label_subject));
                {
                    Boolean androidDatabindingViewDataBindingSafeUnboxMboundView13Gethideifempty = true;
                    this.mboundView13.setHideIfEmpty(androidDatabindingViewDataBindingSafeUnboxMboundView13Gethideifempty);
                }
            }
            {
                this.mboundView14.setLabel(getRoot().getResources().getString(R.string._lms_label_level));
                {
                    Boolean androidDatabindingViewDataBindingSafeUnboxMboundView14Gethideifempty = true;
                    this.mboundView14.setHideIfEmpty(androidDatabindingViewDataBindingSafeUnboxMboundView14Gethideifempty);
                }
            }
            {
                this.mboundView15.setLabel(getRoot().getResources().getString(R.string._lms_label_language));
                {
                    Boolean androidDatabindingViewDataBindingSafeUnboxMboundView15Gethideifempty = true;
                    this.mboundView15.setHideIfEmpty(androidDatabindingViewDataBindingSafeUnboxMboundView15Gethideifempty);
                }
            }
            {
                this.mboundView16.setLabel(getRoot().getResources().getString(R.string._lms_label_training_hours));
                {
                    Boolean androidDatabindingViewDataBindingSafeUnboxMboundView16Gethideifempty = true;
                    this.mboundView16.setHideIfEmpty(androidDatabindingViewDataBindingSafeUnboxMboundView16Gethideifempty);
                }
            }
            {
                this.mboundView17.setLabel(getRoot().getResources().getString(R.string._lms_label_credit_hours));
                {
                    Boolean androidDatabindingViewDataBindingSafeUnboxMboundView17Gethideifempty = true;
                    this.mboundView17.setHideIfEmpty(androidDatabindingViewDataBindingSafeUnboxMboundView17Gethideifempty);
                }
            }
            {
                this.mboundView18.setLabel(getRoot().getResources().getString(R.string._lms_label_points));
                {
                    Boolean androidDatabindingViewDataBindingSafeUnboxMboundView18Gethideifempty = true;
                    this.mboundView18.setHideIfEmpty(androidDatabindingViewDataBindingSafeUnboxMboundView18Gethideifempty);
                }
            }
            {
                this.mboundView19.setLabel(getRoot().getResources().getString(R.string._lms_label_nature));
                {
                    Boolean androidDatabindingViewDataBindingSafeUnboxMboundView19Gethideifempty = true;
                    this.mboundView19.setHideIfEmpty(androidDatabindingViewDataBindingSafeUnboxMboundView19Gethideifempty);
                }
            }
        }

        // Values are pushed on bit 0x1, 0x4 or 0x8, so a LiveData update, a new view model or a
        // full invalidation refreshes every field, even those whose value did not change.
        if ((dirtyFlags & 0xdL) != 0) {
            {
                this.mboundView11.setValue(catalogName);
            }
            {
                this.mboundView110.setValue(jobFamiliesText);
            }
            {
                this.mboundView111.setValue(calssification);
            }
            {
                this.mboundView112.setValue(courseFamily);
            }
            {
                // The contact-person field gets the combined details text from CatalogItemDetails,
                // not a value from the nested details object.
                this.mboundView113.setValue(combinedDetailsText);
            }
            {
                this.mboundView12.setValue(courseType);
            }
            {
                this.mboundView13.setValue(subject);
            }
            {
                this.mboundView14.setValue(level);
            }
            {
                this.mboundView15.setValue(language);
            }
            {
                // Training hours go to mboundView16, credit hours to mboundView17 and points to
                // mboundView18, matching the labels set above.
                this.mboundView16.setValue(mboundView8StringValueOf102mFragmentViewModelDoubleTrainingStringValueOf);
            }
            {
                this.mboundView17.setValue(mboundView7StringValueOf102mFragmentViewModelDoubleCreditStringValueOf);
            }
            {
                this.mboundView18.setValue(mboundView9StringValueOf102mFragmentViewModelPoints);
            }
            {
                this.mboundView19.setValue(nature);
            }
        }

        // Runs each include's pending bindings now, so the labels and values set above reach its
        // views in this same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView11);
        ViewDataBinding.executeBindingsOn(this.mboundView12);
        ViewDataBinding.executeBindingsOn(this.mboundView13);
        ViewDataBinding.executeBindingsOn(this.mboundView14);
        ViewDataBinding.executeBindingsOn(this.mboundView15);
        ViewDataBinding.executeBindingsOn(this.mboundView16);
        ViewDataBinding.executeBindingsOn(this.mboundView17);
        ViewDataBinding.executeBindingsOn(this.mboundView18);
        ViewDataBinding.executeBindingsOn(this.mboundView19);
        ViewDataBinding.executeBindingsOn(this.mboundView110);
        ViewDataBinding.executeBindingsOn(this.mboundView111);
        ViewDataBinding.executeBindingsOn(this.mboundView112);
        ViewDataBinding.executeBindingsOn(this.mboundView113);
    }
}
