/*
 * Holds typed references to all thirty views of a prayer-times widget layout. There are three
 * RelativeLayouts, prayerTimingsView, loggedOutView and notApplicableView, with matching title
 * texts prayerTimings, prayerTimingsLoggedOut and prayerTimingsNotApplicable. There is also a
 * next-prayer row with an icon, a name, a countdown and a location text, and five label and time
 * TextView pairs, one per prayer. Every field is final and is set once by the private constructor.
 * getRoot returns rootView, which is a separate field from widgetContainer.
 */
package ae.gov.belvatro.smartemployee.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PrayerTimesWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView divider;

  /**
   * dividerLoggedOut is a separate ImageView from divider, so changing one divider leaves the
   * other as it was.
   */
  @NonNull
  public final ImageView dividerLoggedOut;

  @NonNull
  public final TextView doesNotApply;

  @NonNull
  public final ImageView ivNextPrayerIcon;

  /**
   * layoutPrayerTimes and nextPrayer are both LinearLayouts. Only their names tell the full list
   * of times apart from the next-prayer row.
   */
  @NonNull
  public final LinearLayout layoutPrayerTimes;

  @NonNull
  public final RelativeLayout loggedOutView;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final LinearLayout nextPrayer;

  @NonNull
  public final RelativeLayout notApplicableView;

  @NonNull
  public final TextView pleaseLogin;

  @NonNull
  public final TextView prayerTimings;

  @NonNull
  public final TextView prayerTimingsLoggedOut;

  @NonNull
  public final TextView prayerTimingsNotApplicable;

  @NonNull
  public final RelativeLayout prayerTimingsView;

  /**
   * Label and time fields come in pairs named tvXLabel and tvXTime. Updating a prayer means
   * setting both fields of its pair.
   */
  @NonNull
  public final TextView tvAsrLabel;

  @NonNull
  public final TextView tvAsrTime;

  /**
   * tvCountDown falls alphabetically between the Asr and Dhuhr pairs. Constructor arguments follow
   * name order, not grouping, so it is the nineteenth argument.
   */
  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDhuhrLabel;

  @NonNull
  public final TextView tvDhuhrTime;

  @NonNull
  public final TextView tvFajrLabel;

  @NonNull
  public final TextView tvFajrTime;

  @NonNull
  public final TextView tvIshaLabel;

  @NonNull
  public final TextView tvIshaTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMaghribLabel;

  @NonNull
  public final TextView tvMaghribTime;

  @NonNull
  public final TextView tvNextPrayer;

  @NonNull
  public final RelativeLayout widgetContainer;

  /**
   * The five prayer pairs arrive in alphabetical order (Asr, Dhuhr, Fajr, Isha, Maghrib), not in
   * daily order. Callers passing views by position must follow this order.
   */
  private PrayerTimesWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
      @NonNull ImageView divider, @NonNull ImageView dividerLoggedOut,
      @NonNull TextView doesNotApply, @NonNull ImageView ivNextPrayerIcon,
      @NonNull LinearLayout layoutPrayerTimes, @NonNull RelativeLayout loggedOutView,
      @NonNull TextView loginButton, @NonNull LinearLayout nextPrayer,
      @NonNull RelativeLayout notApplicableView, @NonNull TextView pleaseLogin,
      @NonNull TextView prayerTimings, @NonNull TextView prayerTimingsLoggedOut,
      @NonNull TextView prayerTimingsNotApplicable, @NonNull RelativeLayout prayerTimingsView,
      @NonNull TextView tvAsrLabel, @NonNull TextView tvAsrTime, @NonNull TextView tvCountDown,
      @NonNull TextView tvDhuhrLabel, @NonNull TextView tvDhuhrTime,
      @NonNull TextView tvFajrLabel, @NonNull TextView tvFajrTime, @NonNull TextView tvIshaLabel,
      @NonNull TextView tvIshaTime, @NonNull TextView tvLocation, @NonNull TextView tvMaghribLabel,
      @NonNull TextView tvMaghribTime, @NonNull TextView tvNextPrayer,
      @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.divider = divider;
    this.dividerLoggedOut = dividerLoggedOut;
    this.doesNotApply = doesNotApply;
    this.ivNextPrayerIcon = ivNextPrayerIcon;
    this.layoutPrayerTimes = layoutPrayerTimes;
    this.loggedOutView = loggedOutView;
    this.loginButton = loginButton;
    this.nextPrayer = nextPrayer;
    this.notApplicableView = notApplicableView;
    this.pleaseLogin = pleaseLogin;
    this.prayerTimings = prayerTimings;
    this.prayerTimingsLoggedOut = prayerTimingsLoggedOut;
    this.prayerTimingsNotApplicable = prayerTimingsNotApplicable;
    this.prayerTimingsView = prayerTimingsView;
    this.tvAsrLabel = tvAsrLabel;
    this.tvAsrTime = tvAsrTime;
    this.tvCountDown = tvCountDown;
    this.tvDhuhrLabel = tvDhuhrLabel;
    this.tvDhuhrTime = tvDhuhrTime;
    this.tvFajrLabel = tvFajrLabel;
    this.tvFajrTime = tvFajrTime;
    this.tvIshaLabel = tvIshaLabel;
    this.tvIshaTime = tvIshaTime;
    this.tvLocation = tvLocation;
    this.tvMaghribLabel = tvMaghribLabel;
    this.tvMaghribTime = tvMaghribTime;
    this.tvNextPrayer = tvNextPrayer;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns rootView, the first constructor argument, rather than widgetContainer, even though
    // both are RelativeLayouts.
    return rootView;
  }
}
