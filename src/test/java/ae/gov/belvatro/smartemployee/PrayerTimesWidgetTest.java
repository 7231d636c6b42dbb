/*
 * Robolectric tests for PrayerTimesWidget. Each test fixes the hour with atLocalHour and stores
 * the login flag and a JSON list of daily schedules under "dailyPrayers". It then places the
 * widget and checks its texts, colours, next-prayer icon and the alarm scheduled in the shadow
 * AlarmManager. Schedules are dated from the current day, so today's and tomorrow's entries line
 * up with the clock. The tests cover the next prayer within the day and past Isha, a prayer name
 * from the data, the logged-out and empty cases, and one alarm refreshing two placed widgets.
 */
package ae.gov.belvatro.smartemployee;

import static ae.gov.belvatro.smartemployee.WidgetHost.app;
import static ae.gov.belvatro.smartemployee.WidgetHost.atLocalHour;
import static ae.gov.belvatro.smartemployee.WidgetHost.data;
import static ae.gov.belvatro.smartemployee.WidgetHost.place;
import static ae.gov.belvatro.smartemployee.WidgetHost.text;
import static ae.gov.belvatro.smartemployee.WidgetHost.view;
import static ae.gov.belvatro.smartemployee.WidgetHost.visibility;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.belvatro.smartemployee.prayertimes.PrayerTimesWidget;

import android.Manifest;
import android.app.AlarmManager;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesWidgetTest {
    @After
    public void restoreTimeZone() { TimeZone.setDefault(null); }

    private static String day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, fromToday);
        // Locale.US keeps the date in ASCII digits, e.g. 2 days from the current day formatted as
        // yyyy-MM-dd.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    private static String schedule(int fromToday, String fajr) {
        // Only Fajr varies; Dhuhr 12:10, Asr 15:30, Maghrib 18:15 and Isha 19:40 are the same for
        // every day.
        return "{\"gregorian\":\"" + day(fromToday) + "\",\"prayers\":[{\"name\":\"Fajr\",\"time\":\"" + fajr + "\"},{\"name\":\"Dhuhr\",\"time\":\"12:10\"},"
            + "{\"name\":\"Asr\",\"time\":\"15:30\"},{\"name\":\"Maghrib\",\"time\":\"18:15\"},{\"name\":\"Isha\",\"time\":\"19:40\"}]}";
    }

    /**
     * Epoch milliseconds of hour:minute, seconds and millis zeroed, on the day fromToday days
     * away; todayAt(1, 5, 6) is 05:06 the next day.
     */
    private static long todayAt(int fromToday, int hour, int minute) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_YEAR, fromToday);
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        return at.getTimeInMillis();
    }

    private static ShadowAlarmManager alarms() { return shadowOf(app().getSystemService(AlarmManager.class)); }

    private static int prayerWidget() { return place(PrayerTimesWidget.class, R.layout.prayer_times_widget); }

    @Test
    public void todaysTimesWithTheNextPrayerHighlightedAndTheAlarmSetForIt() throws Exception {
        atLocalHour(13);
        data().putBoolean("isLoggedIn", true).putString("dailyPrayers", "[" + schedule(0, "5:07") + "," + schedule(1, "05:06") + "]").commit();
        View widget = view(prayerWidget());

        assertEquals(View.VISIBLE, visibility(widget, R.id.prayer_timings_view));
        // Fajr stored as "5:07" is shown padded as "05:07".
        assertEquals("05:07", text(widget, R.id.tv_fajr_time));
        assertEquals("Isha", text(widget, R.id.tv_isha_label));
        // Dhuhr has passed at 13 o'clock and is grey, while Asr, the next prayer, is green.
        assertEquals(app().getColor(R.color.dark_grey), ((TextView) widget.findViewById(R.id.tv_dhuhr_time)).getCurrentTextColor());
        assertEquals(app().getColor(R.color.progress_green), ((TextView) widget.findViewById(R.id.tv_asr_time)).getCurrentTextColor());
        assertEquals("Asr in", text(widget, R.id.tv_next_prayer));
        // From a time in the 13th hour, Asr at 15:30 is between 1:30 and 2:30 away, so the
        // countdown reads 01 or 02 hours.
        assertTrue(text(widget, R.id.tv_count_down).matches("0[12]:[0-5][0-9]"));
        assertEquals(R.drawable.ic_asr, shadowOf(((ImageView) widget.findViewById(R.id.iv_next_prayer_icon)).getDrawable()).getCreatedFromResId());
        // The exact alarm is set for the next prayer, today at 15:30.
        assertEquals(todayAt(0, 15, 30), alarms().peekNextScheduledAlarm().getTriggerAtMs());
        // Android 14 denies SCHEDULE_EXACT_ALARM on a new install; USE_EXACT_ALARM is granted to a target of 34.
        assertTrue(Arrays.asList(app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS)
            .requestedPermissions).contains(Manifest.permission.USE_EXACT_ALARM));
    }

    @Test
    public void afterIshaTomorrowsFajrIsNext() {
        atLocalHour(22);
        data().putBoolean("isLoggedIn", true).putString("dailyPrayers", "[" + schedule(0, "05:07") + "," + schedule(1, "05:06") + "]").commit();
        View widget = view(prayerWidget());

        assertEquals("Fajr in", text(widget, R.id.tv_next_prayer));
        // From the 22nd hour, tomorrow's Fajr at 05:06 is between 6:06 and 7:06 away.
        assertTrue(text(widget, R.id.tv_count_down).matches("0[67]:[0-5][0-9]"));
        // The alarm uses the next day's own Fajr time, 05:06, not today's 05:07.
        assertEquals(todayAt(1, 5, 6), alarms().peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void aNextPrayerWithoutANameOfItsOwnShowsTheNameItCameWith() {
        atLocalHour(13);
        // A Sunrise entry at 14:00 is inserted before Asr, so at 13 o'clock it comes next.
        data().putBoolean("isLoggedIn", true).putString("dailyPrayers", "[" + schedule(0, "05:07").replace("{\"name\":\"Asr\"", "{\"name\":\"Sunrise\",\"time\":\"14:00\"},{\"name\":\"Asr\"") + "]").commit();

        assertEquals("Sunrise in", text(view(prayerWidget()), R.id.tv_next_prayer));
    }

    @Test
    public void loggedOutAndNoPrayersShowTheirViewsAndSetNoAlarm() {
        // isLoggedIn is not set, so the data is ignored and the logged-out view shows.
        data().putString("dailyPrayers", "[" + schedule(0, "05:07") + "]").commit();
        assertEquals(View.VISIBLE, visibility(view(prayerWidget()), R.id.logged_out_view));

        // Logged in with an empty list: the not-applicable view replaces the timings, and no alarm
        // is set.
        data().putBoolean("isLoggedIn", true).putString("dailyPrayers", "").commit();
        View notApplicable = view(prayerWidget());
        assertEquals(View.VISIBLE, visibility(notApplicable, R.id.not_applicable_view));
        assertEquals(View.GONE, visibility(notApplicable, R.id.prayer_timings_view));
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void theAlarmRefreshesEveryPlacedPrayerWidget() {
        atLocalHour(13);
        data().putBoolean("isLoggedIn", true).putString("dailyPrayers", "[" + schedule(0, "05:07") + "]").commit();
        // The first widget is placed while logged in, the second while logged out, and then the
        // login flag is set again.
        int first = prayerWidget();
        data().putBoolean("isLoggedIn", false).commit();
        int second = prayerWidget();
        data().putBoolean("isLoggedIn", true).commit();

        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        // Running the main looper delivers the alarm's broadcast before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Both widgets show the timings, including the one placed while logged out.
        assertEquals(View.VISIBLE, visibility(view(first), R.id.prayer_timings_view));
        assertEquals(View.VISIBLE, visibility(view(second), R.id.prayer_timings_view));
    }
}
