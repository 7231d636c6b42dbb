package ae.gov.belvatro.smartemployee

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context

class SmartAttendanceWidget : AppWidgetProvider() {


  /**
   * Refreshes each requested widget id in turn. An empty id array changes nothing.
   */
  override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
    for (appWidgetId in appWidgetIds) {
      updateWidget(context, appWidgetManager, appWidgetId)
    }
  }
}
