package ae.gov.belvatro.smartemployee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsAdapter;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.android.internal.widget.IRemoteViewsFactory;

import es.antonborri.home_widget.HomeWidgetPlugin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

/** The home screen for the widget tests: places widgets, loads their lists and taps their views. */
final class WidgetHost {
    private WidgetHost() {}

    private static Application boundIn;

    static Application app() { return RuntimeEnvironment.getApplication(); }

    /** What the app's Dart side saves for the widgets. */
    static SharedPreferences.Editor data() { return HomeWidgetPlugin.getData(app()).edit(); }

    static ShadowAppWidgetManager manager() {
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(app()));
        manager.setAlwaysRecreateViewsDuringUpdate(true);   // applied inside an AppWidgetHostView, as a launcher does
        return manager;
    }

    static int place(Class<? extends AppWidgetProvider> provider, int layout) { return manager().createWidget(provider, layout); }

    static View view(int widgetId) { return manager().getViewFor(widgetId); }

    static String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }

    static int visibility(View root, int id) { return root.findViewById(id).getVisibility(); }

    /**
     * The rows of a widget's list as a launcher gets them: it binds the service its adapter intent names
     * (RemoteViewsService.onBind, which keeps one factory per intent), has the data loaded and shows the
     * rows inside the list the way the host shows collection items.
     */
    static List<View> rows(View widget, int listId) throws Exception {
        if (boundIn != app()) {   // each test is a new process: drop the factories an earlier one's services kept
            ReflectionHelpers.<Map<?, ?>>getStaticField(RemoteViewsService.class, "sRemoteViewFactories").clear();
            boundIn = app();
        }
        ListView list = widget.findViewById(listId);
        Intent intent = ((RemoteViewsAdapter) list.getAdapter()).getRemoteViewsServiceIntent();
        Class<? extends Service> service = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        IRemoteViewsFactory factory = IRemoteViewsFactory.Stub.asInterface(Robolectric.buildService(service, intent).create().get().onBind(intent));
        factory.onDataSetChanged();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < factory.getCount(); i++) {
            RemoteViews row = factory.getViewAt(i);
            row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
            rows.add(row.apply(app(), list));
        }
        list.setAdapter(new BaseAdapter() {
            @Override public int getCount() { return rows.size(); }
            @Override public Object getItem(int position) { return rows.get(position); }
            @Override public long getItemId(int position) { return position; }
            @Override public View getView(int position, View convertView, ViewGroup parent) { return rows.get(position); }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return rows;
    }

    /** Taps a view and gives the activity intent it started (null for none). */
    static Intent tap(View root, int id) {
        root.findViewById(id).performClick();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Moves the default time zone so that the local clock now reads the given hour (undo: TimeZone.setDefault(null)). */
    static void atLocalHour(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = Math.floorMod(hour - utcHour, 24);
        if (offset > 14) offset -= 24;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }
}
