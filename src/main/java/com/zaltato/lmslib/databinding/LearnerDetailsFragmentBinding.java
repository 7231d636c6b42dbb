/*
 * Declares the typed handle for the learner details screen layout. It exposes ten views by name
 * and three bindable variables: the hosting fragment, the learner's profile details and the
 * learners view model. The setters are abstract and are implemented by a subclass that tracks
 * changes and rebinds. The getters return the last value set, or null before any set.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearnerProfileDetails;
import com.zaltato.lmslib.ui.activities.LearnerDetailsFragment;
import com.zaltato.lmslib.ui.activities.LearnersViewModel;
import com.zaltato.lmslib.ui.activities.LearningSummaryView;

public abstract class LearnerDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageButton disclosureIndicatorButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LearningSummaryView learningSummaryView;

  @NonNull
  public final GridLayout managerActionsLayout;

  @NonNull
  public final RelativeLayout teamLayout;

  @NonNull
  public final RecyclerView teamMembersRecyclerView;

  @NonNull
  public final RelativeLayout trackLearningLayout;

  @NonNull
  public final ImageButton trainingSummaryCalendarButton;

  @NonNull
  public final LinearLayout trainingSummaryLayout;

  /**
   * The concrete binding reads this at click time to route each navigation action.
   */
  @Bindable
  protected LearnerDetailsFragment mFragment;

  /**
   * Source of the avatar URL and of the name, department and position texts.
   */
  @Bindable
  protected LearnerProfileDetails mLearnerProfileDetails;

  /**
   * Supplies the selected-learning-year LiveData that the concrete binding observes to build the
   * year label.
   */
  @Bindable
  protected LearnersViewModel mViewModel;

  /**
   * The views arrive already looked up, so these final public fields stay fixed for the binding's
   * lifetime.
   */
  public LearnerDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage, ImageButton disclosureIndicatorButton,
      LinearLayout headerLayout, LearningSummaryView learningSummaryView,
      GridLayout managerActionsLayout, RelativeLayout teamLayout, RecyclerView teamMembersRecyclerView,
      RelativeLayout trackLearningLayout, ImageButton trainingSummaryCalendarButton,
      LinearLayout trainingSummaryLayout) {
    // _localFieldCount is the number of observable slots a subclass may register; the
    // implementation passes 1, for the selected-year LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.disclosureIndicatorButton = disclosureIndicatorButton;
    this.headerLayout = headerLayout;
    this.learningSummaryView = learningSummaryView;
    this.managerActionsLayout = managerActionsLayout;
    this.teamLayout = teamLayout;
    this.teamMembersRecyclerView = teamMembersRecyclerView;
    this.trackLearningLayout = trackLearningLayout;
    this.trainingSummaryCalendarButton = trainingSummaryCalendarButton;
    this.trainingSummaryLayout = trainingSummaryLayout;
  }

  public abstract void setFragment(@Nullable LearnerDetailsFragment fragment);

  @Nullable
  public LearnerDetailsFragment getFragment() {
    return mFragment;
  }

  public abstract void setLearnerProfileDetails(@Nullable LearnerProfileDetails learnerProfileDetails);

  @Nullable
  public LearnerProfileDetails getLearnerProfileDetails() {
    return mLearnerProfileDetails;
  }

  /**
   * Abstract so the implementation can flag the view model change and re-register its LiveData on
   * the next pass.
   */
  public abstract void setViewModel(@Nullable LearnersViewModel viewModel);

  @Nullable
  public LearnersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LearnerDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearnerDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and attachToRoot false, so it comes back detached for
    // the caller to place.
    return ((LearnerDetailsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_learner_details, null, false, component));
  }
}
