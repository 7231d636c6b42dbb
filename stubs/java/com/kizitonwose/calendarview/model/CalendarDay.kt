/*
 * Stand-in for kizitonwose CalendarView 1.x's models (com.kizitonwose.calendarview.model), which no
 * registry serves in a form this build can use: a day with the month it belongs to, and a month with
 * its weeks of days. Only the members the app reads.
 */
package com.kizitonwose.calendarview.model

import java.time.LocalDate
import java.time.YearMonth

enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

data class CalendarDay(val date: LocalDate, val owner: DayOwner)

data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    val year: Int get() = yearMonth.year
}
