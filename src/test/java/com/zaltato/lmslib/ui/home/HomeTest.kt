package com.zaltato.lmslib.ui.home

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource.Status.SUCCESS
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.ui.activities.LearnerDetailsFragment
import com.zaltato.lmslib.ui.activities.LearningActivitiesHomeFragment
import com.zaltato.lmslib.ui.activities.LearningActivityCourseContentFragment
import com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyPrimingFragment
import com.zaltato.lmslib.ui.activities.MyLearnersListFragment
import com.zaltato.lmslib.ui.activities.exams.ExamPrimingFragment
import com.zaltato.lmslib.ui.calendar.CalendarHomeFragment
import com.zaltato.lmslib.ui.catalog.CatalogHomeFragment
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment
import com.zaltato.lmslib.ui.common.formatNumber
import com.zaltato.lmslib.ui.credits.TrainingListCreditsFragment
import com.zaltato.lmslib.ui.dashboard.DashboardHomeFragment
import com.zaltato.lmslib.ui.pendingactions.PendingActionsListFragment
import com.zaltato.lmslib.ui.requests.RequestsHomeFragment
import com.zaltato.lmslib.ui.requests.approvals.RequestApprovalsListFragment
import com.zaltato.lmslib.utils.SharedPreferencesUtil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.reflect.KClass

/** The home screen after sign-in, against the stand-in's data. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val lms = LmsSheet().apply { signInToHome() }
    /**
     * This is a getter, so each use reads the current screen's view rather than a view kept from
     * before navigation.
     */
    private val home get() = lms.screen.requireView()

    /** Punches change the stand-in's data, which the run's other tests share. */
    @After fun reseed() = LmsSheet.server.reset()

    /**
     * Back from another screen, home's view is made anew and reloads its years and summary
     * behind its blocking spinner (a tap before that finds no summary): waits until both are in.
     */
    private fun awaitHome() = lms.waitFor {
        (lms.screen as? HomeFragment)?.view != null && ViewModelProvider(lms.screen).get(HomeViewModel::class.java)
            .run { learningActivityYearLiveData.value?.status == SUCCESS && learnerSummaryLiveData?.value?.status == SUCCESS }
    }

    /**
     * Items 0, 2 and 4 are the courses, hours and credit hours figures.
     */
    private fun summaryTexts() = lms.texts(home.findViewById(R.id.learningSummaryView)).let { listOf(it[0], it[2], it[4]) }

    private fun expected(summary: JsonObject) = summary.getAsJsonObject("result").let {
        // Courses are printed from the integer value, while hours and credit hours use
        // formatNumber as the screen does.
        listOf(it["totalCourses"].asInt.toString(), formatNumber(it["totalHours"].asDouble), formatNumber(it["creditHours"].asDouble))
    }

    @Test
    fun theLatestYearsSummaryComesFromTheStandInAndAnotherYearReloadsIt() {
        val latest = lms.api("LearnerLearningActivity/LearnerLearningActivitiesYears?learnerUserId=101&requestSource=1")
            .getAsJsonArray("result").maxOf { it.asJsonObject["year"].asInt }
        assertEquals(expected(lms.api("Landing/LearnerSummary?viewAsOf=$latest")), summaryTexts())
        // The heading names the year shown.
        assertTrue("Training summary: $latest" in lms.texts(home))

        home.findViewById<View>(R.id.trainingSummaryCalendarButton).performClick()
        lms.idle()
        val selector = lms.screen.childFragmentManager.fragments.filterIsInstance<LookupSelectorDialogFragment>().single()
        // Overall is the first choice in the year menu.
        assertEquals("Overall", lms.texts(selector.requireView().findViewById(R.id.lookupsRecyclerView)).first())
        lms.click(selector.requireView(), "Overall")

        val overall = expected(lms.api("Landing/LearnerSummary?viewAsOf=2"))
        lms.waitFor { summaryTexts() == overall }
        assertTrue("Training summary: Overall" in lms.texts(home))
    }

    @Test
    fun aManagerSeesTheTeamStripAndEachButtonOpensItsScreen() {
        val team = home.findViewById<RecyclerView>(R.id.teamMembersRecyclerView)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.myTeamLayout).visibility)
        assertEquals(lms.api("Landing/LearnerSummary?viewAsOf=2").getAsJsonObject("result").getAsJsonArray("managerLearners").size(), team.adapter!!.itemCount)
        // The members' avatars come from the stand-in's Blob endpoint (Picasso hands them over on the paused clock).
        val avatar = lms.views(team).first { it.id == R.id.avatarImage } as ImageView
        // Advances the main looper 250 ms at a time until the first avatar's drawable no longer
        // comes from the default avatar resource.
        lms.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); shadowOf(avatar.drawable).createdFromResId != R.drawable._lms_ic_avatar_male }
        lms.click(home, "Omar")
        // Tapping Omar opens his learner details with userId 102.
        assertEquals(102, lms.awaitScreen<LearnerDetailsFragment>().requireArguments().getInt("userId"))
        lms.navController.popBackStack()

        val targets = mapOf(R.id.pendingActionsMoreButton to PendingActionsListFragment::class, R.id.trainingSummaryDisclosureIndicatorButton to TrainingListCreditsFragment::class,
            R.id.disclosureIndicatorButton to MyLearnersListFragment::class)
        val buttons = listOf("Catalog" to CatalogHomeFragment::class, "Learning activities" to LearningActivitiesHomeFragment::class, "Calendar" to CalendarHomeFragment::class,
            "Requests" to RequestsHomeFragment::class, "Approvals" to RequestApprovalsListFragment::class, "Dashboard" to DashboardHomeFragment::class)
        // Waits for home's data, taps, waits for the destination, then pops back and idles so the
        // next tap finds home again.
        fun opens(screen: KClass<out Fragment>, tap: () -> Unit) {
            awaitHome()
            tap()
            lms.awaitScreen(screen)
            lms.navController.popBackStack()
            lms.idle()
        }
        // Home's own buttons are tapped by id and then idled so the navigation runs.
        targets.forEach { (button, destination) -> opens(destination) { home.findViewById<View>(button).performClick(); lms.idle() } }
        // The manager actions are tapped by their labels.
        buttons.forEach { (label, destination) -> opens(destination) { lms.click(home.findViewById(R.id.managerActionsLayout), label) } }

        // Stores the same user with isManager false, then navigates away and back so home is
        // rebuilt with the stored user.
        SharedPreferencesUtil.setUserDetails(SharedPreferencesUtil.getUserDetails()!!.copy(isManager = false))
        lms.navController.navigate(R.id.action_homeFragment_to_catalogFragment)
        lms.idle()
        lms.navController.popBackStack()
        lms.waitFor { (lms.screen as? HomeFragment)?.view?.findViewById<View>(R.id.contentContainer)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, home.findViewById<View>(R.id.myTeamLayout).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.managerActionsLayout).visibility)
        // The non-manager layout offers the same buttons except Approvals.
        buttons.filter { it.first != "Approvals" }.forEach { (label, destination) -> opens(destination) { lms.click(home.findViewById(R.id.nonManagerActionsLayout), label) } }
    }

    private fun cards(): List<View?> {
        // The ViewPager2's first child is its inner RecyclerView, and a position that is not laid
        // out yields null.
        val pages = home.findViewById<ViewPager2>(R.id.pendingActionsViewPager).getChildAt(0) as RecyclerView
        return (0 until pages.adapter!!.itemCount).map { pages.findViewHolderForAdapterPosition(it)?.itemView }
    }

    private fun buttons() = cards().map { it?.findViewById<Button>(R.id.pendingActionButton)?.text?.toString() }

    /** Taps the first card titled title and checks the screen and arguments it opens. */
    private fun cardOpens(title: String, screen: KClass<out Fragment>, vararg arguments: Pair<String, Int>) {
        awaitHome()
        // Waits until every card is laid out, so the title search below sees all of them.
        lms.waitFor { cards().run { isNotEmpty() && none { it == null } } }
        // A card's first text is its title.
        cards().first { lms.texts(it!!).first() == title }!!.findViewById<View>(R.id.pendingActionButton).performClick()
        lms.awaitScreen(screen)
        val args = lms.screen.requireArguments()
        // Expected pairs are compared with the same keys read from the arguments, so a missing key
        // shows as 0.
        assertEquals(arguments.toList(), arguments.map { it.first to args.getInt(it.first) })
        lms.navController.popBackStack()
        lms.idle()
    }

    @Test
    fun punchingInPostsTheActionAndTheCardsReloadAndTheOtherCardsOpenTheirScreens() {
        // There are five cards, with the attendance card first.
        assertEquals(5, buttons().size)
        assertEquals("Punch in", buttons().first())
        cards()[0]!!.findViewById<View>(R.id.pendingActionButton).performClick()
        lms.waitFor { buttons().firstOrNull() == "Punch out" }
        // Punching out removes the attendance card, so Start, from the next card, comes first.
        cards()[0]!!.findViewById<View>(R.id.pendingActionButton).performClick()
        lms.waitFor { buttons().firstOrNull() == "Start" }
        assertTrue("Attendance" !in cards().flatMap { lms.texts(it!!) })

        // Each remaining card opens its screen with the card's ids as arguments.
        cardOpens("Exam", ExamPrimingFragment::class, "examId" to 501, "learningActivityId" to 1001)
        cardOpens("Satisfaction survey", LearningActivityDetailsSurveyPrimingFragment::class, "surveyId" to 601, "learningActivityId" to 1001)
        cardOpens("Course", LearningActivityCourseContentFragment::class, "learningActivityId" to 1003)
    }
}
