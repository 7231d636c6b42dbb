/*
 * Renders a home-screen widget of team attendance counts from values that the HomeWidget plugin
 * keeps in shared storage. On each update it reads the stored strings and formats the last-update
 * time. It then fills two layouts, a default one and a taller one with a per-category breakdown,
 * making the same three-way choice in each: employee view, logged-out view, or manager view with
 * counts and a progress bar. Both layouts get tap targets that open MainActivity. On Android 12
 * and later the two are wrapped in a size-mapped RemoteViews so the launcher picks one by widget
 * size; earlier versions only ever show the default layout.
 */
package ae.gov.belvatro.smartemployee

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.SizeF
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import es.antonborri.home_widget.HomeWidgetPlugin
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Receives widget update broadcasts; all its work happens in onUpdate, which keeps no state
 * between calls and rebuilds every view from stored data each time.
 */
class TeamAvailabilityWidget : AppWidgetProvider() {
    /**
     * Limited to API 26 because it parses and formats the date with java.time.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {

        // Every widget instance receives identical content, since the stored keys are not tied to
        // a widget id; the data is reread on each pass.
        for (appWidgetId in appWidgetIds) {

            val widgetData = HomeWidgetPlugin.getData(context)


            // Only text containing "false" selects the employee view below, while the empty
            // default, together with all-zero counts, selects the logged-out view.
            var hasTeamAvailability = widgetData.getString("HAS_TEAM_AVAILABILITY", "")

            // Counts are kept as strings and shown as they are; the "0" defaults let a fresh
            // install match the logged-out test below.
            var empAbsNoReason = widgetData.getString("EMP_ABS_NO_REASON", "0")
            var empInOffice = widgetData.getString("EMP_IN_OFFICE", "0")
            var empWorkRemote = widgetData.getString("EMP_WORK_REMOTE", "0")
            var onLeave = widgetData.getString("ON_LEAVE", "0")
            var punchNotRequired = widgetData.getString("PUNCH_NOT_REQUIRED", "0")
            var holiday = widgetData.getString("HOLIDAY", "0")
            var offShift = widgetData.getString("OFF_SHIFT", "0")
            var outOfShift = widgetData.getString("OUT_OF_SHIFT", "0")
            // The default layout folds five categories into one number, e.g. on leave 2, no punch
            // 1, holiday 0, off shift 3, out of shift 0 gives 6; each must be an integer string or
            // parseInt throws NumberFormatException and this update stops.
            var others = Integer.parseInt(onLeave) + Integer.parseInt(punchNotRequired) + Integer.parseInt(holiday) + Integer.parseInt(offShift) + Integer.parseInt(outOfShift)


            var total = widgetData.getString("TOTAL", "0")
            var available = widgetData.getString("AVAILABLE", "0")

            // Expected as year-month-day, 24-hour time and a six-digit fraction of a second; any
            // other shape makes LocalDateTime.parse throw DateTimeParseException.
            val dateString = widgetData.getString("Date","")

            // A missing date is stored as "", which cannot be parsed
            val formattedDate = if (!dateString.isNullOrEmpty()) {
                val inputPattern = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS")
                // Output keeps day, month abbreviation in the default locale, year, and
                // hours:minutes after a bar.
                val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy | HH:mm")
                LocalDateTime.parse(dateString, inputPattern).format(formatter)
            } else {
                ""
            }


            // Construct the RemoteViews object
            val teamAvailabilityLayout = RemoteViews(context.packageName, R.layout.team_availability_widget)
            val remoteWidgetLayout = RemoteViews(context.packageName, R.layout.team_availability_widget_large)

            // Keys are sizes in dp; on Android 12 and later the launcher shows the layout that
            // best fits the widget's current bounds.
            val viewMapping : Map<SizeF, RemoteViews> = mapOf(
            SizeF(250f, 200f) to teamAvailabilityLayout, // Default widget size
            SizeF(250f, 350f) to remoteWidgetLayout // Large widget size
            )

            // Both layouts are filled below whatever the version, but before Android 12 only the
            // default one is ever sent.
            val adaptiveLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) RemoteViews(viewMapping) else teamAvailabilityLayout


            // Construct the PendingIntent to launch the app when clicked on widget
            val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    Intent(context, MainActivity::class.java),
                    PendingIntent.FLAG_MUTABLE
            )

            // Same request code 0 as above, yet the data URI makes this Intent differ under
            // Intent.filterEquals, so the two PendingIntents do not replace each other.
            val pendingIntentManager = PendingIntent.getActivity(
                    context,
                    0,
                    Intent(context, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        data = Uri.parse("smartemployeeQA://success/teamAvailability")
                    },
                    PendingIntent.FLAG_MUTABLE
            )

            // The manager panel opens MainActivity with the deep-link URI, the logged-out panel
            // opens it plainly; the employee view gets no click handler here.
            teamAvailabilityLayout.setOnClickPendingIntent(R.id.manager_view, pendingIntentManager)
            remoteWidgetLayout.setOnClickPendingIntent(R.id.manager_view, pendingIntentManager)

            teamAvailabilityLayout.setOnClickPendingIntent(R.id.logged_out_view, pendingIntent)
            remoteWidgetLayout.setOnClickPendingIntent(R.id.logged_out_view, pendingIntent)

            // Uses contains rather than equality, so any stored text holding "false" selects the
            // employee view.
            if (hasTeamAvailability.contains("false")) {
                teamAvailabilityLayout.setViewVisibility(R.id.manager_view, View.GONE)
                teamAvailabilityLayout.setViewVisibility(R.id.logged_out_view, View.GONE)
                teamAvailabilityLayout.setViewVisibility(R.id.employee_view, View.VISIBLE)
            }
            else if (hasTeamAvailability == ""&& empInOffice == "0" && empAbsNoReason == "0" && empWorkRemote == "0"&& onLeave == "0" && punchNotRequired == "0"&& holiday == "0" && offShift == "0"&& outOfShift == "0"&& total == "0"&& available == "0"){
                // Reached only when the flag is empty and every count still equals "0", as before
                // any data is stored; a single non-zero count sends the update to the manager
                // branch instead.
                teamAvailabilityLayout.setViewVisibility(R.id.logged_out_view, View.VISIBLE)
                teamAvailabilityLayout.setViewVisibility(R.id.employee_view, View.GONE)
                teamAvailabilityLayout.setViewVisibility(R.id.manager_view, View.GONE)
            }
            else {
                // formattedDate is empty when no date was stored, leaving just the label.
                teamAvailabilityLayout.setTextViewText(R.id.last_updated, "${context.resources.getString(R.string.last_updated)} $formattedDate")
                teamAvailabilityLayout.setViewVisibility(R.id.employee_view, View.GONE)
                teamAvailabilityLayout.setViewVisibility(R.id.logged_out_view, View.GONE)
                teamAvailabilityLayout.setViewVisibility(R.id.manager_view, View.VISIBLE)

                teamAvailabilityLayout.setTextViewText(R.id.in_office_count, empInOffice ?: "0")
                teamAvailabilityLayout.setTextViewText(R.id.remotely_count, empWorkRemote ?: "0")
                teamAvailabilityLayout.setTextViewText(R.id.absent_count, empAbsNoReason ?: "0")
                // Only the folded sum is set on this layout; the large layout sets each category
                // on its own.
                teamAvailabilityLayout.setTextViewText(R.id.others_count, others.toString() )




                teamAvailabilityLayout.setTextViewText(R.id.available_count, available ?: "0")
                // Shown beside the available count as a denominator, e.g. "4" next to "/10".
                teamAvailabilityLayout.setTextViewText(R.id.total_count, "/$total")

                // max is total and progress is available, so 4 of 10 fills 40%; both must be
                // integer strings or Integer.valueOf throws NumberFormatException.
                teamAvailabilityLayout.setProgressBar(R.id.progress_bar, Integer.valueOf(total), Integer.valueOf(available), false)
            }




            // Same three-way choice for the large layout, which also toggles the background app
            // icon, visible only in the employee view.
            if (hasTeamAvailability.contains("false")) {
                remoteWidgetLayout.setViewVisibility(R.id.manager_view, View.GONE)
                remoteWidgetLayout.setViewVisibility(R.id.logged_out_view, View.GONE)
                remoteWidgetLayout.setViewVisibility(R.id.employee_view, View.VISIBLE)
                remoteWidgetLayout.setViewVisibility(R.id.bg_app_icon, View.VISIBLE)


            }
            else if(hasTeamAvailability == ""&& empInOffice == "0" && empAbsNoReason == "0" && empWorkRemote == "0"&& onLeave == "0" && punchNotRequired == "0"&& holiday == "0" && offShift == "0"&& outOfShift == "0"&& total == "0"&& available == "0"){
                remoteWidgetLayout.setViewVisibility(R.id.logged_out_view, View.VISIBLE)
                remoteWidgetLayout.setViewVisibility(R.id.employee_view, View.GONE)
                remoteWidgetLayout.setViewVisibility(R.id.bg_app_icon, View.GONE)
                remoteWidgetLayout.setViewVisibility(R.id.manager_view, View.GONE)
            }

            else {
                remoteWidgetLayout.setTextViewText(R.id.last_updated, "${context.resources.getString(R.string.last_updated)} $formattedDate")
                remoteWidgetLayout.setViewVisibility(R.id.employee_view, View.GONE)
                remoteWidgetLayout.setViewVisibility(R.id.bg_app_icon, View.GONE)

                remoteWidgetLayout.setViewVisibility(R.id.logged_out_view, View.GONE)
                remoteWidgetLayout.setViewVisibility(R.id.manager_view, View.VISIBLE)

                remoteWidgetLayout.setTextViewText(R.id.in_office_count, empInOffice ?: "0")
                remoteWidgetLayout.setTextViewText(R.id.remotely_count, empWorkRemote ?: "0")
                remoteWidgetLayout.setTextViewText(R.id.absent_count, empAbsNoReason ?: "0")

                remoteWidgetLayout.setTextViewText(R.id.on_leave_count, onLeave ?: "0" )
                remoteWidgetLayout.setTextViewText(R.id.available_count, available ?: "0")
                remoteWidgetLayout.setTextViewText(R.id.total_count, "/$total")

                // The large layout lists these categories separately rather than as the others
                // sum.
                remoteWidgetLayout.setTextViewText(R.id.off_day_count, offShift )
                remoteWidgetLayout.setTextViewText(R.id.holiday_count, holiday)
                remoteWidgetLayout.setTextViewText(R.id.out_of_shift_count, outOfShift)
                remoteWidgetLayout.setTextViewText(R.id.no_punch_req_count, punchNotRequired)

                remoteWidgetLayout.setProgressBar(R.id.progress_bar, Integer.valueOf(total), Integer.valueOf(available), false)
            }

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, adaptiveLayout)
        }
    }
}
