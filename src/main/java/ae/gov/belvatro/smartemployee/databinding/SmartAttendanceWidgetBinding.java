/*
 * Stores references to the views of an attendance panel whose root is a RelativeLayout. Four
 * RelativeLayout fields (singlePunchView, twoButtonView, loggedOutView, notApplicableView) sit
 * beside views that share their naming: a one-button set with punchButton, a two-button set with
 * punchInButton, punchOutButton and TwoButton-suffixed texts, and LoggedOut and NotApplicable
 * variants of the attendance label and divider. The private constructor assigns every reference
 * once, and each is exposed as a public final field.
 */
package ae.gov.belvatro.smartemployee.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SmartAttendanceWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView attendance;

  @NonNull
  public final TextView attendanceLoggedOut;

  @NonNull
  public final TextView attendanceNotApplicable;

  @NonNull
  public final TextView attendanceTwoButton;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ImageView dividerLoggedOut;

  @NonNull
  public final ImageView dividerTwoButton;

  @NonNull
  public final TextView doesNotApply;

  @NonNull
  public final TextView greeting;

  @NonNull
  public final TextView greetingTwoButton;

  @NonNull
  public final RelativeLayout loggedOutView;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final RelativeLayout notApplicableView;

  @NonNull
  public final TextView pleaseLogin;

  /**
   * punchButton, punchInButton and punchOutButton are three distinct Button references, so text or
   * listeners set on one do not carry over to the others.
   */
  @NonNull
  public final Button punchButton;

  @NonNull
  public final Button punchInButton;

  @NonNull
  public final Button punchOutButton;

  @NonNull
  public final RelativeLayout singlePunchView;

  @NonNull
  public final RelativeLayout twoButtonView;

  /**
   * Parameters follow the same order as the field declarations. Many share the TextView type, so
   * swapping two of them still compiles and silently binds the wrong view.
   */
  private SmartAttendanceWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView attendance, @NonNull TextView attendanceLoggedOut,
      @NonNull TextView attendanceNotApplicable, @NonNull TextView attendanceTwoButton,
      @NonNull ImageView divider, @NonNull ImageView dividerLoggedOut,
      @NonNull ImageView dividerTwoButton, @NonNull TextView doesNotApply,
      @NonNull TextView greeting, @NonNull TextView greetingTwoButton,
      @NonNull RelativeLayout loggedOutView, @NonNull TextView loginButton,
      @NonNull RelativeLayout notApplicableView, @NonNull TextView pleaseLogin,
      @NonNull Button punchButton, @NonNull Button punchInButton, @NonNull Button punchOutButton,
      @NonNull RelativeLayout singlePunchView, @NonNull RelativeLayout twoButtonView) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.attendance = attendance;
    this.attendanceLoggedOut = attendanceLoggedOut;
    this.attendanceNotApplicable = attendanceNotApplicable;
    this.attendanceTwoButton = attendanceTwoButton;
    this.divider = divider;
    this.dividerLoggedOut = dividerLoggedOut;
    this.dividerTwoButton = dividerTwoButton;
    this.doesNotApply = doesNotApply;
    this.greeting = greeting;
    this.greetingTwoButton = greetingTwoButton;
    this.loggedOutView = loggedOutView;
    this.loginButton = loginButton;
    this.notApplicableView = notApplicableView;
    this.pleaseLogin = pleaseLogin;
    this.punchButton = punchButton;
    this.punchInButton = punchInButton;
    this.punchOutButton = punchOutButton;
    this.singlePunchView = singlePunchView;
    this.twoButtonView = twoButtonView;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout. The value is the object passed as
   * rootView, not any of the inner containers.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

}
