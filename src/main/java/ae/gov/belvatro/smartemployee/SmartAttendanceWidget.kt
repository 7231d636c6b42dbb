/*
 * Builds the smart attendance widget. The stored name, enabled flag and two-button flag select one
 * of four views: logged out, not applicable, single punch or two buttons. The visible punch view
 * gets a time-of-day greeting with the name. Each view container opens MainActivity, and the punch
 * buttons open it with deep-link data for punch, punch in or punch out. The top-level updateWidget
 * below does all the work; the provider's onUpdate only loops over widget ids.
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
import java.util.Calendar

class SmartAttendanceWidget : AppWidgetProvider() {


  /**
   * This call resolves to the file-level updateWidget, not QuickActionsWidget.updateWidget,
   * because this class has no member of that name.
   */
  override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
    for (appWidgetId in appWidgetIds) {
      updateWidget(context, appWidgetManager, appWidgetId)
    }
  }
}

/**
 * Uses the current hour in the default time zone. Hours 5–11 give the morning string, 12–17
 * afternoon, and 18–23 or 0–4 evening; for example, 17:59 is afternoon and 04:30 is evening.
 */
internal fun timeOfDayGreeting(context: Context): String {
    val c = Calendar.getInstance()
    val hourOfTheDay = c[Calendar.HOUR_OF_DAY]
    return when {
        hourOfTheDay in 5..11 -> {
            context.resources.getString(R.string.good_morning)
        }
        hourOfTheDay in 12..17 -> {
            context.resources.getString(R.string.good_afternoon)
        }
        else -> {
            context.resources.getString(R.string.good_evening)
        }
    }
}



/**
 * The checks run in order: an empty name wins over both flags, then a false isEnabled, then
 * isTwoButtons. The greeting text is fixed when this runs and changes only on the next update.
 */
internal fun updateWidget(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
) {

    val widgetData = HomeWidgetPlugin.getData(context)
    val userName = widgetData.getString("name", "")
    val isEnabled = widgetData.getBoolean("isEnabled", false)
    val isTwoButtons = widgetData.getBoolean("isTwoButtons", false)

    // Construct the RemoteViews object
    val views = RemoteViews(context.packageName, R.layout.smart_attendance_widget)


    // A name stored as empty or never stored shows the logged-out view, whatever the other two
    // flags say.
    if (userName == "") {
        views.setViewVisibility(R.id.logged_out_view, View.VISIBLE)
        views.setViewVisibility(R.id.single_punch_view, View.GONE)
        views.setViewVisibility(R.id.two_button_view, View.GONE)
        views.setViewVisibility(R.id.not_applicable_view, View.GONE)
    }
    else {
        if (!isEnabled) {
            views.setViewVisibility(R.id.not_applicable_view, View.VISIBLE)
            views.setViewVisibility(R.id.logged_out_view, View.GONE)
            views.setViewVisibility(R.id.single_punch_view, View.GONE)
            views.setViewVisibility(R.id.two_button_view, View.GONE)
        }
        else {
            if (isTwoButtons) {
                views.setViewVisibility(R.id.logged_out_view, View.GONE)
                views.setViewVisibility(R.id.single_punch_view, View.GONE)
                views.setViewVisibility(R.id.not_applicable_view, View.GONE)
                views.setViewVisibility(R.id.two_button_view, View.VISIBLE)
                // Each punch layout has its own greeting view, and only the one being shown is set
                // here.
                views.setTextViewText(R.id.greeting_two_button, "${timeOfDayGreeting(context)} $userName")
            } else {
                views.setViewVisibility(R.id.single_punch_view, View.VISIBLE)
                views.setViewVisibility(R.id.logged_out_view, View.GONE)
                views.setViewVisibility(R.id.two_button_view, View.GONE)
                views.setViewVisibility(R.id.not_applicable_view, View.GONE)
                views.setTextViewText(R.id.greeting, "${timeOfDayGreeting(context)} $userName")

            }
        }
    }




    // Construct the PendingIntent to launch the app when clicked on widget
    val pendingIntent = PendingIntent.getActivity(
        context,
        0,
        Intent(context, MainActivity::class.java),
        PendingIntent.FLAG_MUTABLE
    )

    // All three containers share one plain launch intent with no data.
    views.setOnClickPendingIntent(R.id.logged_out_view, pendingIntent)
    views.setOnClickPendingIntent(R.id.single_punch_view, pendingIntent)
    views.setOnClickPendingIntent(R.id.two_button_view, pendingIntent)

    val punchIntent = Intent(context, MainActivity::class.java)
    // Distinct data URIs keep the three punch intents and the plain launch intent apart under
    // intent matching. Request code 0 therefore still gives four separate PendingIntents.
    punchIntent.data = Uri.parse("smartemployeeQA://success/punch")
    val pendingIntentPunch = PendingIntent.getActivity(
        context,
        0,
        punchIntent,
        PendingIntent.FLAG_MUTABLE
    )
    views.setOnClickPendingIntent(R.id.punch_button, pendingIntentPunch)

    val punchInIntent = Intent(context, MainActivity::class.java)
    // Launch flags are not part of intent matching, so changing them alone would not separate
    // these PendingIntents; the data URIs do.
    punchInIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    punchInIntent.data = Uri.parse("smartemployeeQA://success/punchin")
    val pendingIntentPunchIn = PendingIntent.getActivity(
        context,
        0,
        punchInIntent,
        PendingIntent.FLAG_MUTABLE
    )
    views.setOnClickPendingIntent(R.id.punch_in_button, pendingIntentPunchIn)

    val punchOutIntent = Intent(context, MainActivity::class.java)
    punchOutIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    punchOutIntent.data = Uri.parse("smartemployeeQA://success/punchout")
    val pendingIntentPunchOut = PendingIntent.getActivity(
        context,
        0,
        punchOutIntent,
        PendingIntent.FLAG_MUTABLE
    )
    views.setOnClickPendingIntent(R.id.punch_out_button, pendingIntentPunchOut)

    // Instruct the widget manager to update the widget
    appWidgetManager.updateAppWidget(appWidgetId, views)
}
