/*
 * Declares the binding for the learning summary view. It exposes the disclosure indicator image
 * and its frame, the points RecyclerView and the training summary layout. It holds a
 * LearnerSummary and the owning LearningSummaryView as bindable variables. The inflate overloads
 * build it from the layout, using the default binding component unless one is passed.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearnerSummary;
import com.zaltato.lmslib.ui.activities.LearningSummaryView;

public abstract class LearningSummaryViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView disclosureIndicatorImage;

  @NonNull
  public final FrameLayout disclosureIndicatorLayout;

  @NonNull
  public final RecyclerView pointsRecyclerView;

  @NonNull
  public final LinearLayout trainingSummaryLayout;

  /**
   * Both variables stay null until the subclass setters run; the getters simply return them.
   */
  @Bindable
  protected LearnerSummary mLearningSummary;

  @Bindable
  protected LearningSummaryView mView;

  public LearningSummaryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView disclosureIndicatorImage, FrameLayout disclosureIndicatorLayout,
      RecyclerView pointsRecyclerView, LinearLayout trainingSummaryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disclosureIndicatorImage = disclosureIndicatorImage;
    this.disclosureIndicatorLayout = disclosureIndicatorLayout;
    this.pointsRecyclerView = pointsRecyclerView;
    this.trainingSummaryLayout = trainingSummaryLayout;
  }

  public abstract void setLearningSummary(@Nullable LearnerSummary LearningSummary);

  @Nullable
  public LearnerSummary getLearningSummary() {
    return mLearningSummary;
  }

  public abstract void setView(@Nullable LearningSummaryView View);

  @Nullable
  public LearningSummaryView getView() {
    return mView;
  }

  @NonNull
  public static LearningSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The caller chooses via attachToRoot whether the root view is added to root right away. root
   * may be null when not attaching.
   */
  @NonNull
  public static LearningSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LearningSummaryViewBinding>inflateInternal(inflater, R.layout._lms_view_learning_summary, root, attachToRoot, component);
  }
}
