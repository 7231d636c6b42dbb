package com.zaltato.lmslib.ui.credits

import android.view.View
import android.widget.TextView
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment
import com.zaltato.lmslib.ui.common.formatNumber
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Training credits, opened from home's training summary, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TrainingCreditsTest {
    /**
     * Each test instance signs in afresh and lands on home before any step runs.
     */
    private val lms = LmsSheet().apply { signInToHome() }

    /** The year's label, the summary's courses, hours and credit hours, and each row's title. */
    private fun shown(credits: View) = listOf(lms.texts(credits).first()) + lms.texts(credits.findViewById(R.id.learningSummaryView)).slice(0..4 step 2) +
        lms.views(credits.findViewById(R.id.learningActivitiesRecyclerView)).filter { it.id == R.id.titleLabel }.map { (it as TextView).text.toString() }

    /** The same as the stand-in answers it for the year: its summary and its completed activities. */
    private fun expected(label: String, year: Int) = listOf("View as of $label") +
        lms.api("Landing/LearnerSummary?viewAsOf=$year").getAsJsonObject("result").let {
            // Hours and credit hours go through formatNumber so the strings match the screen's own
            // formatting.
            listOf(it["totalCourses"].asString, formatNumber(it["totalHours"].asDouble), formatNumber(it["creditHours"].asDouble))
        } + lms.api("LearnerLearningActivity/LearnerLearningActivities", """{"viewAsOf": $year, "IsCompletedOnly": true}""")
            .getAsJsonArray("result").map { it.asJsonObject["title"].asString }

    @Test
    fun theLatestYearsSummaryAndActivitiesThenTheYearMenuReloadsBoth() {
        lms.screen.requireView().findViewById<View>(R.id.trainingSummaryDisclosureIndicatorButton).performClick()
        lms.idle()
        val credits = lms.screen.requireView()
        lms.waitFor { credits.findViewById<View>(R.id.contentContainer).isShown }
        val latest = lms.api("LearnerLearningActivity/LearnerLearningActivitiesYears?learnerUserId=101&requestSource=1")
            .getAsJsonArray("result").maxOf { it.asJsonObject["year"].asInt }
        val year = expected("$latest", latest)
        lms.waitFor { shown(credits) == year } // the summary and the list load apart

        lms.sheet.get().findViewById<View>(R.id.actionCalendar).performClick()
        lms.idle()
        // single fails if the year menu is missing or shown more than once.
        val selector = lms.screen.parentFragmentManager.fragments.filterIsInstance<LookupSelectorDialogFragment>().single()
        lms.click(selector.requireView(), "Overall")
        val overall = expected("Overall", 2)
        lms.waitFor { shown(credits) == overall }
        // drop(4) removes the label and the three figures, leaving only the row titles in list
        // order.
        assertEquals(listOf("Cyber Security Awareness", "Negotiation Skills"), shown(credits).drop(4))
    }
}
