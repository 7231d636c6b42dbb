/*
 * Checks the learner's calendar and the team calendar opened from home: the day markers across the
 * current month, the events listed for a day, month navigation, and where an event opens. expected
 * builds the comparison data from LearningActivityCalendar/LearningActivityByMonth, turning each
 * event into an inclusive date range paired with its title. marks and events read the same facts
 * off the CalendarView and the events list. tab waits for a calendar fragment's events adapter and
 * idles before any read, and kinds fixes the course, exam and survey order shared by the markers,
 * groups and expected data.
 */
package com.zaltato.lmslib.ui.calendar

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.kizitonwose.calendarview.CalendarView
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.ui.common.formatDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale

/** The calendars, opened from home's calendar button, against the stand-in's month for the learner. */
@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    private val lms = LmsSheet().apply { signInToHome() }
    /**
     * Both the expected month and the month read from the screen are built from this one date.
     */
    private val today = LocalDate.now()
    /** Each kind of event: its group's name, and its list, title and last day in the stand-in's answer. */
    private val kinds = listOf(listOf("Courses", "enrollmentCalendarDetails", "courseTitle", "endDate"),
        listOf("Exams", "examCalendarDetails", "examTitle", "startDate"), listOf("Surveys", "surveyCalendarDetails", "surveyTitle", "startDate"))

    /** The calendar tab of the given class once its month has loaded. */
    private inline fun <reified T : Fragment> tab(): View {
        // A tab counts as loaded once its events list has an adapter. idle then lets the calendar
        // lay out its month.
        lms.waitFor { lms.screen.childFragmentManager.fragments.any { it is T && it.view?.findViewById<RecyclerView>(R.id.eventsRecyclerView)?.adapter != null } }
        lms.idle()
        return lms.screen.childFragmentManager.fragments.filterIsInstance<T>().single().requireView()
    }

    /** The month the calendar shows (after a scroll the next page may lie beside it). */
    private fun month(tab: View) = tab.findViewById<CalendarView>(R.id.calendarView).let { c -> (0 until c.childCount).map(c::getChildAt).firstOrNull { it.left == 0 } }

    /**
     * Only full-opacity labels count, so faded days from neighbouring months are skipped. The
     * label's parent is the day cell that holds the markers.
     */
    private fun day(tab: View, date: LocalDate) = lms.views(month(tab)!!).first { it.id == R.id.calendarDayLabel && (it as TextView).text.toString() == "${date.dayOfMonth}" && it.alpha == 1f }.parent as View

    /** Each day's course, exam and survey markers. */
    private fun marks(tab: View) = (1..today.lengthOfMonth()).map { today.withDayOfMonth(it) }.associateWith { date ->
        listOf(R.id.courseEventIndicator, R.id.examEventIndicator, R.id.surveyEventIndicator).map { day(tab, date).findViewById<View>(it).visibility == View.VISIBLE }
    }

    /** The events listed, every group opened: each group's name, then the last line of each event's text (its title). */
    private fun events(tab: View): List<String> {
        lms.idle()
        // Destructuring takes each kind's group name. Only groups present in the tab are clicked,
        // so their events are listed as rows.
        kinds.forEach { (group) -> if (group in lms.texts(tab)) lms.click(tab.findViewById(R.id.eventsRecyclerView), group) }
        val list = tab.findViewById<RecyclerView>(R.id.eventsRecyclerView)
        return (0 until list.childCount).map { lms.texts(list.getChildAt(it)).last().lines().last() }
    }

    /** The stand-in's month for a learner: per day its markers, and its events as listed. */
    private fun expected(learner: Int, source: Int): Pair<Map<LocalDate, List<Boolean>>, Map<LocalDate, List<String>>> {
        // selectedDate is the current time formatted with Locale.US, so the digits and the zone
        // offset are not localised.
        val month = lms.api("LearningActivityCalendar/LearningActivityByMonth", """{"selectedDate": "${Date().formatDate("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)}",
            "RequestSource": $source, "learnerUserId": $learner}""").getAsJsonObject("result")
        // Dates are cut to their first 10 characters, yyyy-MM-dd. Exams and surveys use startDate
        // as their last day too, so each covers one day, while a course from the 3rd to the 5th
        // covers three days.
        val events = kinds.map { (_, list, title, end) ->
            month.getAsJsonArray(list).map { it.asJsonObject }.map { LocalDate.parse(it["startDate"].asString.take(10))..LocalDate.parse(it[end].asString.take(10)) to it[title].asString }
        }
        val days = (1..today.lengthOfMonth()).map { today.withDayOfMonth(it) }
        // The markers map gives each day one Boolean per kind, true if any event's range holds the
        // day. The events map lists, for each kind with matches, the group name followed by those
        // titles, for example Courses then a course title.
        return days.associateWith { d -> events.map { kind -> kind.any { d in it.first } } } to days.associateWith { d ->
            kinds.indices.flatMap { k -> events[k].filter { d in it.first }.map { it.second }.let { if (it.isEmpty()) it else listOf(kinds[k][0]) + it } }
        }
    }

    private fun open(tab: View, title: String) {
        // The text is matched by its ending. The nearest ancestor with a click listener is then
        // clicked, since the text view itself may not take clicks.
        lms.views(tab.findViewById(R.id.eventsRecyclerView)).first { it is TextView && it.text.endsWith(title) }
            .let { generateSequence(it) { v -> v.parent as? View }.first(View::hasOnClickListeners).performClick() }
        lms.idle()
    }

    @Test
    fun myMonthsMarkersADaysEventsTheArrowsMovingMonthsAndStartedEventsOpening() {
        lms.click(lms.screen.requireView().findViewById(R.id.managerActionsLayout), "Calendar")
        var calendar = tab<MyCalendarFragment>()
        // User 101, loaded at sign-in, with request source 1 gives the expected month for this
        // tab.
        val (marks, events) = expected(101, 1)
        assertEquals(marks, marks(calendar))
        assertEquals(events[today], events(calendar))
        // The test expects a started course to open the activity details, identified by its
        // learningActivityId argument 1001.
        open(calendar, "Leading High-Performing Teams")
        lms.waitFor { lms.navController.currentDestination!!.id == R.id.learningActivityDetailsFragment }
        assertEquals(1001, lms.navController.currentBackStackEntry!!.arguments!!.getInt("learningActivityId"))
        lms.navController.popBackStack()
        // The tab is looked up again after popping back rather than reusing the view found
        // earlier.
        calendar = tab<MyCalendarFragment>()

        val name = { m: YearMonth -> m.month.getDisplayName(TextStyle.FULL, Locale.US) }
        val header = { month(calendar)?.findViewById<TextView>(R.id.headerLabel)?.text?.toString() }
        // Clicking by the next month's name must move the header to that month and year in US
        // English. Clicking the current month's name must then bring it back.
        lms.click(month(calendar)!!, name(YearMonth.now().plusMonths(1)))
        lms.waitFor { header() == "${name(YearMonth.now().plusMonths(1))} ${YearMonth.now().plusMonths(1).year}" }
        lms.click(month(calendar)!!, name(YearMonth.now()))
        lms.waitFor { header() == "${name(YearMonth.now())} ${today.year}" }

        if (today.plusDays(1).month == today.month) { // the exam that opens tomorrow (not in this month's answer on its last day)
            day(calendar, today.plusDays(1)).performClick()
            assertEquals(events[today.plusDays(1)], events(calendar))
            open(calendar, "Team leadership post-assessment")
            // Opening that exam must leave the calendar home as the current destination.
            assertEquals(R.id.calendarHomeFragment, lms.navController.currentDestination!!.id)
        }
        day(calendar, today.withDayOfMonth(1)).performClick()
        assertEquals(events[today.withDayOfMonth(1)], events(calendar))
        open(calendar, "Project management readiness check")
        // The exam on the 1st must open its priming screen with examId 505 and learningActivityId
        // 1009, and then load its introduction text.
        assertEquals(R.id.examPrimingFragment, lms.navController.currentDestination!!.id)
        val arguments = lms.navController.currentBackStackEntry!!.arguments!!
        assertEquals(listOf(505, 1009), listOf(arguments.getInt("examId"), arguments.getInt("learningActivityId")))
        lms.waitFor { "See what to revise before the course." in lms.texts(lms.screen.requireView()) }
    }

    @Test
    fun theTeamCalendarShowsTheMonthAndTodayOfTheLearnerPickedBySearch() {
        lms.click(lms.screen.requireView().findViewById(R.id.managerActionsLayout), "Calendar")
        lms.screen.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val team = tab<MyLearnersCalendarFragment>()
        lms.search(team, "Yousef")
        lms.waitFor { team.findViewById<View>(R.id.learnersListLayout).isShown }
        lms.click(team, "Yousef Karim")
        // Picking Yousef Karim must load learner 104's month with request source 2. The markers
        // are awaited rather than asserted because they change after the pick.
        val (marks, events) = expected(104, 2)
        lms.waitFor { marks(team) == marks }
        assertEquals(events[today], events(team))
    }
}
