/*
 * Declares the typed handle for the certificates details layout. It exposes the views for two
 * parallel certificate cards, attendance and completion, each with a badge, title, generated-on
 * label, download button and container. It also exposes an attachments list, a header, a no-data
 * layout and a separator. It holds three bindable inputs (fragment, hide-course-button flag,
 * learning activity) whose setters are left to a concrete subclass, and callers create instances
 * through inflate.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearningActivity;
import com.zaltato.lmslib.ui.activities.LearningActivityDetailsCertificatesFragment;
import com.zaltato.lmslib.ui.activities.LearningActivityHeaderView;

public abstract class LearningActivityDetailsCertificatesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  @NonNull
  public final ImageView attendanceCertificateBadge;

  @NonNull
  public final ImageButton attendanceCertificateDownloadButton;

  @NonNull
  public final TextView attendanceCertificateGeneratedOnLabel;

  @NonNull
  public final RelativeLayout attendanceCertificateLayout;

  @NonNull
  public final TextView attendanceCertificateTitleLabel;

  @NonNull
  public final ImageView completionCertificateBadge;

  @NonNull
  public final ImageButton completionCertificateDownloadButton;

  @NonNull
  public final TextView completionCertificateGeneratedOnLabel;

  @NonNull
  public final RelativeLayout completionCertificateLayout;

  @NonNull
  public final TextView completionCertificateTitleLabel;

  /**
   * Unlike in the attendance binding, the header is a public field here, so callers can reach it
   * directly.
   */
  @NonNull
  public final LearningActivityHeaderView headerLayout;

  @NonNull
  public final LinearLayout noDataLayout;

  /**
   * Typed as a plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View separator;

  @Bindable
  protected LearningActivityDetailsCertificatesFragment mFragment;

  /**
   * Boxed, so an unset value (null) can be told apart from false.
   */
  @Bindable
  protected Boolean mHideCourseButton;

  @Bindable
  protected LearningActivity mLearningActivity;

  /**
   * The arguments are in alphabetical order by view name, not by position in the layout. A
   * subclass must pass views in exactly this order: several parameters share a type, so a swapped
   * pair would still compile and bind the wrong view.
   */
  public LearningActivityDetailsCertificatesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView attachmentsRecyclerView,
      ImageView attendanceCertificateBadge, ImageButton attendanceCertificateDownloadButton,
      TextView attendanceCertificateGeneratedOnLabel,
      RelativeLayout attendanceCertificateLayout, TextView attendanceCertificateTitleLabel,
      ImageView completionCertificateBadge, ImageButton completionCertificateDownloadButton,
      TextView completionCertificateGeneratedOnLabel,
      RelativeLayout completionCertificateLayout, TextView completionCertificateTitleLabel,
      LearningActivityHeaderView headerLayout, LinearLayout noDataLayout,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.attendanceCertificateBadge = attendanceCertificateBadge;
    this.attendanceCertificateDownloadButton = attendanceCertificateDownloadButton;
    this.attendanceCertificateGeneratedOnLabel = attendanceCertificateGeneratedOnLabel;
    this.attendanceCertificateLayout = attendanceCertificateLayout;
    this.attendanceCertificateTitleLabel = attendanceCertificateTitleLabel;
    this.completionCertificateBadge = completionCertificateBadge;
    this.completionCertificateDownloadButton = completionCertificateDownloadButton;
    this.completionCertificateGeneratedOnLabel = completionCertificateGeneratedOnLabel;
    this.completionCertificateLayout = completionCertificateLayout;
    this.completionCertificateTitleLabel = completionCertificateTitleLabel;
    this.headerLayout = headerLayout;
    this.noDataLayout = noDataLayout;
    this.separator = separator;
  }

  /**
   * Abstract, so the subclass decides whether setting an input marks views for rebinding. Each
   * getter below returns the field as last stored.
   */
  public abstract void setFragment(
      @Nullable LearningActivityDetailsCertificatesFragment fragment);

  @Nullable
  public LearningActivityDetailsCertificatesFragment getFragment() {
    return mFragment;
  }

  public abstract void setHideCourseButton(@Nullable Boolean hideCourseButton);

  @Nullable
  public Boolean getHideCourseButton() {
    return mHideCourseButton;
  }

  public abstract void setLearningActivity(@Nullable LearningActivity learningActivity);

  @Nullable
  public LearningActivity getLearningActivity() {
    return mLearningActivity;
  }

  @NonNull
  public static LearningActivityDetailsCertificatesFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearningActivityDetailsCertificatesFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view. The cast expects the binding made for this layout to extend this class.
    return (LearningActivityDetailsCertificatesFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_learning_activity_details_certificates, null, false, component);
  }
}
