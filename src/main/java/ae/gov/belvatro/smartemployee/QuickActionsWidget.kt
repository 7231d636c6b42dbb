/*
 * Builds the quick-actions widget from the shared widget data. The login flag picks between the
 * button list and a logged-out view, and six per-action flags reach the list's adapter service
 * through its intent. Every tap target opens MainActivity; list rows do so through a fill-in
 * template. updateWidget sits in the companion so that both onUpdate and the locale receiver can
 * rebuild a widget by id, and it ends by asking the list to reload.
 */
package ae.gov.belvatro.smartemployee

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews

import es.antonborri.home_widget.HomeWidgetPlugin

class QuickActionsWidget: AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
                updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    companion object {
        fun updateWidget(context: Context,
                                 appWidgetManager: AppWidgetManager,
                                 appWidgetId: Int) {
            // Absent keys read as false, so before any data is stored the widget shows logged out
            // with all six flags false.
            val widgetData = HomeWidgetPlugin.getData(context)
            val isLoggedIn = widgetData.getBoolean("isLoggedIn", false)
            val applyForLeave = widgetData.getBoolean("applyForLeave", false)
            val applyForPermission = widgetData.getBoolean("applyForPermission", false)
            val workRemotely = widgetData.getBoolean("workRemotely", false)
            val updateProfile = widgetData.getBoolean("updateProfile", false)
            val dynamicRequest = widgetData.getBoolean("dynamicRequest", false)
            val delegation = widgetData.getBoolean("delegation", false)

            val views = RemoteViews(context.packageName, R.layout.quick_actions_widgets)
            val intent = Intent(context, ButtonRemoteViewsService::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            // The flags travel as extras on the adapter intent, so the list service reads them
            // from that intent; the service keeps one factory per intent, compared without
            // extras, so the flags go into its data too.
            intent.putExtra("applyForLeave", applyForLeave)
            intent.putExtra("applyForPermission", applyForPermission)
            intent.putExtra("workRemotely", workRemotely)
            intent.putExtra("updateProfile", updateProfile)
            intent.putExtra("dynamicRequest", dynamicRequest)
            intent.putExtra("delegation", delegation)
            // This line comes after the putExtra calls so the encoded URI includes the flags. For
            // example, turning applyForLeave from false to true changes the URI text, so the new
            // intent no longer matches the old one. Moved above the extras, it would encode none
            // of them.
            intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
            views.setRemoteAdapter(R.id.button_list, intent)

            // Configure list items to launch the host app
            val templateIntent =
                Intent(context, MainActivity::class.java)
            // Mutable so each row's fill-in intent can be merged in. With request code 0 and no
            // data, this intent matches appIntent below, so both resolve to the same
            // PendingIntent.
            val defaultPendingIntent: PendingIntent = PendingIntent.getActivity(
                context, 0, templateIntent,
                PendingIntent.FLAG_MUTABLE
            )
            views.setPendingIntentTemplate(R.id.button_list, defaultPendingIntent)


                            // The placeholder is hidden in both states; only the list and
                            // logged_out_view swap.
                            if (isLoggedIn) {
                views.setViewVisibility(R.id.button_list, View.VISIBLE)
                views.setViewVisibility(R.id.logged_out_view, View.GONE)
                views.setViewVisibility(R.id.placeholder, View.GONE)
            } else {
                views.setViewVisibility(R.id.logged_out_view, View.VISIBLE)
                views.setViewVisibility(R.id.button_list, View.GONE)
                views.setViewVisibility(R.id.placeholder, View.GONE)
            }

            val appIntent = Intent(context, MainActivity::class.java)
            val appPendingIntent = PendingIntent.getActivity(
                context, 0, appIntent, PendingIntent.FLAG_MUTABLE
            )
            views.setOnClickPendingIntent(R.id.logged_out_view, appPendingIntent)
            // main_view gets the same plain app launch as logged_out_view.
            views.setOnClickPendingIntent(R.id.main_view, appPendingIntent)

            // Update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
            // Makes the adapter reload its rows, so flag changes appear even when the layout is
            // unchanged.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.button_list)
        }
    }
}
