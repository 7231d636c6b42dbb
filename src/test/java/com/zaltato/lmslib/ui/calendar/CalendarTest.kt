package com.zaltato.lmslib.ui.calendar

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** The learner's calendar against the stand-in: Sara's course 1001 runs from today to tomorrow. */
@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    private val lms = LmsSheet().apply { signInToHome() }

    @Test
    fun todaysCourseIsMarkedListedAndOpensItsDetails() {
        lms.click(lms.screen.requireView().findViewById(R.id.managerActionsLayout), "Calendar")
        lms.waitFor { lms.screen.childFragmentManager.fragments.any { (it as? MyCalendarFragment)?.view?.findViewById<RecyclerView>(R.id.eventsRecyclerView)?.adapter != null } }
        val calendar = lms.screen.childFragmentManager.fragments.filterIsInstance<MyCalendarFragment>().single()
        lms.idle()

        val today = lms.views(calendar.requireView()).first {
            it.id == R.id.calendarDayLabel && (it as TextView).text.toString() == LocalDate.now().dayOfMonth.toString() && it.alpha == 1f
        }
        assertEquals(View.VISIBLE, (today.parent as View).findViewById<View>(R.id.courseEventIndicator).visibility)

        lms.click(calendar.requireView(), "Courses")
        lms.click(calendar.requireView(), "Leading High-Performing Teams")
        lms.waitFor { lms.navController.currentDestination!!.id == R.id.learningActivityDetailsFragment }
        assertEquals(1001, lms.navController.currentBackStackEntry!!.arguments!!.getInt("learningActivityId"))
    }
}
