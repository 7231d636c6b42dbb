/*
 * Holds typed references to the views of the new request form layout, plus two bindable variables,
 * a NewRequestFormFragment and a NewRequestViewModel, for that layout's expressions to read. The
 * static inflate methods build the layout through ViewDataBinding.inflateInternal and return its
 * binding instance, whose concrete subclass supplies the two setters. Until those setters run,
 * both getters return null.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.requests.NewRequestFormFragment;
import com.zaltato.lmslib.ui.requests.NewRequestViewModel;

/**
 * Every view field is final and non-null and is assigned once in the constructor; seven of them
 * are RecyclerViews, for external providers, files, languages, locations, priorities, reason
 * categories and times.
 */
public abstract class NewRequestFormFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView catalogLabel;
    @NonNull
    public final TextView courseTitleLabel;
    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final RecyclerView externalProvidersRecyclerView;
    @NonNull
    public final RecyclerView filesRecyclerView;
    @NonNull
    public final ConstraintLayout footerLayout;
    /**
     * Unlike in the catalog search binding, headerLayout here is a NestedScrollView rather than a
     * RelativeLayout, so code written against one binding's headerLayout type will not compile
     * against the other.
     */
    @NonNull
    public final NestedScrollView headerLayout;
    @NonNull
    public final TextView languageLabel;
    @NonNull
    public final RecyclerView languagesRecyclerView;
    @NonNull
    public final TextView locationLabel;
    @NonNull
    public final RecyclerView locationsRecyclerView;
    @NonNull
    public final RecyclerView prioritiesRecyclerView;
    @NonNull
    public final TextView priorityLabel;
    @NonNull
    public final TextView providerLabel;
    @NonNull
    public final RecyclerView reasonCategoriesRecyclerView;
    /**
     * reasonEditText and remarksEditText are plain view references; nothing in this class links
     * their text to the view model.
     */
    @NonNull
    public final EditText reasonEditText;
    @NonNull
    public final EditText remarksEditText;
    @NonNull
    public final TextView remarksTitleLabel;
    @NonNull
    public final RelativeLayout searchLayout;
    @NonNull
    public final Button selectFileButton;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView timeLabel;
    @NonNull
    public final RecyclerView timesRecyclerView;
    /**
     * Both variables are protected so the subclass setters can store them; the getters return the
     * stored value without checking it.
     */
    @Bindable
    protected NewRequestFormFragment mFragment;
    @Bindable
    protected NewRequestViewModel mViewModel;

    /**
     * The third argument is the number of observable slots the subclass keeps; the view arguments
     * arrive in the same order in which the fields are assigned.
     */
    public NewRequestFormFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button cancelButton, TextView catalogLabel, TextView courseTitleLabel, TextView dateLabel,
            RecyclerView externalProvidersRecyclerView, RecyclerView filesRecyclerView,
            ConstraintLayout footerLayout, NestedScrollView headerLayout, TextView languageLabel,
            RecyclerView languagesRecyclerView, TextView locationLabel, RecyclerView locationsRecyclerView,
            RecyclerView prioritiesRecyclerView, TextView priorityLabel, TextView providerLabel,
            RecyclerView reasonCategoriesRecyclerView, EditText reasonEditText, EditText remarksEditText,
            TextView remarksTitleLabel, RelativeLayout searchLayout, Button selectFileButton,
            Button submitButton, TextView timeLabel, RecyclerView timesRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.catalogLabel = catalogLabel;
        this.courseTitleLabel = courseTitleLabel;
        this.dateLabel = dateLabel;
        this.externalProvidersRecyclerView = externalProvidersRecyclerView;
        this.filesRecyclerView = filesRecyclerView;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.languageLabel = languageLabel;
        this.languagesRecyclerView = languagesRecyclerView;
        this.locationLabel = locationLabel;
        this.locationsRecyclerView = locationsRecyclerView;
        this.prioritiesRecyclerView = prioritiesRecyclerView;
        this.priorityLabel = priorityLabel;
        this.providerLabel = providerLabel;
        this.reasonCategoriesRecyclerView = reasonCategoriesRecyclerView;
        this.reasonEditText = reasonEditText;
        this.remarksEditText = remarksEditText;
        this.remarksTitleLabel = remarksTitleLabel;
        this.searchLayout = searchLayout;
        this.selectFileButton = selectFileButton;
        this.submitButton = submitButton;
        this.timeLabel = timeLabel;
        this.timesRecyclerView = timesRecyclerView;
    }

    /**
     * Uses whatever default component the app has set through DataBindingUtil, if any.
     */
    public static NewRequestFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NewRequestFormFragmentBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Passes no parent and does not attach, so no parent layout params are applied and the
        // caller must add getRoot() to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_new_request_form, null, false,
                component);
    }

    /**
     * Left abstract; the subclass decides how storing a new fragment affects pending bindings.
     */
    public abstract void setFragment(NewRequestFormFragment fragment);

    public NewRequestFormFragment getFragment() {
        return mFragment;
    }

    /**
     * Abstract for the same reason; the subclass stores the view model and schedules any rebinding
     * that depends on it.
     */
    public abstract void setViewModel(NewRequestViewModel viewModel);

    public NewRequestViewModel getViewModel() {
        return mViewModel;
    }
}
