/*
 * Declares typed fields for the course details layout: five text views for course texts and the
 * noDataLayout shown when nothing can be displayed. It also declares bindable fragment and view
 * model variables, whose setters the implementing binding supplies. The getters return the stored
 * values. The two static inflate methods create a binding from the course details layout, the
 * first by passing the default component to the second.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

public abstract class CatalogItemDetailsCourseDetailsFragmentBinding extends ViewDataBinding {

    public CatalogItemDetailsCourseDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView aboutCourseLabel
        , android.widget.TextView competenciesLabel
        , android.widget.TextView intendedAudienceLabel
        , android.widget.LinearLayout noDataLayout
        , android.widget.TextView prerequisitesLabel
        , android.widget.TextView whatYouWillLearnLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutCourseLabel = aboutCourseLabel;
        this.competenciesLabel = competenciesLabel;
        this.intendedAudienceLabel = intendedAudienceLabel;
        this.noDataLayout = noDataLayout;
        this.prerequisitesLabel = prerequisitesLabel;
        this.whatYouWillLearnLabel = whatYouWillLearnLabel;
    }

    // fields
    @NonNull
    public final android.widget.TextView aboutCourseLabel;
    @NonNull
    public final android.widget.TextView competenciesLabel;
    @NonNull
    public final android.widget.TextView intendedAudienceLabel;
    @NonNull
    public final android.widget.LinearLayout noDataLayout;
    @NonNull
    public final android.widget.TextView prerequisitesLabel;
    @NonNull
    public final android.widget.TextView whatYouWillLearnLabel;
    // variables
    @Bindable
    protected com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment.DetailsFragment mFragment;
    /**
     * The view model is the only variable the implementing binding reads. Every text and
     * visibility in the layout comes from its item details LiveData.
     */
    @Bindable
    protected com.zaltato.lmslib.ui.catalog.CatalogViewModel mViewModel;

    // methods
    public abstract void setFragment(@Nullable com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment.DetailsFragment Fragment);

    @Nullable
    public com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment.DetailsFragment getFragment() {
        return mFragment;
    }

    /**
     * The implementation records a dirty bit and requests a rebind here. setFragment, by contrast,
     * only stores its argument.
     */
    public abstract void setViewModel(@Nullable com.zaltato.lmslib.ui.catalog.CatalogViewModel ViewModel);

    @Nullable
    public com.zaltato.lmslib.ui.catalog.CatalogViewModel getViewModel() {
        return mViewModel;
    }

    public static CatalogItemDetailsCourseDetailsFragmentBinding inflate(@NonNull android.view.LayoutInflater layoutInflater) {
        // Uses DataBindingUtil's default component, so callers without a component get the same
        // result as calling inflateWithComponent with it.
        return inflateWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the course details layout with the given binding component.
     */
    public static CatalogItemDetailsCourseDetailsFragmentBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view. The
        // cast expects inflateInternal to return a binding of this type.
        return (CatalogItemDetailsCourseDetailsFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout._lms_fragment_catalog_item_details_course_details, null, false, bindingComponent);
    }
}
