/*
 * Holds typed references to every view with an id in the catalog search layout, plus two bindable
 * variables, a fragment and a view model, that the layout's expressions read. The static inflate
 * methods build the layout and return an instance whose concrete type,
 * NewRequestCatalogSearchFragmentBindingImpl, fills these fields from its mapped view array and
 * implements the two setters. Callers inflate first and then set the fragment and view model.
 * Until the setters run, both getters return null and clicks do nothing.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.requests.NewRequestCatalogSearchFragment;
import com.zaltato.lmslib.ui.requests.NewRequestViewModel;

/**
 * Each view field is final and assigned once in the constructor, so it refers to the same view
 * object for the binding's whole life, whatever the variables are later set to.
 */
public abstract class NewRequestCatalogSearchFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView catalogItemsRecyclerView;
    @NonNull
    public final TextView catalogLabel;
    @NonNull
    public final TextView courseTitleLabel;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final Button proceedButton;
    @NonNull
    public final LinearLayout proceedButtonLayout;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final ImageButton searchIcon;
    @NonNull
    public final RelativeLayout searchLayout;
    @NonNull
    public final View separator1;
    @NonNull
    public final View separator2;
    @NonNull
    public final TextView similarCoursesCountLabel;
    @NonNull
    public final TextView similarCoursesHeaderLabel;
    @NonNull
    public final TextView similarCoursesLabel;
    @NonNull
    public final RelativeLayout trainingProviderLayout;
    @NonNull
    public final RecyclerView trainingProvidersRecyclerView;
    /**
     * Written only by setFragment in the subclass, and read when a click arrives rather than
     * during a binding pass.
     */
    @Bindable
    protected NewRequestCatalogSearchFragment mFragment;
    /**
     * Written by setViewModel and read in each binding pass and by the search text listener; while
     * it is null, the LiveData-driven views show their fallback values.
     */
    @Bindable
    protected NewRequestViewModel mViewModel;

    /**
     * The third argument tells the base class how many observable slots to keep; the subclass
     * passes 2, one for each LiveData it watches.
     */
    public NewRequestCatalogSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView catalogItemsRecyclerView, TextView catalogLabel, TextView courseTitleLabel,
            RelativeLayout headerLayout, Button proceedButton, LinearLayout proceedButtonLayout,
            EditText searchEditText, ImageButton searchIcon, RelativeLayout searchLayout, View separator1,
            View separator2, TextView similarCoursesCountLabel, TextView similarCoursesHeaderLabel,
            TextView similarCoursesLabel, RelativeLayout trainingProviderLayout,
            RecyclerView trainingProvidersRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.catalogItemsRecyclerView = catalogItemsRecyclerView;
        this.catalogLabel = catalogLabel;
        this.courseTitleLabel = courseTitleLabel;
        this.headerLayout = headerLayout;
        this.proceedButton = proceedButton;
        this.proceedButtonLayout = proceedButtonLayout;
        this.searchEditText = searchEditText;
        this.searchIcon = searchIcon;
        this.searchLayout = searchLayout;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.similarCoursesCountLabel = similarCoursesCountLabel;
        this.similarCoursesHeaderLabel = similarCoursesHeaderLabel;
        this.similarCoursesLabel = similarCoursesLabel;
        this.trainingProviderLayout = trainingProviderLayout;
        this.trainingProvidersRecyclerView = trainingProvidersRecyclerView;
    }

    /**
     * Uses whatever default component the app has set through DataBindingUtil, if any.
     */
    public static NewRequestCatalogSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NewRequestCatalogSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // Inflates with no parent and attachToRoot false, so no container layout params are
        // applied and the caller must add getRoot() to its own hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_new_request_catalog_search, null,
                false, component);
    }

    /**
     * Left abstract so the subclass can mark its dirty bit and request a rebind after storing the
     * value.
     */
    public abstract void setFragment(NewRequestCatalogSearchFragment fragment);

    public NewRequestCatalogSearchFragment getFragment() {
        return mFragment;
    }

    /**
     * Abstract for the same reason; in the subclass a new view model makes both LiveData-driven
     * bindings run again.
     */
    public abstract void setViewModel(NewRequestViewModel viewModel);

    public NewRequestViewModel getViewModel() {
        return mViewModel;
    }
}
