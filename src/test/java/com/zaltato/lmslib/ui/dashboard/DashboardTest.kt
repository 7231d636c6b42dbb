package com.zaltato.lmslib.ui.dashboard

import android.view.View
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.tabs.TabLayout
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment
import com.zaltato.lmslib.ui.common.formatNumber
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dashboards, opened from home's dashboard button, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val lms = LmsSheet().apply { signInToHome() }

    /** The dashboard tab of the given class once its figures are in. */
    private inline fun <reified T : Fragment> tab(): View {
        // Polls until a fragment of type T has its content container on screen, so the figures are
        // loaded before they are read.
        lms.waitFor { lms.screen.childFragmentManager.fragments.any { it is T && it.view?.findViewById<View>(R.id.contentContainer)?.isShown == true } }
        // single then fails if more than one fragment of that class is attached.
        return lms.screen.childFragmentManager.fragments.filterIsInstance<T>().single().requireView()
    }

    /** The year's label, the summary's courses, hours and credit hours, the pie's centre text and slices, and the bars. */
    private fun shown(dashboard: View): List<Any> {
        val pie = dashboard.findViewById<PieChart>(R.id.activitiesChart)
        val bars = dashboard.findViewById<BarChart>(R.id.requestsChart)
        // Pie entries become label and integer-value pairs, and bars become their x label and
        // value as the chart's own formatters write them.
        return lms.texts(dashboard).filter { it.startsWith("View as of") } + lms.texts(dashboard.findViewById(R.id.learningSummaryView)).slice(0..4 step 2) +
            pie.centerText.toString() + pie.data.dataSets.single().entries.map { it.label to it.value.toInt() } +
            bars.data.dataSets.single().entries.map { bars.xAxis.valueFormatter.getFormattedValue(it.x, bars.xAxis) to bars.data.valueFormatter.getFormattedValue(it.y, it, 0, null) }
    }

    /** The same from the stand-in's dashboard for the year. */
    private fun expected(label: String, year: Int, learner: Int = 0, team: Boolean = false): List<Any> =
        lms.api("Dashboard/PopulateLearnerDashboard", """{"viewAsOf": $year, "IncludeSubordinates": $team, "learnerUserId": $learner}""").getAsJsonObject("result").let { d ->
            val activities = d.getAsJsonObject("learningActivitySummary")
            // The pie's centre text is the courses plural for the total count, and each slice
            // label is the status name with its raw count in brackets.
            listOf("View as of $label", d["totalCourses"].asString, formatNumber(d["totalHours"].asDouble), formatNumber(d["creditHours"].asDouble), 
                lms.sheet.get().resources.getQuantityString(R.plurals._lms_plural_courses, activities["totalCount"].asInt, activities["totalCount"].asInt)) +
                activities.getAsJsonArray("learningActivitiesStatus").map { it.asJsonObject.let { s -> "${s["name"].asString} (${s["count"]})" to s["count"].asInt } } +
                d.getAsJsonObject("learningRequestSummary").getAsJsonArray("requestsStatuses").map { it.asJsonObject.let { s -> s["requestStatusName"].asString to s["requestsNo"].asString } }
        }

    private fun latestYear(learner: Int, source: Int) = lms.api("LearnerLearningActivity/LearnerLearningActivitiesYears?learnerUserId=$learner&requestSource=$source")
        .getAsJsonArray("result").maxOf { it.asJsonObject["year"].asInt }

    @Test
    fun myDashboardShowsTheLatestYearAndTheYearMenuReloadsIt() {
        lms.click(lms.screen.requireView().findViewById(R.id.managerActionsLayout), "Dashboard")
        val mine = tab<MyDashboardFragment>()
        val latest = latestYear(101, 1)
        // No polling is needed here, because tab already waited for the content container.
        assertEquals(expected("$latest", latest), shown(mine))

        lms.sheet.get().findViewById<View>(R.id.actionCalendar).performClick()
        lms.idle()
        // On this screen the year menu sits in the child fragment manager.
        lms.click(lms.screen.childFragmentManager.fragments.filterIsInstance<LookupSelectorDialogFragment>().single().requireView(), "Overall")
        val overall = expected("Overall", 2)
        lms.waitFor { shown(mine) == overall }
    }

    @Test
    fun theTeamDashboardShowsTheTeamsTotalsThenTheLearnerPickedBySearch() {
        lms.click(lms.screen.requireView().findViewById(R.id.managerActionsLayout), "Dashboard")
        // The second tab is the team dashboard, whose years are read with requestSource 2.
        lms.screen.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val team = tab<MyLearnersDashboardFragment>()
        val latest = latestYear(101, 2)
        // team = true sends IncludeSubordinates, so the expected figures are the team's totals.
        assertEquals(expected("$latest", latest, team = true), shown(team))

        lms.search(team, "Lina")
        lms.waitFor { team.findViewById<View>(R.id.learnersListLayout).isShown }
        lms.click(team, "Lina Farah")
        val lina = latestYear(103, 2).let { expected("$it", it, learner = 103) }
        // Both checks are needed, because the content container can already be showing the team's
        // figures before Lina's arrive.
        lms.waitFor { team.findViewById<View>(R.id.contentContainer).isShown && shown(team) == lina }
    }
}
