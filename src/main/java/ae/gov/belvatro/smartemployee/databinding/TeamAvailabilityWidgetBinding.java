/*
 * Holds the views of a team availability panel with a RelativeLayout root. Count and label
 * TextViews come in named pairs (inOffice, remotely, absent, others), each with a LinearLayout of
 * the same prefix, alongside the firstLine, secondLine and counts layouts. Separate
 * RelativeLayouts are held for the manager, employee and logged-out content, and a ProgressBar and
 * standalone texts such as title, totalCount, availableCount, lastUpdated and bottomText complete
 * the set. References are fixed in the private constructor and read through public final fields.
 */
package ae.gov.belvatro.smartemployee.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TeamAvailabilityWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * absentCount, absentLabel and absentLayout form one trio. inOffice, remotely and others follow
   * the same Count/Label/Layout pattern, so adding a category means adding three fields, three
   * constructor parameters and three assignments.
   */
  @NonNull
  public final TextView absentCount;

  @NonNull
  public final TextView absentLabel;

  @NonNull
  public final LinearLayout absentLayout;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView availabilityLoggedOut;

  @NonNull
  public final TextView availableCount;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final LinearLayout counts;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ImageView dividerLoggedOut;

  @NonNull
  public final TextView doesNotApply;

  @NonNull
  public final RelativeLayout employeeView;

  @NonNull
  public final LinearLayout firstLine;

  @NonNull
  public final TextView inOfficeCount;

  @NonNull
  public final TextView inOfficeLabel;

  @NonNull
  public final LinearLayout inOfficeLayout;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final RelativeLayout loggedOutView;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final RelativeLayout managerView;

  @NonNull
  public final TextView notApplicable;

  @NonNull
  public final TextView othersCount;

  @NonNull
  public final TextView othersLabel;

  @NonNull
  public final LinearLayout othersLayout;

  @NonNull
  public final TextView pleaseLogin;

  /**
   * This is the only ProgressBar in the binding. Because it is typed as the widget class, its
   * progress and indeterminate settings are reachable without a cast.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView remotelyCount;

  @NonNull
  public final TextView remotelyLabel;

  @NonNull
  public final LinearLayout remotelyLayout;

  @NonNull
  public final LinearLayout secondLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalCount;

  /**
   * Takes 32 view arguments after rootView, in the same order as the field declarations. Most
   * share the TextView or LinearLayout type, so an argument in the wrong position compiles and
   * binds the wrong view without any error.
   */
  private TeamAvailabilityWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView absentCount, @NonNull TextView absentLabel,
      @NonNull LinearLayout absentLayout, @NonNull ImageView appIcon,
      @NonNull TextView availabilityLoggedOut, @NonNull TextView availableCount,
      @NonNull TextView bottomText, @NonNull LinearLayout counts, @NonNull ImageView divider,
      @NonNull ImageView dividerLoggedOut, @NonNull TextView doesNotApply,
      @NonNull RelativeLayout employeeView, @NonNull LinearLayout firstLine,
      @NonNull TextView inOfficeCount, @NonNull TextView inOfficeLabel,
      @NonNull LinearLayout inOfficeLayout, @NonNull TextView lastUpdated,
      @NonNull RelativeLayout loggedOutView, @NonNull TextView loginButton,
      @NonNull RelativeLayout managerView, @NonNull TextView notApplicable,
      @NonNull TextView othersCount, @NonNull TextView othersLabel,
      @NonNull LinearLayout othersLayout, @NonNull TextView pleaseLogin,
      @NonNull ProgressBar progressBar, @NonNull TextView remotelyCount,
      @NonNull TextView remotelyLabel, @NonNull LinearLayout remotelyLayout,
      @NonNull LinearLayout secondLine, @NonNull TextView title, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.absentCount = absentCount;
    this.absentLabel = absentLabel;
    this.absentLayout = absentLayout;
    this.appIcon = appIcon;
    this.availabilityLoggedOut = availabilityLoggedOut;
    this.availableCount = availableCount;
    this.bottomText = bottomText;
    this.counts = counts;
    this.divider = divider;
    this.dividerLoggedOut = dividerLoggedOut;
    this.doesNotApply = doesNotApply;
    this.employeeView = employeeView;
    this.firstLine = firstLine;
    this.inOfficeCount = inOfficeCount;
    this.inOfficeLabel = inOfficeLabel;
    this.inOfficeLayout = inOfficeLayout;
    this.lastUpdated = lastUpdated;
    this.loggedOutView = loggedOutView;
    this.loginButton = loginButton;
    this.managerView = managerView;
    this.notApplicable = notApplicable;
    this.othersCount = othersCount;
    this.othersLabel = othersLabel;
    this.othersLayout = othersLayout;
    this.pleaseLogin = pleaseLogin;
    this.progressBar = progressBar;
    this.remotelyCount = remotelyCount;
    this.remotelyLabel = remotelyLabel;
    this.remotelyLayout = remotelyLayout;
    this.secondLine = secondLine;
    this.title = title;
    this.totalCount = totalCount;
  }

  /**
   * Returns rootView typed as RelativeLayout, not View. It is a separate reference from the inner
   * containers managerView, employeeView and loggedOutView.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

}
