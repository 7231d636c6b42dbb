/*
 * Receives the alarm armed by PrayerTimesWidget.scheduleNextUpdate, and any other delivered
 * broadcast, and redraws every widget instance.
 */
package ae.gov.belvatro.smartemployee.prayertimes

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class PrayerWidgetUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        PrayerTimesWidget.updateAllWidgets(context)
        // Every broadcast has already caused a redraw, so locale or configuration changes trigger
        // a second one.
        when (intent?.action) {
            Intent.ACTION_LOCALE_CHANGED, Intent.ACTION_CONFIGURATION_CHANGED -> {
                PrayerTimesWidget.updateAllWidgets(context)
            }
        }
    }
}
