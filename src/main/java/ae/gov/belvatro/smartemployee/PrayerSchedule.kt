/*
 * Pairs a gregorian date string with its prayers, kept in list order.
 */
package ae.gov.belvatro.smartemployee

data class PrayerSchedule(val gregorian: String, val prayers: List<Prayer>)
