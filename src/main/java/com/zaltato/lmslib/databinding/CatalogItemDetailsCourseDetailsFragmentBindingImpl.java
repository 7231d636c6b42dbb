/*
 * Fills the course details layout from the view model's item details LiveData. executeBindings
 * follows that LiveData to the details object, reads six texts, and sets text and visibility on
 * the labels and on the mboundView fields paired with them. A content container and noDataLayout
 * switch on hasDisplayableText, while each section hides on its own when its text is null or
 * empty. The LiveData sits in observable slot 0, so its changes arrive through onFieldChange and
 * onLiveDataChange as bit 0x1. setViewModel adds 0x4 and invalidateAll adds 0x8, and any of these
 * bits causes a full recompute.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;

public class CatalogItemDetailsCourseDetailsFragmentBindingImpl extends CatalogItemDetailsCourseDetailsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed: mapBindings locates all fifteen views without id entries, and the
        // constructor clears each one's tag afterwards.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The mboundView fields have no field in the base class. The number in each name is the view's
     * slot in the bindings array.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CatalogItemDetailsCourseDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, 0 to 14, one for each view the constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CatalogItemDetailsCourseDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base class in its parameter order: 4 aboutCourseLabel, 12
        // competenciesLabel, 6 intendedAudienceLabel, 1 noDataLayout, 10 prerequisitesLabel, 8
        // whatYouWillLearnLabel. The 1 before them reserves observable slot 0 for the LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Each bound view's tag is cleared once mapBindings has used it to find the view.
        this.aboutCourseLabel.setTag(null);
        this.competenciesLabel.setTag(null);
        this.intendedAudienceLabel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.noDataLayout.setTag(null);
        this.prerequisitesLabel.setTag(null);
        this.whatYouWillLearnLabel.setTag(null);

        setRootTag(root);
        // Sets bit 0x8 and requests a rebind, so the first pass runs even with no view model and
        // shows noDataLayout.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags together under the lock means bits set during this
            // run start another run instead of being dropped.
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works from one reference even if
        // setViewModel runs meanwhile.
        com.zaltato.lmslib.ui.catalog.CatalogViewModel viewModel = mViewModel;
        // These defaults matter only when a text stays unset: whenever the mask test passes, every
        // visibility is reassigned, and each text is either assigned or left null on purpose.
        java.lang.String aboutCourse = null;
        java.lang.String competencies = null;
        java.lang.String intendedAudience = null;
        java.lang.String additionalInfo = null;
        java.lang.String prerequisites = null;
        java.lang.String whatYouWillLearn = null;
        int aboutCourseVisibility = 0;
        int competenciesVisibility = 0;
        int intendedAudienceVisibility = 0;
        int additionalInfoVisibility = 0;
        int prerequisitesVisibility = 0;
        int whatYouWillLearnVisibility = 0;
        int contentVisibility = 0;
        int noDataVisibility = 0;
        // 0xd is 0x1 | 0x4 | 0x8, the bits set by a LiveData change, setViewModel and
        // invalidateAll. Any of them recomputes every text and visibility below.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.LiveData itemDetailsLiveData = null;
            com.zaltato.lmslib.data.Resource itemDetailsResource = null;
            com.zaltato.lmslib.data.models.ApiResponse itemDetailsResponse = null;
            com.zaltato.lmslib.data.models.CatalogItemDetails itemDetails = null;
            com.zaltato.lmslib.data.models.CatalogItemDetails.Details courseDetails = null;
            boolean hasDetails = false;

            if (viewModel != null) {
                itemDetailsLiveData = viewModel.getCatalogItemDetailsLiveData();
            }
            // observe the details so the view is rebound when they change
            updateLiveDataRegistration(0, itemDetailsLiveData);

            // Each step checks for null. A missing value, data or result leaves itemDetails null,
            // hasDetails false and all six texts null.
            if (itemDetailsLiveData != null) {
                itemDetailsResource = (com.zaltato.lmslib.data.Resource) itemDetailsLiveData.getValue();
            }
            if (itemDetailsResource != null) {
                itemDetailsResponse = (com.zaltato.lmslib.data.models.ApiResponse) itemDetailsResource.getData();
            }
            if (itemDetailsResponse != null) {
                itemDetails = (com.zaltato.lmslib.data.models.CatalogItemDetails) itemDetailsResponse.getResult();
            }
            if (itemDetails != null) {
                courseDetails = itemDetails.getCatalogItemDetails();
                // Three texts come straight from itemDetails and three from the nested details
                // object further down. hasDetails comes from hasDisplayableText, not from testing
                // those texts.
                hasDetails = itemDetails.hasDisplayableText();
                prerequisites = itemDetails.getPrerequisitesText();
                additionalInfo = itemDetails.getFaqText();
                competencies = itemDetails.getCompetenciesText();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (hasDetails) {
                        dirtyFlags |= 0x220L;
                }
                else {
                        dirtyFlags |= 0x110L;
                }
            }
            // If itemDetails exists but courseDetails is null, only these three texts stay null
            // and their sections hide. The other three can still show.
            if (courseDetails != null) {
                whatYouWillLearn = courseDetails.getWhatWillYouLearn();
                intendedAudience = courseDetails.getIntendedAudience();
                aboutCourse = courseDetails.getAboutCourse();
            }

            // Example: hasDisplayableText false gives GONE for the content container and VISIBLE
            // for noDataLayout, and true gives the reverse. The two values are always opposite.
            noDataVisibility = ((hasDetails) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            contentVisibility = ((hasDetails) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // TextUtils.isEmpty is true for both null and "", so an empty string hides its section
            // just as a missing text does.
            boolean prerequisitesEmpty = android.text.TextUtils.isEmpty(prerequisites);
            boolean additionalInfoEmpty = android.text.TextUtils.isEmpty(additionalInfo);
            boolean competenciesEmpty = android.text.TextUtils.isEmpty(competencies);
            if ((dirtyFlags & 0xdL) != 0) {
                if (prerequisitesEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (additionalInfoEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (competenciesEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            boolean whatYouWillLearnEmpty = android.text.TextUtils.isEmpty(whatYouWillLearn);
            boolean intendedAudienceEmpty = android.text.TextUtils.isEmpty(intendedAudience);
            boolean aboutCourseEmpty = android.text.TextUtils.isEmpty(aboutCourse);
            // Example: prerequisites "" and competencies "Basics" give GONE and VISIBLE here.
            prerequisitesVisibility = ((prerequisitesEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            additionalInfoVisibility = ((additionalInfoEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            competenciesVisibility = ((competenciesEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if ((dirtyFlags & 0xdL) != 0) {
                if (whatYouWillLearnEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (intendedAudienceEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (aboutCourseEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // These visibilities are computed even when hasDetails is false, so a section can be
            // VISIBLE while the content container is GONE.
            whatYouWillLearnVisibility = ((whatYouWillLearnEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            intendedAudienceVisibility = ((intendedAudienceEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            aboutCourseVisibility = ((aboutCourseEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.aboutCourseLabel.setVisibility(aboutCourseVisibility);
            // Each label and its paired mboundView get the same visibility, so they appear and
            // hide together: mboundView3, 5, 7, 9 and 11 follow the about course, intended
            // audience, what you will learn, prerequisites and competencies values. mboundView14
            // shows the additional info text, and mboundView13 only follows its visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutCourseLabel, aboutCourse);
            this.competenciesLabel.setVisibility(competenciesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.competenciesLabel, competencies);
            this.intendedAudienceLabel.setVisibility(intendedAudienceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intendedAudienceLabel, intendedAudience);
            this.mboundView11.setVisibility(competenciesVisibility);
            this.mboundView13.setVisibility(additionalInfoVisibility);
            this.mboundView14.setVisibility(additionalInfoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, additionalInfo);
            // mboundView2 is the container driven by hasDetails, separate from the per-section
            // visibilities.
            this.mboundView2.setVisibility(contentVisibility);
            this.mboundView3.setVisibility(aboutCourseVisibility);
            this.mboundView5.setVisibility(intendedAudienceVisibility);
            this.mboundView7.setVisibility(whatYouWillLearnVisibility);
            this.mboundView9.setVisibility(prerequisitesVisibility);
            this.noDataLayout.setVisibility(noDataVisibility);
            this.prerequisitesLabel.setVisibility(prerequisitesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prerequisitesLabel, prerequisites);
            this.whatYouWillLearnLabel.setVisibility(whatYouWillLearnVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.whatYouWillLearnLabel, whatYouWillLearn);
        }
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
    public boolean onFieldChange(int index, Object arg, int fieldId) {

        switch (index) {
            case 0 :
                return onLiveDataChange((androidx.lifecycle.LiveData) arg, fieldId);
            default:
                return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits rather than adding to them. 0x8 alone is enough because
            // the mask 0xd covers it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Compares variableId with the fragment and viewModel constants. Any other id returns
        // false and stores nothing.
        if (BR.fragment == variableId) {
            setFragment((com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment.DetailsFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaltato.lmslib.ui.catalog.CatalogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment.DetailsFragment Fragment) {
        // Stored only: executeBindings never reads mFragment, so setting it causes no rebind.
        this.mFragment = Fragment;
    }

    @Override
    public void setViewModel(@Nullable com.zaltato.lmslib.ui.catalog.CatalogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside the mask, so the next run reads the LiveData from the new model
            // and re-registers slot 0 on it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onLiveDataChange(androidx.lifecycle.LiveData object, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks bit 0x1, and the true return tells the base class to rebind. Any
            // other field id returns false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
