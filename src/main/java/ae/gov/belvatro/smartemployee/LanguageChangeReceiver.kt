/*
 * Rebuilds every placed quick-actions widget when the device locale changes and ignores other
 * broadcast actions.
 */
package ae.gov.belvatro.smartemployee

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

class LanguageChangeReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent) {
    if (intent.action == Intent.ACTION_LOCALE_CHANGED) {
      val widgetManager = AppWidgetManager.getInstance(context)
      // If no quick-actions widget is placed, the returned id array is empty and nothing runs.
      for (widgetId in widgetManager.getAppWidgetIds(ComponentName(context, QuickActionsWidget::class.java))) {
        QuickActionsWidget.updateWidget(context, widgetManager, widgetId)
      }
    }
  }
}
