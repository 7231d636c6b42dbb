/*
 * Declares what the credits training list screen's layout exposes: four views located by id, plus
 * a fragment and a view model that the subclass pushes into the views. The static inflate methods
 * create the layout with no parent and without attaching it, then return the concrete binding, so
 * the caller must place the root view itself. The setters are abstract, and the getters simply
 * return the last value stored in the protected fields.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.activities.LearningSummaryView;
import com.zaltato.lmslib.ui.credits.TrainingListCreditsFragment;
import com.zaltato.lmslib.ui.credits.TrainingListCreditsViewModel;

public abstract class TrainingListCreditsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final RecyclerView learningActivitiesRecyclerView;
    @NonNull
    public final LearningSummaryView learningSummaryView;
    @NonNull
    public final LinearLayout trainingSummaryLayout;
    /**
     * Written only by the subclass setter. getFragment returns it unchanged, including null.
     */
    @Bindable
    protected TrainingListCreditsFragment mFragment;
    @Bindable
    protected TrainingListCreditsViewModel mViewModel;

    public TrainingListCreditsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentContainer, RecyclerView learningActivitiesRecyclerView,
        LearningSummaryView learningSummaryView, LinearLayout trainingSummaryLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.learningActivitiesRecyclerView = learningActivitiesRecyclerView;
        this.learningSummaryView = learningSummaryView;
        this.trainingSummaryLayout = trainingSummaryLayout;
    }

    @NonNull
    public static TrainingListCreditsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent, which is null unless one has been
        // set.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrainingListCreditsFragmentBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root's layout params are not resolved
        // against any container.
        return ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_training_list_credits, null, false, component);
    }

    public abstract void setFragment(@Nullable TrainingListCreditsFragment Fragment);

    @Nullable
    public TrainingListCreditsFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable TrainingListCreditsViewModel ViewModel);

    @Nullable
    public TrainingListCreditsViewModel getViewModel() {
        return mViewModel;
    }

}
