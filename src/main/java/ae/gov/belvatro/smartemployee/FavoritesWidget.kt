/*
 * Builds the home-screen favorites widget from the shared widget data. Each update reads the
 * stored login flag and prepares a regular layout and a large layout, then hands both to the
 * launcher as size-keyed RemoteViews. Both layouts get the same list adapter service, the same
 * click template for list rows, the same add-button and logged-out click targets, and visibility
 * set from the login flag. onUpdate runs this once per placed widget id. Each update ends by
 * asking the list to reload its rows.
 */
package ae.gov.belvatro.smartemployee

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.SizeF
import android.view.View
import android.widget.RemoteViews

import es.antonborri.home_widget.HomeWidgetPlugin

class FavoritesWidget : AppWidgetProvider() {
    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val widgetData = HomeWidgetPlugin.getData(context)
        // The flag defaults to false, so a widget whose data was never stored shows the logged-out
        // state.
        val isLoggedIn = widgetData.getBoolean("isLoggedIn", false)
        isLoggedIn.toString()

        // Every view id set below is used on both layouts, so each id must exist in both layout
        // files.
        val views = RemoteViews(context.packageName, R.layout.favorites_widget)
        val viewsLarge = RemoteViews(context.packageName, R.layout.favorites_widget_large)
        val intent = Intent(context, FavoriteRemoteViewsService::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        // One service intent feeds both lists, so the large layout shows the same rows as the
        // small one.
        views.setRemoteAdapter(R.id.favorites_list, intent)
        viewsLarge.setRemoteAdapter(R.id.favorites_list, intent)

        // Pick the layout by widget size
        val remoteViews = RemoteViews(
            mapOf(
                SizeF(250f, 200f) to views,
                SizeF(250f, 360f) to viewsLarge
            )
        )

        val templateIntent = Intent(context, MainActivity::class.java)
        // FLAG_MUTABLE lets each row's fill-in intent be merged into this template on tap. With
        // request code 0 and no data, this intent matches appIntent below, so both calls yield the
        // same PendingIntent.
        val defaultPendingIntent = PendingIntent.getActivity(
            context, 0, templateIntent, PendingIntent.FLAG_MUTABLE
        )
        views.setPendingIntentTemplate(R.id.favorites_list, defaultPendingIntent)
        viewsLarge.setPendingIntentTemplate(R.id.favorites_list, defaultPendingIntent)

        // Configure the add button
        val addIntent = Intent(context, MainActivity::class.java)
        // The data URI makes this intent differ from the template and app intents under intent
        // matching. That gives it its own PendingIntent, even though it also uses request code 0.
        addIntent.data = Uri.parse("smartemployeeQA://success/favorite/add")
        val addPendingIntent = PendingIntent.getActivity(
            context, 0, addIntent, PendingIntent.FLAG_MUTABLE
        )
        views.setOnClickPendingIntent(R.id.add_button, addPendingIntent)
        viewsLarge.setOnClickPendingIntent(R.id.add_button, addPendingIntent)

        // In the small layout the placeholder is hidden in both branches; only the list and add
        // button swap with logged_out_view.
        if (isLoggedIn) {
            views.setViewVisibility(R.id.favorites_list, View.VISIBLE)
            views.setViewVisibility(R.id.logged_out_view, View.GONE)
            views.setViewVisibility(R.id.add_button, View.VISIBLE)
            views.setViewVisibility(R.id.placeholder, View.GONE)
        } else {
            views.setViewVisibility(R.id.logged_out_view, View.VISIBLE)
            views.setViewVisibility(R.id.favorites_list, View.GONE)
            views.setViewVisibility(R.id.add_button, View.GONE)
            views.setViewVisibility(R.id.placeholder, View.GONE)
        }

        // The large layout also shows bg_app_icon, but only while logged out.
        if (isLoggedIn) {
            viewsLarge.setViewVisibility(R.id.favorites_list, View.VISIBLE)
            viewsLarge.setViewVisibility(R.id.logged_out_view,  View.GONE)
             viewsLarge.setViewVisibility(R.id.bg_app_icon, View.GONE)
            viewsLarge.setViewVisibility(R.id.add_button,  View.VISIBLE)
        } else {
            viewsLarge.setViewVisibility(R.id.logged_out_view,  View.VISIBLE)
            viewsLarge.setViewVisibility(R.id.favorites_list, View.GONE)
viewsLarge.setViewVisibility(R.id.bg_app_icon, View.VISIBLE)
            viewsLarge.setViewVisibility(R.id.add_button,  View.GONE)

        }

        val appIntent = Intent(context, MainActivity::class.java)
        val appPendingIntent = PendingIntent.getActivity(
            context, 0, appIntent, PendingIntent.FLAG_MUTABLE
        )
        views.setOnClickPendingIntent(R.id.logged_out_view, appPendingIntent)
        viewsLarge.setOnClickPendingIntent(R.id.logged_out_view, appPendingIntent)

        // Update the widget
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        // Makes the adapter behind favorites_list reload its data, so the rows change even when
        // the layout itself is unchanged.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.favorites_list)
    }


    /**
     * An empty id array does nothing; each id gets a full rebuild rather than a partial change.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (widgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, widgetId)
        }
    }
}
