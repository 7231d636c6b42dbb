/*
 * Stand-in for kizitonwose CalendarView 1.x (com.kizitonwose.calendarview.CalendarView), which no
 * registry serves in a form this build can use (Maven Central has only the 2.x API, in another
 * package and on newer androidx). A horizontal, paged list of months: each month shows the layout
 * named by app:cv_monthHeaderResource, bound by monthHeaderBinder, over a grid of weeks whose cells
 * are the layout named by app:cv_dayViewResource, bound by dayBinder. Weeks start on the day given
 * to setup; the first and last rows are filled with the neighbouring months' days.
 */
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val dayViewResource = attrs?.getAttributeResourceValue(RES_AUTO, "cv_dayViewResource", 0) ?: 0
    /**
     * Only the day and month-header layouts are read here; kizitonwose CalendarView 1.x also takes
     * a month footer (cv_monthFooterResource with a monthFooterBinder), which this stub never
     * shows.
     */
    private val monthHeaderResource = attrs?.getAttributeResourceValue(RES_AUTO, "cv_monthHeaderResource", 0) ?: 0

    private var months: List<CalendarMonth> = emptyList()

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            adapter = MonthAdapter()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            adapter = MonthAdapter()
        }

    init {
        // This stub always scrolls horizontally and pages by month; kizitonwose CalendarView 1.x
        // reads cv_orientation and cv_scrollMode, which default to vertical and continuous
        // scrolling.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
        adapter = MonthAdapter()
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        months = generateSequence(startMonth) { it.plusMonths(1) }
            .takeWhile { it <= endMonth }
            .map { CalendarMonth(it, weeksOf(it, firstDayOfWeek)) }
            .toList()
        adapter = MonthAdapter()
    }

    fun scrollToMonth(month: YearMonth) {
        val position = months.indexOfFirst { it.yearMonth == month }
        if (position >= 0) scrollToPosition(position)
    }

    fun smoothScrollToMonth(month: YearMonth) {
        val position = months.indexOfFirst { it.yearMonth == month }
        if (position >= 0) smoothScrollToPosition(position)
    }

    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun notifyDateChanged(date: LocalDate) {
        months.forEachIndexed { position, month ->
            if (month.weekDays.any { week -> week.any { it.date == date } }) adapter?.notifyItemChanged(position)
        }
    }

    private fun weeksOf(month: YearMonth, firstDayOfWeek: DayOfWeek): List<List<CalendarDay>> {
        val first = month.atDay(1)
        val last = month.atEndOfMonth()
        var day = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
        val weeks = mutableListOf<List<CalendarDay>>()
        while (!day.isAfter(last)) {
            weeks += (0 until 7).map { i ->
                val date = day.plusDays(i.toLong())
                val owner = when {
                    date.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                    date.isAfter(last) -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(date, owner)
            }
            day = day.plusDays(7)
        }
        return weeks
    }

    private class MonthViewHolder(
        val root: LinearLayout,
        val header: ViewContainer?,
        val weekRows: List<View>,
        val days: List<ViewContainer?>
    ) : ViewHolder(root)

    @Suppress("UNCHECKED_CAST")
    private inner class MonthAdapter : Adapter<MonthViewHolder>() {

        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val root = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val header = if (monthHeaderResource != 0) {
                val view = inflater.inflate(monthHeaderResource, root, false)
                root.addView(view)
                monthHeaderBinder?.create(view)
            } else null
            val weekRows = mutableListOf<View>()
            val days = mutableListOf<ViewContainer?>()
            // Six rows hold the longest month; bind hides the rows a month does not use.
            repeat(6) {
                val row = LinearLayout(parent.context).apply { orientation = LinearLayout.HORIZONTAL }
                repeat(7) {
                    val view = if (dayViewResource != 0) inflater.inflate(dayViewResource, row, false) else View(parent.context)
                    row.addView(view, LinearLayout.LayoutParams(0, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                    days += dayBinder?.create(view)
                }
                root.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                weekRows += row
            }
            return MonthViewHolder(root, header, weekRows, days)
        }

        override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
            val month = months[position]
            holder.header?.let { (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.bind(it, month) }
            holder.weekRows.forEachIndexed { row, view ->
                view.visibility = if (row < month.weekDays.size) View.VISIBLE else View.GONE
            }
            month.weekDays.flatten().forEachIndexed { index, day ->
                holder.days[index]?.let { (dayBinder as DayBinder<ViewContainer>?)?.bind(it, day) }
            }
        }
    }

    private companion object {
        const val RES_AUTO = "http://schemas.android.com/apk/res-auto"
    }
}
