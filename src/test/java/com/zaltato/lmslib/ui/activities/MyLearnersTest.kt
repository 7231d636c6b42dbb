/*
 * Drives the team tab of the learning-activities home and a learner's details. It uses an LmsSheet
 * that is signed in before each test. The expected values come from lms.api calls to the endpoints
 * the screens use. openTeam selects the tab and returns the resumed MyLearnersListFragment, names
 * reads each list row, and team lists the API's direct reports for a search term. From a learner's
 * row the tests navigate onward and assert the userId and isManagerMode arguments that each
 * destination receives.
 */
package com.zaltato.lmslib.ui.activities

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.ui.calendar.MyCalendarFragment
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment
import com.zaltato.lmslib.ui.common.formatNumber
import com.zaltato.lmslib.ui.dashboard.MyDashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.reflect.KClass

/** The manager's team from the activities home and a learner's details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MyLearnersTest {
    /**
     * JUnit builds a new test-class instance for every test method, so each test starts from a
     * fresh sheet already on home.
     */
    private val lms = LmsSheet().apply { signInToHome() }

    private fun openTeam(): MyLearnersListFragment {
        lms.openLearningActivities()
        // Tab index 1 is the tab that holds MyLearnersListFragment. getTabAt returns null past the
        // last tab, so the !! fails at once if the tabs change.
        lms.screen.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // The test waits for isResumed, not just for the fragment to exist, because the list is
        // read right after this returns.
        lms.waitFor { lms.screen.childFragmentManager.fragments.any { it is MyLearnersListFragment && it.isResumed } }
        return lms.screen.childFragmentManager.fragments.filterIsInstance<MyLearnersListFragment>().single()
    }

    /**
     * The second text of each row, index 1, is taken as the learner's name. A row with fewer than
     * two texts throws.
     */
    private fun names() = lms.rows(lms.list(R.id.learnersRecyclerView)) { lms.texts(it)[1] }

    /**
     * OnlyDirectSubordinates is true, so only direct reports are expected. An empty search term
     * yields the whole team, which the first test compares in order with the unfiltered list.
     */
    private fun team(search: String) = lms.api("Shared/FilterMyTeamEmployees", """{"searchParam":"$search","OnlyDirectSubordinates":true}""")
        .getAsJsonArray("result").map { it.asJsonObject["learnerName"].asString }

    @Test
    fun theTeamListsMyDirectReportsAndItsSearchNarrowsThem() {
        val page = openTeam().requireView()
        // Waiting for a non-empty list first keeps the comparison from running against an adapter
        // that has not loaded yet.
        lms.waitFor { names().isNotEmpty() }
        assertEquals(team(""), names())
        lms.search(page, "lina")
        // The search reloads asynchronously. The test waits until the rows equal the API's answer
        // for the same term, then pins the single expected name.
        lms.waitFor { names() == team("lina") }
        assertEquals(listOf("Lina Farah"), names())
    }

    @Test
    fun aLearnersDetailsShowTheirYearsSummaryTrackTheirLearningAndOpenATeamMembersActivitiesCalendarAndDashboard() {
        openTeam()
        lms.click(lms.row(lms.list(R.id.learnersRecyclerView), "Lina Farah"), "Lina Farah")
        val details = lms.awaitScreen<LearnerDetailsFragment>().requireView()
        // Texts 0, 2 and 4 of the summary view are taken as the course count, total hours and
        // credit hours, the same order that expected builds.
        fun summary() = lms.texts(details.findViewById(R.id.learningSummaryView)).let { listOf(it[0], it[2], it[4]) }
        // Hours go through the app's formatNumber, so they compare in the screen's own number
        // format rather than as Double.toString.
        fun expected(year: Int) = lms.api("Landing/LearnerSummary?viewAsOf=$year&learnerUserId=103").getAsJsonObject("result").let {
            listOf(it["totalCourses"].asInt.toString(), formatNumber(it["totalHours"].asDouble), formatNumber(it["creditHours"].asDouble))
        }
        // the year picker lists the signed-in manager's years, as the screen asks for them
        val latest = lms.api("LearnerLearningActivity/LearnerLearningActivitiesYears?learnerUserId=101&requestSource=1")
            .getAsJsonArray("result").maxOf { it.asJsonObject["year"].asInt }
        // The summary is compared only once its layout is shown. The screen must first show the
        // latest year from the picker's list.
        lms.waitFor { details.findViewById<View>(R.id.trainingSummaryLayout).isShown }
        assertEquals(expected(latest), summary())
        details.findViewById<View>(R.id.trainingSummaryCalendarButton).performClick()
        lms.idle()
        // The year picker opens as a LookupSelectorDialogFragment in the screen's child manager.
        // After Overall is picked, the summary must match the API's answer for viewAsOf=2.
        lms.click(lms.screen.childFragmentManager.fragments.filterIsInstance<LookupSelectorDialogFragment>().single().requireView(), "Overall")
        lms.waitFor { summary() == expected(2) }

        // opens waits for the details screen to be current again, which matters after a previous
        // popBackStack. It then runs tap, waits for the target screen, checks this learner's
        // userId with isManagerMode true, and pops back so the next call starts from the details.
        fun opens(screen: KClass<out Fragment>, learner: Int, tap: () -> Unit) {
            lms.awaitScreen<LearnerDetailsFragment>()
            tap()
            lms.awaitScreen(screen)
            assertEquals(learner to true, lms.screen.requireArguments().run { getInt("userId") to getBoolean("isManagerMode") })
            lms.navController.popBackStack()
        }
        // Track learning on Lina Farah's details must open the activities screen with userId 103
        // in manager mode.
        opens(MyLearningActivitiesFragment::class, 103) { lms.click(details, "Track learning") }

        // Tapping Maya in the team members list leads to another LearnerDetailsFragment, so the
        // checks below expect userId 105.
        lms.click(lms.awaitScreen<LearnerDetailsFragment>().requireView().findViewById(R.id.teamMembersRecyclerView), "Maya")
        // This overload waits until managerActionsLayout is shown before clicking a button in it
        // by its text.
        fun opens(button: String, screen: KClass<out Fragment>) =
            opens(screen, 105) {
                lms.waitFor { lms.screen.requireView().findViewById<View>(R.id.managerActionsLayout).isShown }
                lms.click(lms.screen.requireView().findViewById(R.id.managerActionsLayout), button)
            }
        opens("Learning activities", MyLearningActivitiesFragment::class)
        opens("Calendar", MyCalendarFragment::class)
        opens("Dashboard", MyDashboardFragment::class)
    }

    @Test
    fun aLearnersSCORMDetailsStayInManagerViewOfThatLearner() {
        openTeam()
        lms.click(lms.row(lms.list(R.id.learnersRecyclerView), "Omar Nasser"), "Omar Nasser")
        lms.click(lms.awaitScreen<LearnerDetailsFragment>().requireView(), "Track learning")
        lms.awaitScreen<MyLearningActivitiesFragment>()
        // This list was opened through Omar Nasser's Track learning, so the SCORM chain below runs
        // in manager view of him.
        lms.click(lms.row(lms.list(R.id.learningActivitiesRecyclerView), "Data Literacy Fundamentals"), "Data Literacy Fundamentals")
        lms.awaitScreen<LearningActivityDetailsFragment>()
        lms.waitFor { "SCORM" in lms.texts(lms.screen.requireView()) }
        lms.click(lms.screen.requireView(), "SCORM")
        lms.awaitScreen<LearningActivityDetailsSCORMsFragment>()
        lms.waitFor { "SCORM 1" in lms.texts(lms.screen.requireView()) }
        lms.click(lms.screen.requireView(), "SCORM 1")

        lms.awaitScreen<LearningActivityDetailsSCORMDetailsFragment>()
        // Three screens further on, the SCORM details must still carry the learner's userId, 102,
        // and isManagerMode true, so the arguments are passed along every step.
        assertEquals(102 to true, lms.screen.requireArguments().run { getInt("userId") to getBoolean("isManagerMode") })
    }
}
