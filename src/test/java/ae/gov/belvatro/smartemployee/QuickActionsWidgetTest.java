/*
 * Robolectric tests for QuickActionsWidget. Each test stores the login flag and one boolean flag
 * per quick action through WidgetHost.data, places the widget and checks rows of two buttons for
 * label, text colour, background drawable and the deep link that a tap fires. Further checks cover
 * an APPWIDGET_UPDATE broadcast that re-reads changed flags, a logged-out view that opens
 * MainActivity, and a locale-change broadcast to LanguageChangeReceiver that refreshes two placed
 * widgets.
 */
package ae.gov.belvatro.smartemployee;

import static ae.gov.belvatro.smartemployee.WidgetHost.app;
import static ae.gov.belvatro.smartemployee.WidgetHost.data;
import static ae.gov.belvatro.smartemployee.WidgetHost.place;
import static ae.gov.belvatro.smartemployee.WidgetHost.rows;
import static ae.gov.belvatro.smartemployee.WidgetHost.tap;
import static ae.gov.belvatro.smartemployee.WidgetHost.text;
import static ae.gov.belvatro.smartemployee.WidgetHost.view;
import static ae.gov.belvatro.smartemployee.WidgetHost.visibility;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuickActionsWidgetTest {
    private static int quickActions() { return place(QuickActionsWidget.class, R.layout.quick_actions_widgets); }

    @Test
    public void enabledActionsShowTwoARowWithTheirLabelsColoursAndDeepLinksAndFollowChangedFlags() throws Exception {
        // Three actions are enabled and delegation is off, so two rows of two appear, the second
        // half full.
        data().putBoolean("isLoggedIn", true).putBoolean("applyForLeave", true).putBoolean("workRemotely", true)
            .putBoolean("updateProfile", true).putBoolean("delegation", false).commit();
        int id = quickActions();
        View widget = view(id);
        assertEquals(View.VISIBLE, visibility(widget, R.id.button_list));
        assertEquals(View.GONE, visibility(widget, R.id.logged_out_view));

        List<View> rows = rows(widget, R.id.button_list);
        assertEquals(2, rows.size());
        View first = rows.get(0), second = rows.get(1);
        // The row order is the widget's own: Apply for Leave, Update Profile, Work Remotely.
        assertEquals("Apply for Leave", text(first, R.id.button1));
        assertEquals(app().getColor(R.color.dark_purple), ((TextView) first.findViewById(R.id.button1)).getCurrentTextColor());
        assertEquals(R.drawable.button_round_border_purple, shadowOf(((ImageView) first.findViewById(R.id.button1_bg)).getDrawable()).getCreatedFromResId());
        assertEquals("Update Profile", text(first, R.id.button2));
        assertEquals("Work Remotely", text(second, R.id.button1));
        // The border belongs to the action, not the slot: button1 is purple for leave and orange
        // for working remotely.
        assertEquals(R.drawable.button_round_border_orange, shadowOf(((ImageView) second.findViewById(R.id.button1_bg)).getDrawable()).getCreatedFromResId());
        // Unlike the favorites widget, an unused slot here is GONE.
        assertEquals(View.GONE, visibility(second, R.id.button2));

        assertEquals("smartEmployeeQA://success/applyforleave", tap(first, R.id.button1).getDataString());
        assertEquals("smartEmployeeQA://success/updateprofile", tap(first, R.id.button2).getDataString());
        assertEquals("smartEmployeeQA://success/workremotely", tap(second, R.id.button1).getDataString());

        // The Dart side saves other flags and home_widget's update broadcast reaches the provider.
        data().putBoolean("applyForLeave", false).putBoolean("workRemotely", false).putBoolean("updateProfile", false)
            .putBoolean("applyForPermission", true).putBoolean("dynamicRequest", true).commit();
        // onReceive is called directly, with only this widget's id in EXTRA_APPWIDGET_IDS.
        new QuickActionsWidget().onReceive(app(), new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        rows = rows(view(id), R.id.button_list);
        // Two enabled actions now fill exactly one row.
        assertEquals(1, rows.size());
        assertEquals("Apply for Permission", text(rows.get(0), R.id.button1));
        assertEquals("Dynamic Request", text(rows.get(0), R.id.button2));
    }

    @Test
    public void loggedOutShowsTheLoggedOutViewThatOpensTheApp() {
        // isLoggedIn is never set, so even an enabled action leaves the widget on its logged-out
        // view.
        data().putBoolean("applyForLeave", true).commit();
        View widget = view(quickActions());

        assertEquals(View.VISIBLE, visibility(widget, R.id.logged_out_view));
        assertEquals(View.GONE, visibility(widget, R.id.button_list));
        assertEquals(MainActivity.class.getName(), tap(widget, R.id.logged_out_view).getComponent().getClassName());
    }

    @Test
    public void aLocaleChangeRefreshesEveryPlacedQuickActionsWidget() {
        // Both widgets are placed before the login flag is set, so both start on the logged-out
        // view.
        int first = quickActions(), second = quickActions();
        data().putBoolean("isLoggedIn", true).commit();

        // The locale-change broadcast alone must rebuild both widgets with the new login state.
        new LanguageChangeReceiver().onReceive(app(), new Intent(Intent.ACTION_LOCALE_CHANGED));

        assertEquals(View.VISIBLE, visibility(view(first), R.id.button_list));
        assertEquals(View.VISIBLE, visibility(view(second), R.id.button_list));
    }
}
