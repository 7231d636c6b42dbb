/*
 * Checks through Robolectric that the attendance widget shows one of four views chosen by the
 * stored name and two flags, greets by the local hour, and turns button taps into deep-link
 * intents. Each case writes the widget data with WidgetHost.data, places a fresh widget and reads
 * its view. atLocalHour moves the default time zone, and restoreTimeZone resets it after every
 * test.
 */
package ae.gov.belvatro.smartemployee;

import static ae.gov.belvatro.smartemployee.WidgetHost.atLocalHour;
import static ae.gov.belvatro.smartemployee.WidgetHost.data;
import static ae.gov.belvatro.smartemployee.WidgetHost.place;
import static ae.gov.belvatro.smartemployee.WidgetHost.tap;
import static ae.gov.belvatro.smartemployee.WidgetHost.text;
import static ae.gov.belvatro.smartemployee.WidgetHost.view;
import static ae.gov.belvatro.smartemployee.WidgetHost.visibility;
import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmartAttendanceWidgetTest {
    /**
     * Runs after every test so that a zone moved by atLocalHour does not carry into the next test.
     * Passing null to TimeZone.setDefault goes back to the system zone.
     */
    @After
    public void restoreTimeZone() { TimeZone.setDefault(null); }

    private static View attendance(String name, boolean enabled, boolean twoButtons) {
        // commit writes before it returns, so the values are in place when place creates the
        // widget just after.
        data().putString("name", name).putBoolean("isEnabled", enabled).putBoolean("isTwoButtons", twoButtons).commit();
        return view(place(SmartAttendanceWidget.class, R.layout.smart_attendance_widget));
    }

    private static int shown(View widget) {
        // Checks the four views in this fixed order and returns the id of the first visible one,
        // or 0 when none is visible. If several were visible, only the first would be reported.
        for (int id : new int[] {R.id.logged_out_view, R.id.not_applicable_view, R.id.single_punch_view, R.id.two_button_view})
            if (visibility(widget, id) == View.VISIBLE) return id;
        return 0;
    }

    @Test
    public void theStoredNameAndFlagsPickOneViewWithItsDeepLinks() {
        // An empty name picks the logged-out view even with both flags on. A name with isEnabled
        // false picks the not-applicable view even though isTwoButtons is true.
        assertEquals(R.id.logged_out_view, shown(attendance("", true, true)));
        assertEquals(R.id.not_applicable_view, shown(attendance("Sara", false, true)));

        // The hour is set before the widget is placed, since the greeting is read from the view
        // built at placement.
        atLocalHour(8);
        View single = attendance("Sara", true, false);
        assertEquals(R.id.single_punch_view, shown(single));
        assertEquals("Good Morning Sara", text(single, R.id.greeting));
        // tap returns the next started activity intent, and its data string is the deep link bound
        // to that button.
        assertEquals("smartemployeeQA://success/punch", tap(single, R.id.punch_button).getDataString());

        View two = attendance("Sara", true, true);
        assertEquals(R.id.two_button_view, shown(two));
        assertEquals("Good Morning Sara", text(two, R.id.greeting_two_button));
        assertEquals("smartemployeeQA://success/punchin", tap(two, R.id.punch_in_button).getDataString());
        assertEquals("smartemployeeQA://success/punchout", tap(two, R.id.punch_out_button).getDataString());
    }

    @Test
    public void theGreetingFollowsTheHour() {
        // Hour 14 gives the afternoon greeting and hour 2 the evening one, so hours before the
        // morning range still count as evening.
        atLocalHour(14);
        assertEquals("Good Afternoon Sara", text(attendance("Sara", true, false), R.id.greeting));
        atLocalHour(2);
        assertEquals("Good Evening Sara", text(attendance("Sara", true, false), R.id.greeting));
    }
}
