/*
 * Stand-in for the home_widget Flutter plugin (not served): getData(context) gives the named
 * preferences file the app's Dart side saves its widget data into ("HomeWidgetPreferences"), the
 * same file each time, which the widgets read their keys from.
 */
package es.antonborri.home_widget;

import android.content.Context;
import android.content.SharedPreferences;

public class HomeWidgetPlugin {
    private static final String PREFERENCES = "HomeWidgetPreferences";

    public static SharedPreferences getData(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
