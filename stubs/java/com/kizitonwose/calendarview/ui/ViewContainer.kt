/*
 * Stand-in for kizitonwose CalendarView 1.x's binder types (com.kizitonwose.calendarview.ui), which
 * no registry serves in a form this build can use: the calendar creates one container per day cell
 * or month header through the binder, then binds it to a day or a month.
 */
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth

open class ViewContainer(val view: View)

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}

interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}
