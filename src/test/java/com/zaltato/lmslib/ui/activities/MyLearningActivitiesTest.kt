/*
 * Checks the learner's own learning-activities list reached from home, comparing what the
 * RecyclerView shows with lms.api answers. The list is opened lazily on first use and then reused,
 * and shown reads each row as either a status header or an activity title. One test rebuilds the
 * expected grouping from the years, activities and status endpoints. The other changes the year,
 * catalog, search, mandatory switch and filter panel in turn, waiting after each change for the
 * sorted titles to match.
 */
package com.zaltato.lmslib.ui.activities

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My learning activities from home: grouped by status, and the filters reloading the list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MyLearningActivitiesTest {
    private val lms = LmsSheet().apply { signInToHome() }
    /**
     * by lazy delays opening the screen until a test first reads list. The same RecyclerView is
     * then used for the rest of that test.
     */
    private val list by lazy { lms.openLearningActivities() }

    /** The list's rows: a group's "Status (count)" header or an activity's title. */
    private fun shown() = lms.rows(list) { (it.findViewById<TextView>(R.id.statusLabel) ?: it.findViewById(R.id.titleLabel)).text.toString() }

    @Test
    fun theLatestYearsActivitiesAreGroupedByTheirStatus() {
        // The largest year the API returns is the one the list must show when it first opens.
        val year = lms.api("LearnerLearningActivity/LearnerLearningActivitiesYears?learnerUserId=-1&requestSource=1")
            .getAsJsonArray("result").maxOf { it.asJsonObject["year"].asInt }
        val activities = lms.api("LearnerLearningActivity/LearnerLearningActivities", """{"viewAsOf":$year,"learnerUserId":-1}""")
            .getAsJsonArray("result").map { it.asJsonObject }
        // Groups follow the order of enrollmentTrackingStatuses. Activities are matched to a
        // status by comparing the JSON learningActivityStatusId with the status key.
        val expected = lms.api("LearnerLearningActivity/LearningActivityInitializeData", "{}").getAsJsonObject("result")
            .getAsJsonArray("enrollmentTrackingStatuses").map { it.asJsonObject }.flatMap { status ->
                val titles = activities.filter { it["learningActivityStatusId"] == status["key"] }.map { it["title"].asString }
                // A status with no activities adds no header. A status with two activities adds
                // "Name (2)" followed by both titles.
                if (titles.isEmpty()) titles else listOf("${status["name"].asString} (${titles.size})") + titles
            }
        // The test waits until itemCount equals expected.size, so a half-loaded list is never
        // compared.
        lms.waitFor { list.adapter?.itemCount == expected.size }
        assertEquals(expected, shown())
    }

    @Test
    fun theYearTheCatalogTheSearchTheMandatorySwitchAndTheFilterPanelReloadTheList() {
        // Headers end with ")" as in "Status (2)", so dropping those rows leaves only titles.
        // Sorting makes the check independent of the grouping order.
        fun titles(): List<String> = shown().filter { !it.endsWith(")") }.sorted()
        fun awaitTitles(vararg expected: String) = lms.waitFor { titles() == expected.sorted() }
        lms.waitFor { list.adapter != null }
        // The calendar menu item opens the year picker. Overall is chosen, and all six titles
        // below are then expected.
        shadowOf(lms.sheet.get()).clickMenuItem(R.id.actionCalendar)
        lms.idle()
        lms.click(lms.screen.childFragmentManager.fragments.filterIsInstance<LookupSelectorDialogFragment>().single().requireView(), "Overall")
        awaitTitles("Cyber Security Awareness", "Data Literacy Fundamentals", "Future Leaders Program", "Leading High-Performing Teams",
            "Negotiation Skills", "Project Management Professional")

        val page = lms.screen.childFragmentManager.fragments.filterIsInstance<MyLearningActivitiesFragment>().single().requireView()
        // The picker is clicked first by its current text to open the choices, then by the catalog
        // to select it.
        lms.click(page.findViewById(R.id.catalogPicker), "All catalogs")
        lms.click(page.findViewById(R.id.catalogPicker), "Digital Skills Institute")
        awaitTitles("Cyber Security Awareness", "Data Literacy Fundamentals")

        lms.search(page, "security")
        awaitTitles("Cyber Security Awareness")
        lms.search(page, "")
        awaitTitles("Cyber Security Awareness", "Data Literacy Fundamentals")

        // The page has exactly one SwitchCompat, the mandatory switch. Turning it on leaves one
        // title, and turning it off restores both.
        val mandatory = lms.views(page).filterIsInstance<SwitchCompat>().single()
        mandatory.performClick()
        awaitTitles("Cyber Security Awareness")
        mandatory.performClick()
        awaitTitles("Cyber Security Awareness", "Data Literacy Fundamentals")

        // The filter menu item brings up filtersView. Choosing In progress and Apply, with the
        // catalog still applied, leaves only one title.
        shadowOf(lms.sheet.get()).clickMenuItem(R.id.actionFilter)
        lms.click(page.findViewById(R.id.filtersView), "In progress")
        lms.click(page.findViewById(R.id.filtersView), "Apply")
        awaitTitles("Data Literacy Fundamentals")
    }
}
