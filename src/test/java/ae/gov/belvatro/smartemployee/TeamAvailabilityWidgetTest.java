/*
 * Checks that the team availability widget picks a manager, employee or logged-out view from the
 * stored HAS_TEAM_AVAILABILITY value. For a manager, it also checks the counts, the progress bar
 * and a formatted last-update line, all built from stored strings. Each test commits its values as
 * strings through WidgetHost.data, then places a new widget and reads its view. Taps are checked
 * through the activity intent they start.
 */
package ae.gov.belvatro.smartemployee;

import static ae.gov.belvatro.smartemployee.WidgetHost.data;
import static ae.gov.belvatro.smartemployee.WidgetHost.place;
import static ae.gov.belvatro.smartemployee.WidgetHost.tap;
import static ae.gov.belvatro.smartemployee.WidgetHost.text;
import static ae.gov.belvatro.smartemployee.WidgetHost.view;
import static ae.gov.belvatro.smartemployee.WidgetHost.visibility;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TeamAvailabilityWidgetTest {
    /**
     * Every call places a new widget, so it reflects whatever data was committed just before.
     */
    private static View team() { return view(place(TeamAvailabilityWidget.class, R.layout.team_availability_widget)); }

    @Test
    public void aManagerSeesTheCountsProgressAndLastUpdate() {
        // Every count holds a "0" digit: the logged-out test must compare, not look for "0" inside "10".
        data().putString("HAS_TEAM_AVAILABILITY", "true").putString("EMP_IN_OFFICE", "10").putString("EMP_WORK_REMOTE", "0")
            .putString("EMP_ABS_NO_REASON", "0").putString("ON_LEAVE", "10").putString("PUNCH_NOT_REQUIRED", "0")
            .putString("HOLIDAY", "0").putString("OFF_SHIFT", "20").putString("OUT_OF_SHIFT", "0")
            .putString("TOTAL", "20").putString("AVAILABLE", "10").putString("Date", "2024-03-05 14:30:00.123456").commit();
        View widget = team();

        assertEquals(View.VISIBLE, visibility(widget, R.id.manager_view));
        assertEquals(View.GONE, visibility(widget, R.id.logged_out_view));
        assertEquals("10", text(widget, R.id.in_office_count));
        assertEquals("30", text(widget, R.id.others_count));     // on leave + no punch + holiday + off shift + out of shift
        assertEquals("10", text(widget, R.id.available_count));
        // The total carries a leading slash: with AVAILABLE 10 and TOTAL 20, the two views read 10
        // and /20.
        assertEquals("/20", text(widget, R.id.total_count));
        ProgressBar progress = widget.findViewById(R.id.progress_bar);
        // The bar's maximum comes from TOTAL (20) and its progress from AVAILABLE (10), so it is
        // drawn half full.
        assertEquals(20, progress.getMax());
        assertEquals(10, progress.getProgress());
        // The stored timestamp with microseconds is shown as day, short month name, year and
        // 24-hour time, dropping the seconds and the fraction.
        assertEquals("Last updated 05 Mar 2024 | 14:30", text(widget, R.id.last_updated));
        // A tap anywhere on the manager view starts the team availability deep link.
        assertEquals("smartemployeeQA://success/teamAvailability", tap(widget, R.id.manager_view).getDataString());
    }

    @Test
    public void withoutATeamTheEmployeeViewAndWithoutDataTheLoggedOutView() {
        // The string false selects the employee view, while a cleared store (below) selects the
        // logged-out view, so an absent key and false are handled differently.
        data().putString("HAS_TEAM_AVAILABILITY", "false").commit();
        View employee = team();
        assertEquals(View.VISIBLE, visibility(employee, R.id.employee_view));
        assertEquals(View.GONE, visibility(employee, R.id.manager_view));

        // clear removes every key, HAS_TEAM_AVAILABILITY included, before the next widget is
        // placed.
        data().clear().commit();
        View loggedOut = team();
        assertEquals(View.VISIBLE, visibility(loggedOut, R.id.logged_out_view));
        assertEquals(View.GONE, visibility(loggedOut, R.id.manager_view));
        // The logged-out tap starts MainActivity as an explicit component rather than through a
        // deep link.
        assertEquals(MainActivity.class.getName(), tap(loggedOut, R.id.logged_out_view).getComponent().getClassName());
    }
}
