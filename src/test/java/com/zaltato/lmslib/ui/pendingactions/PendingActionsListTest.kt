/*
 * Drives the full pending-actions list opened from home's "More" button in a Robolectric run.
 * Building lms signs in, taps that button and idles, so each test starts on the list screen.
 * rows() scrolls to every adapter position to read one card's texts and button, and row() picks a
 * card by its title and button text. The test compares the card course titles with the
 * LearnerSummary result for the screen's year argument, then taps cards and navigates back.
 * LmsSheet.server is reset after each test because punching changes the shared data.
 */
package com.zaltato.lmslib.ui.pendingactions

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.ui.activities.LearningActivityCourseContentFragment
import com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyPrimingFragment
import com.zaltato.lmslib.ui.activities.exams.ExamPrimingFragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The full list of pending actions, opened from home's "More". */
@RunWith(RobolectricTestRunner::class)
class PendingActionsListTest {
    /**
     * JUnit 4 creates a new instance for each test method, so each test signs in and opens the
     * list from scratch.
     */
    private val lms = LmsSheet().apply {
        signInToHome()
        screen.requireView().findViewById<View>(R.id.pendingActionsMoreButton).performClick()
        idle()
    }

    /** Punches change the stand-in's data, which the run's other tests share. */
    @After fun reseed() = LmsSheet.server.reset()

    private val list get() = lms.screen.requireView().findViewById<RecyclerView>(R.id.pendingActionsRecyclerView)

    /** Each card's texts (title, catalog, course, date, status) and button, scrolled into view one by one. */
    private fun rows(): List<Pair<List<String>, Button>> = (0 until list.adapter!!.itemCount).mapNotNull { i ->
        list.scrollToPosition(i)
        lms.idle()
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // mapNotNull then drops it, so such a row is missing from the result.
        list.findViewHolderForAdapterPosition(i)?.itemView?.let { lms.texts(it) to it.findViewById<Button>(R.id.pendingActionButton) }
    }

    /**
     * first throws when no card has both this title as its first text and this button label.
     */
    private fun row(title: String, button: String) = rows().first { it.first[0] == title && it.second.text == button }.second

    @Test
    fun showsAllPendingActionsOfTheYearAndActsOnThemAsTheCardsDo() {
        val year = PendingActionsListFragmentArgs.fromBundle(lms.awaitScreen<PendingActionsListFragment>().requireArguments()).year.year
        val all = lms.api("Landing/LearnerSummary?viewAsOf=$year").getAsJsonObject("result").getAsJsonArray("pendingActions")
        // Index 2 is the course text, and everything from the first " (" onward is cut off; for
        // example "Python (Online)" becomes "Python", and a text without " (" is kept whole. Order
        // matters, because the API's pendingActions order must equal the card order.
        assertEquals(all.map { it.asJsonObject["courseTitle"].asString }, rows().map { it.first[2].substringBefore(" (") })

        row("Attendance", "Punch in").performClick()
        // The button turning to "Punch out" on some card shows that the punch was answered and the
        // list re-rendered.
        lms.waitFor { rows().any { it.second.text == "Punch out" } }

        listOf(Triple("Exam", "Start", ExamPrimingFragment::class), Triple("Satisfaction survey", "Start", LearningActivityDetailsSurveyPrimingFragment::class),
            Triple("Course", "Continue", LearningActivityCourseContentFragment::class)).forEach { (title, button, screen) ->
            row(title, button).performClick()
            lms.awaitScreen(screen)
            lms.navController.popBackStack()
            // row() reads lms.screen, so the next card must not be tapped until the list fragment
            // is back on screen.
            lms.waitFor { lms.screen is PendingActionsListFragment }
        }
    }
}
