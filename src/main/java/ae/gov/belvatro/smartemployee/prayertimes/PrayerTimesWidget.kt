/*
 * A home-screen widget that shows today's five prayer times and highlights the next prayer with a
 * countdown. It reads a login flag and a JSON schedule under "dailyPrayers" from
 * HomeWidgetPlugin's shared preferences, then picks one of three views: logged out, not
 * applicable, or timings. In the timings view, Gson parses the JSON into PrayerSchedule entries
 * and findNextPrayer picks the upcoming prayer. Today's rows are painted grey, then the next
 * prayer's row is repainted green. An exact alarm at that prayer's time wakes
 * PrayerWidgetUpdateReceiver, which calls updateAllWidgets. Both system updates and that receiver
 * go through updateWidget, which builds a fresh RemoteViews each time.
 */
package ae.gov.belvatro.smartemployee.prayertimes

import ae.gov.belvatro.smartemployee.MainActivity
import ae.gov.belvatro.smartemployee.Prayer
import ae.gov.belvatro.smartemployee.PrayerSchedule
import ae.gov.belvatro.smartemployee.R
import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import es.antonborri.home_widget.HomeWidgetPlugin
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Home screen widget showing the day's prayer times and a countdown to the next prayer.
 */
class PrayerTimesWidget : AppWidgetProvider() {

    /**
     * The system passes every instance id due for refresh; each is redrawn independently through
     * the shared companion logic.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    companion object {
        /**
         * Builds a new RemoteViews on every call and replaces the widget's whole view with it. For
         * that reason each state helper sets all three section visibilities and the background
         * itself.
         */
        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.prayer_times_widget)
            val sharedPreferences = HomeWidgetPlugin.getData(context)

            val isLoggedIn = sharedPreferences.getBoolean("isLoggedIn", false)
            val prayerJson = sharedPreferences.getString("dailyPrayers", "")

            // The login flag is checked before the JSON, so a logged-out user sees the logged-out
            // view even if prayers are still stored. A missing key yields "", which selects the
            // not-applicable view. A null string changes no section and leaves the layout's
            // defaults.
            if (prayerJson != null) {
                if (!isLoggedIn) {
                    showLoggedOutState(views)
                } else {
                    if (prayerJson.isEmpty()) {
                        showNotApplicableState(views)
                    } else {
                        populatePrayerData(context, views, prayerJson)
                    }
                }
            }

            // Click handlers are attached in every state, including the null-JSON case.
            setClickIntents(context, views)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        /**
         * Looks up every placed instance of this provider; PrayerWidgetUpdateReceiver uses this to
         * redraw all of them at once.
         */
        fun updateAllWidgets(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val widgetComponent = ComponentName(context, PrayerTimesWidget::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(widgetComponent)
            for (appWidgetId in appWidgetIds) {
                updateWidget(context, appWidgetManager, appWidgetId)
            }
        }

        private fun showLoggedOutState(views: RemoteViews) {
            views.setViewVisibility(R.id.logged_out_view, View.VISIBLE)
            views.setViewVisibility(R.id.prayer_timings_view, View.GONE)
            views.setViewVisibility(R.id.not_applicable_view, View.GONE)
            views.setInt(R.id.widget_container, "setBackgroundResource", R.drawable.round_border_white_nopadding)
        }

        private fun showNotApplicableState(views: RemoteViews) {
            views.setViewVisibility(R.id.logged_out_view, View.GONE)
            views.setViewVisibility(R.id.prayer_timings_view, View.GONE)
            views.setViewVisibility(R.id.not_applicable_view, View.VISIBLE)
            views.setInt(R.id.widget_container, "setBackgroundResource", R.drawable.round_border_white_nopadding)
        }

        private fun populatePrayerData(context: Context, views: RemoteViews, prayerJson: String) {
            views.setViewVisibility(R.id.logged_out_view, View.GONE)
            views.setViewVisibility(R.id.not_applicable_view, View.GONE)
            views.setViewVisibility(R.id.prayer_timings_view, View.VISIBLE)
            // Only the timings state switches to the patterned background; the other two states
            // use the plain bordered one.
            views.setInt(R.id.widget_container, "setBackgroundResource", R.drawable.round_border_white_nopadding_islamic_bg)

            val gson = Gson()
            // The TypeToken comes from Guava's reflect package; its type carries the generic
            // List<PrayerSchedule> that Gson needs. Malformed JSON makes fromJson throw out of
            // updateWidget, since nothing here catches it.
            val type = object : TypeToken<List<PrayerSchedule>>() {}.type
            val scheduleList: List<PrayerSchedule> = gson.fromJson(prayerJson, type)

            val nextPrayerData = findNextPrayer(scheduleList)
            val now = Calendar.getInstance()
            val gregorianSdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val todayGregorian = gregorianSdf.format(now.time)
            // Today's entry is matched by exact "yyyy-MM-dd" text in the device's time zone.
            // Without a match no row is written, and the five slots keep the layout text.
            val todaySchedule = scheduleList.find { it.gregorian == todayGregorian }

            val dateFormat = SimpleDateFormat("HH:mm", Locale.US)
            val todayGreyColor = ContextCompat.getColor(context, R.color.dark_grey)

            // First pass: every recognised prayer of today is written in grey, and names outside
            // the five are skipped. parse() reads only a leading HH:mm, so "5:07" becomes "05:07",
            // and text after the time, such as "05:07 (+04)", is dropped. Text that cannot be
            // parsed is shown unchanged.
            todaySchedule?.prayers?.forEach { prayerTimeData ->
                getPrayerViewIds(prayerTimeData.name)?.let { (labelId, timeId) ->
                    val displayTime = try {
                        dateFormat.parse(prayerTimeData.time)?.let { dateFormat.format(it) }
                    } catch (e: Exception) {
                        prayerTimeData.time
                    }
                    // getPrayerNameRes cannot return 0 here, because getPrayerViewIds has already
                    // filtered out unknown names.
                    views.setTextViewText(labelId, context.getString(getPrayerNameRes(prayerTimeData.name)))
                    views.setTextViewText(timeId, displayTime)
                    views.setTextColor(labelId, todayGreyColor)
                    views.setTextColor(timeId, todayGreyColor)
                }
            }

            // Second pass: it runs after the grey pass so that the next prayer's row is
            // overwritten in green.
            if (nextPrayerData != null) {
                val (nextPrayer, countdownTime) = nextPrayerData
                val remainingTime = formatRemainingTime(countdownTime)
                val inText = context.getString(R.string._in)
                val nameRes = getPrayerNameRes(nextPrayer.name)
                // An unrecognised name falls back to its raw text in both the label and the "next"
                // line.
                val prayerLabel = if (nameRes != 0) context.getString(nameRes) else nextPrayer.name
                // For example, "Asr" becomes "Asr" followed by a space and the localised
                // R.string._in text.
                val nextText = prayerLabel + " " + inText
                views.setTextViewText(R.id.tv_next_prayer, nextText)

                val greenColor = ContextCompat.getColor(context, R.color.progress_green)
                val spannableText = SpannableString(prayerLabel)
                spannableText.setSpan(StyleSpan(Typeface.BOLD), 0, prayerLabel.length, 0)
                spannableText.setSpan(ForegroundColorSpan(greenColor), 0, prayerLabel.length, 0)

                getPrayerViewIds(nextPrayer.name)?.let { (labelId, timeId) ->
                    val timeStartPrayerTime = todaySchedule?.prayers?.find { it.name == nextPrayer.name }?.time ?: ""
                    val formattedTimeStartPrayerTime = try { dateFormat.format(dateFormat.parse(timeStartPrayerTime)!!) } catch (e: Exception) { timeStartPrayerTime }
                    val spannableTimeText = SpannableString(formattedTimeStartPrayerTime)
                    spannableTimeText.setSpan(StyleSpan(Typeface.BOLD), 0, spannableTimeText.length, 0)
                    spannableTimeText.setSpan(ForegroundColorSpan(greenColor), 0, spannableTimeText.length, 0)

                    // The colour is applied both as a span and through setTextColor on the whole
                    // view.
                    views.setTextViewText(labelId, spannableText)
                    views.setTextViewText(timeId, spannableTimeText)
                    views.setTextColor(labelId, greenColor)
                    views.setTextColor(timeId, greenColor)
                }

                val iconRes = getPrayerIconRes(nextPrayer.name)
                if (iconRes != 0) {
                    views.setImageViewResource(R.id.iv_next_prayer_icon, iconRes)
                    views.setViewVisibility(R.id.iv_next_prayer_icon, View.VISIBLE)
                } else {
                    views.setViewVisibility(R.id.iv_next_prayer_icon, View.GONE)
                }

                views.setTextViewText(R.id.tv_count_down, remainingTime)
                // The alarm fires exactly when the highlighted prayer starts, so the highlight
                // moves on then. Between alarms the countdown text only changes when the widget is
                // redrawn.
                scheduleNextUpdate(context, countdownTime.timeInMillis)
            } else {
                // These literal texts are not localised, and no alarm is armed, so the widget
                // waits for the next onUpdate or broadcast.
                views.setTextViewText(R.id.tv_next_prayer, "No prayer found")
                views.setTextViewText(R.id.tv_count_down, "--:--")
            }
        }

        private fun setClickIntents(context: Context, views: RemoteViews) {
            val launchIntent = Intent(context, MainActivity::class.java)
            // Request code 0 with the same intent means one PendingIntent is shared across all
            // instances and calls.
            val pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_MUTABLE)
            views.setOnClickPendingIntent(R.id.logged_out_view, pendingIntent)
            views.setOnClickPendingIntent(R.id.prayer_timings_view, pendingIntent)
        }

        /**
         * Matching is case-sensitive, unlike the case-insensitive "Isha" and "Fajr" checks in
         * findNextPrayer. A lower-case name can therefore be chosen as next yet get no row, icon
         * or localised label.
         */
        private fun getPrayerViewIds(prayerName: String): Pair<Int, Int>? {
            return when (prayerName) {
                "Fajr" -> Pair(R.id.tv_fajr_label, R.id.tv_fajr_time)
                "Dhuhr" -> Pair(R.id.tv_dhuhr_label, R.id.tv_dhuhr_time)
                "Asr" -> Pair(R.id.tv_asr_label, R.id.tv_asr_time)
                "Maghrib" -> Pair(R.id.tv_maghrib_label, R.id.tv_maghrib_time)
                "Isha" -> Pair(R.id.tv_isha_label, R.id.tv_isha_time)
                else -> null
            }
        }

        /**
         * Returns the first of today's prayers later than now, in list order, so the schedule's
         * order decides which one is picked. If none is left and Isha has passed, it returns
         * tomorrow's Fajr. If today has no entry, or tomorrow's Fajr is missing or unparseable, it
         * returns null. Example: at 21:00 with Isha at 19:30, the result is tomorrow's Fajr dated
         * the next day.
         */
        private fun findNextPrayer(scheduleList: List<PrayerSchedule>): Pair<Prayer, Calendar>? {
            val now = Calendar.getInstance()
            val gregorianSdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val todayGregorian = gregorianSdf.format(now.time)
            val todaySchedule = scheduleList.find { it.gregorian == todayGregorian }
            val dateFormat = SimpleDateFormat("HH:mm", Locale.US)
            val allPrayersForToday = mutableListOf<Pair<Prayer, Calendar>>()
            var isIshaPassedToday = false
            todaySchedule?.prayers?.forEach { prayerTimeData ->
                val prayerTime = try { dateFormat.parse(prayerTimeData.time) } catch (e: Exception) { null }
                if (prayerTime != null) {
                    // Parsing "HH:mm" gives a time on 1 January 1970. Year, month and day are
                    // overwritten with today's, keeping the parsed hour and minute with zero
                    // seconds.
                    val prayerCal = Calendar.getInstance().apply { time = prayerTime; set(Calendar.YEAR, now.get(Calendar.YEAR)); set(Calendar.MONTH, now.get(Calendar.MONTH)); set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH)) }
                    if (prayerCal.after(now)) { allPrayersForToday.add(Pair(prayerTimeData, prayerCal)) } 
                    else if (prayerTimeData.name.equals("Isha", ignoreCase = true) && now.after(prayerCal)) { isIshaPassedToday = true }
                }
            }
            // This takes the first match, not the earliest time; unparseable entries are silently
            // skipped.
            if (allPrayersForToday.isNotEmpty()) return allPrayersForToday.first()
            if (isIshaPassedToday) {
                val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
                val tomorrowGregorian = gregorianSdf.format(tomorrow.time)
                val tomorrowSchedule = scheduleList.find { it.gregorian == tomorrowGregorian }
                val tomorrowFajr = tomorrowSchedule?.prayers?.find { it.name.equals("Fajr", ignoreCase = true) }
                if (tomorrowFajr != null) {
                    val fajrTime = try { dateFormat.parse(tomorrowFajr.time) } catch (e: Exception) { null }
                    if (fajrTime != null) {
                        val fajrCal = Calendar.getInstance().apply { time = fajrTime; set(Calendar.YEAR, tomorrow.get(Calendar.YEAR)); set(Calendar.MONTH, tomorrow.get(Calendar.MONTH)); set(Calendar.DAY_OF_MONTH, tomorrow.get(Calendar.DAY_OF_MONTH)) }
                        return Pair(tomorrowFajr, fajrCal)
                    }
                }
            }
            return null
        }

        /**
         * Example: 2 h 5 min 30 s left is 7,530,000 ms. That gives hours = 2 and minutes = 125 %
         * 60 = 5, so "02:05"; seconds are truncated. Hours are not capped, and a target in the
         * past gives "00:00".
         */
        private fun formatRemainingTime(targetTime: Calendar): String {
            val now = Calendar.getInstance()
            val diffInMillis = targetTime.timeInMillis - now.timeInMillis
            if (diffInMillis <= 0) return "00:00"
            val hours = TimeUnit.MILLISECONDS.toHours(diffInMillis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis) % 60
            return String.format(Locale.US, "%02d:%02d", hours, minutes)
        }

        /**
         * The fixed request code and FLAG_UPDATE_CURRENT keep a single pending alarm, so each call
         * replaces the previous one. RTC_WAKEUP with setExactAndAllowWhileIdle fires at wall-clock
         * time even in idle mode; from Android 12 this call needs exact-alarm permission.
         */
        fun scheduleNextUpdate(context: Context, nextPrayerTimeInMillis: Long) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, PrayerWidgetUpdateReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextPrayerTimeInMillis, pendingIntent)
        }

        /**
         * 0 signals "no icon", and the caller then hides the image view.
         */
        private fun getPrayerIconRes(prayerName: String): Int {
            return when (prayerName) {
                "Fajr" -> R.drawable.ic_fajr
                "Dhuhr" -> R.drawable.ic_duhr
                "Asr" -> R.drawable.ic_asr
                "Maghrib" -> R.drawable.ic_maghrib
                "Isha" -> R.drawable.ic_isha
                else -> 0
            }
        }
        /**
         * 0 for unknown names; callers either check for it or pre-filter with getPrayerViewIds.
         */
        private fun getPrayerNameRes(name: String): Int {
            return when (name) {
                "Fajr" -> R.string.fajr
                "Dhuhr" -> R.string.dhuhr
                "Asr" -> R.string.asr
                "Maghrib" -> R.string.maghrib
                "Isha" -> R.string.isha
                else -> 0
            }
        }
    }
}
