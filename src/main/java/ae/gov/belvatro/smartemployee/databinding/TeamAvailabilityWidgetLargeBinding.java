/*
 * Holds the views of a larger team availability panel with a RelativeLayout root. It shares most
 * fields with TeamAvailabilityWidgetBinding but has no others trio. Instead it adds holiday,
 * offDay, onLeave and outOfShift count and label texts, a noPunchReqCount text, a bgAppIcon image,
 * and two LinearLayouts named extra1 and extra2. The two classes have no common supertype besides
 * ViewBinding, so code filling either panel must address each class's fields separately. Every
 * reference is assigned once in the private constructor and read through public final fields.
 */
package ae.gov.belvatro.smartemployee.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TeamAvailabilityWidgetLargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * A second ImageView, separate from appIcon, so setting a drawable on one leaves the other
   * unchanged.
   */
  @NonNull
  public final ImageView bgAppIcon;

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
  public final LinearLayout extra1;

  @NonNull
  public final LinearLayout extra2;

  @NonNull
  public final LinearLayout firstLine;

  /**
   * The holiday, offDay and outOfShift pairs have no LinearLayout field of their own, unlike
   * inOffice, remotely, absent and onLeave. Hiding one of those categories through this binding
   * therefore means acting on its two TextViews.
   */
  @NonNull
  public final TextView holidayCount;

  @NonNull
  public final TextView holidayLabel;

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

  /**
   * Unlike the other counts, this one has no matching label field beside it.
   */
  @NonNull
  public final TextView noPunchReqCount;

  @NonNull
  public final TextView notApplicable;

  @NonNull
  public final TextView offDayCount;

  @NonNull
  public final TextView offDayLabel;

  @NonNull
  public final TextView onLeaveCount;

  @NonNull
  public final TextView onLeaveLabel;

  @NonNull
  public final LinearLayout onLeaveLayout;

  @NonNull
  public final TextView outOfShiftCount;

  @NonNull
  public final TextView outOfShiftLabel;

  @NonNull
  public final TextView pleaseLogin;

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
   * Takes 42 view arguments after rootView, in the same order as the field declarations. A new
   * field must be added to the declarations, this parameter list and the assignments below in
   * matching positions, because same-typed arguments in the wrong slot still compile.
   */
  private TeamAvailabilityWidgetLargeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView absentCount, @NonNull TextView absentLabel,
      @NonNull LinearLayout absentLayout, @NonNull ImageView appIcon,
      @NonNull TextView availabilityLoggedOut, @NonNull TextView availableCount,
      @NonNull ImageView bgAppIcon, @NonNull TextView bottomText, @NonNull LinearLayout counts,
      @NonNull ImageView divider, @NonNull ImageView dividerLoggedOut,
      @NonNull TextView doesNotApply, @NonNull RelativeLayout employeeView,
      @NonNull LinearLayout extra1, @NonNull LinearLayout extra2, @NonNull LinearLayout firstLine,
      @NonNull TextView holidayCount, @NonNull TextView holidayLabel,
      @NonNull TextView inOfficeCount, @NonNull TextView inOfficeLabel,
      @NonNull LinearLayout inOfficeLayout, @NonNull TextView lastUpdated,
      @NonNull RelativeLayout loggedOutView, @NonNull TextView loginButton,
      @NonNull RelativeLayout managerView, @NonNull TextView noPunchReqCount,
      @NonNull TextView notApplicable, @NonNull TextView offDayCount,
      @NonNull TextView offDayLabel, @NonNull TextView onLeaveCount,
      @NonNull TextView onLeaveLabel, @NonNull LinearLayout onLeaveLayout,
      @NonNull TextView outOfShiftCount, @NonNull TextView outOfShiftLabel,
      @NonNull TextView pleaseLogin, @NonNull ProgressBar progressBar,
      @NonNull TextView remotelyCount, @NonNull TextView remotelyLabel,
      @NonNull LinearLayout remotelyLayout, @NonNull LinearLayout secondLine,
      @NonNull TextView title, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.absentCount = absentCount;
    this.absentLabel = absentLabel;
    this.absentLayout = absentLayout;
    this.appIcon = appIcon;
    this.availabilityLoggedOut = availabilityLoggedOut;
    this.availableCount = availableCount;
    this.bgAppIcon = bgAppIcon;
    this.bottomText = bottomText;
    this.counts = counts;
    this.divider = divider;
    this.dividerLoggedOut = dividerLoggedOut;
    this.doesNotApply = doesNotApply;
    this.employeeView = employeeView;
    this.extra1 = extra1;
    this.extra2 = extra2;
    this.firstLine = firstLine;
    this.holidayCount = holidayCount;
    this.holidayLabel = holidayLabel;
    this.inOfficeCount = inOfficeCount;
    this.inOfficeLabel = inOfficeLabel;
    this.inOfficeLayout = inOfficeLayout;
    this.lastUpdated = lastUpdated;
    this.loggedOutView = loggedOutView;
    this.loginButton = loginButton;
    this.managerView = managerView;
    this.noPunchReqCount = noPunchReqCount;
    this.notApplicable = notApplicable;
    this.offDayCount = offDayCount;
    this.offDayLabel = offDayLabel;
    this.onLeaveCount = onLeaveCount;
    this.onLeaveLabel = onLeaveLabel;
    this.onLeaveLayout = onLeaveLayout;
    this.outOfShiftCount = outOfShiftCount;
    this.outOfShiftLabel = outOfShiftLabel;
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
   * Returns rootView typed as RelativeLayout. It is a different reference field from managerView,
   * employeeView and loggedOutView.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

}
