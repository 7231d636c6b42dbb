package com.zaltato.lmslib.ui.enrollment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.ui.catalog.CatalogScreens
import com.zaltato.lmslib.ui.catalog.MyLearnersCatalogFragment
import com.zaltato.lmslib.ui.common.ConfirmationDialogFragment
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A manager enrolls team members from the team catalog's details: Sara has a manager of her own, so the
 * enrollment becomes a request; Omar's LD-101 clashes with the Kanban workshop (1010) tomorrow (a warning), Lina has no clash.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LearnersEnrollmentTest {
    /**
     * CatalogScreens supplies the catalog helpers used inside with(screens), and lms is its sheet.
     */
    private val screens = CatalogScreens()
    private val lms = screens.lms

    /** The request stays in the stand-in, which the run's other tests share. */
    @After fun reseed() = LmsSheet.server.reset()

    /**
     * Taps label on the current screen and returns the view of the screen of type T once it is
     * shown.
     */
    private inline fun <reified T : Fragment> next(label: String): View {
        lms.click(lms.screen.requireView(), label)
        return lms.awaitScreen<T>().requireView()
    }

    /** Picks text in the lookup selector that the screen's fragment manager shows. */
    private fun select(manager: FragmentManager, text: String) {
        // Idling first lets the dialog attach, and last picks the newest selector if earlier ones
        // remain.
        lms.idle()
        lms.click(manager.fragments.filterIsInstance<LookupSelectorDialogFragment>().last().requireView(), text)
    }

    @Test
    fun aManagerEnrollsTwoLearnersOverridingAWarningAndTheRequestIsSubmitted() = with(screens) {
        val home = openCatalog()
        // Tab 1 holds the team catalog page.
        home.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val page = home.page<MyLearnersCatalogFragment>()
        awaitTitles(page, "Leading High-Performing Teams", "Strategic Thinking Essentials", "Future Leaders Program", "Negotiation Skills")
        pickProvider(page, "External Programs")
        awaitTitles(page, "Project Management Professional", "Kanban Workshop")
        details(page, "Kanban Workshop")

        val reason = next<LearnersEnrollmentReasonFragment>("Enroll learners")
        lms.click(reason, "Next")
        assertEquals("Please select the reason category", snackbar())
        // The category field is found by its hint, and its parent view is clicked to open the
        // selector.
        lms.views(reason).first { (it as? TextView)?.hint == "Select the reason category" }.let { it.parent as View }.performClick()
        // Here the selector is in the child fragment manager, while the priority selector on the
        // list screen is in the parent's.
        select(lms.screen.childFragmentManager, "Performance improvement")
        lms.click(reason, "Next")
        assertEquals("Please enter the reason", snackbar())
        reason.findViewById<EditText>(R.id.reasonEditText).setText("Flow for the project team")
        reason.findViewById<EditText>(R.id.remarksEditText).setText("Before the next release")

        val search = next<LearnersEnrollmentLearnersSearchFragment>("Next")
        lms.waitFor { lms.texts(search).containsAll(listOf("Omar Nasser", "Lina Farah", "Yousef Karim")) }
        lms.click(search, "Next")
        assertEquals("Please select at least one learner", snackbar())
        // Filtering to lina hides Yousef. Lina is picked, the search is cleared and Omar is
        // picked, so the selection must outlive a change of search.
        lms.search(search, "lina")
        lms.waitFor { "Yousef Karim" !in lms.texts(search) }
        lms.click(search, "Lina Farah")
        lms.search(search, "")
        lms.waitFor { "Omar Nasser" in lms.texts(search) }
        lms.click(search, "Omar Nasser")
        // Recreating the activity checks that both picks survive, because the list screen must
        // still show both learners.
        lms.sheet.recreate()
        lms.awaitScreen<LearnersEnrollmentLearnersSearchFragment>()

        val list = next<LearnersEnrollmentLearnersListFragment>("Next")
        // Each row reads as code, name, branch, job title and priority, with Medium for both
        // learners before any change.
        assertEquals(listOf("Total learners", "2", "E103", "Lina Farah", "Head Office", "Instructional Designer", "Medium",
            "E102", "Omar Nasser", "Head Office", "Training Coordinator", "Medium"), lms.texts(list))
        // Climbs from the view showing name to the ancestor whose parent is the RecyclerView,
        // which is the row's item view.
        fun row(root: View, name: String) = lms.views(root).first { (it as? TextView)?.text == name }.let { generateSequence(it) { v -> v.parent as? View } }
            .first { v -> v.parent is RecyclerView }
        row(list, "Omar Nasser").findViewById<View>(R.id.priorityLabel).performClick()
        select(lms.screen.parentFragmentManager, "High")
        row(list, "Lina Farah").findViewById<View>(R.id.mandatorySwitch).performClick()

        val results = next<LearnersEnrollmentLearnersValidationResultFragment>("Validate")
        // Only Omar's enrollment clashes with LD-101, giving one warning and one conflict and no
        // errors.
        assertEquals(listOf("Total learners", "2", "Total warnings", "1", "Total errors", "0", "Total conflicts", "1"), lms.texts(results).take(8))
        assertEquals("High", lms.texts(row(results, "Omar Nasser")).last())
        assertEquals(View.VISIBLE, row(results, "Omar Nasser").findViewById<View>(R.id.warningIndicator).visibility)
        assertEquals(View.GONE, row(results, "Lina Farah").findViewById<View>(R.id.warningIndicator).visibility)
        // Tapping Omar's row shows the warning's details in a confirmation dialog.
        lms.click(results, "Omar Nasser")
        assertEquals(listOf("Attention", "SCHEDULE_CONFLICT_WITH LD-101"),
            lms.texts(lms.screen.parentFragmentManager.fragments.filterIsInstance<ConfirmationDialogFragment>().last().requireView()))
        // The warning is overridden before Submit.
        results.findViewById<View>(R.id.overrideCheckbox).performClick()

        val submitted = next<LearnersEnrollmentLearnersSubmissionResultFragment>("Submit")
        lms.idle()
        // Each row's last text is its status.
        assertEquals(listOf("Submitted", "Submitted"), listOf("Lina Farah", "Omar Nasser").map { lms.texts(row(submitted, it)).last() })
        assertEquals(listOf("Success", "The enrollment request has been submitted successfully."),
            lms.texts(lms.screen.childFragmentManager.fragments.filterIsInstance<ConfirmationDialogFragment>().single().requireView()))

        // The list's first entry is taken as the request just made.
        val request = lms.api("LearningRequests/LearningRequestListFilter?catalogueSource=2", "{}").getAsJsonArray("result")[0].asJsonObject
        assertEquals("Kanban Workshop", request["learningObject"].asString)
        val id = request["learningRequestID"].asInt
        assertEquals(listOf("Performance improvement", "Flow for the project team", "Before the next release"),
            lms.api("LearningRequests/GetLearningRequestDetails/$id/1").getAsJsonObject("result").let { r -> listOf("reasonCategoryName", "reasonText", "remarks").map { r[it].asString } })
        // The stored learners keep the choices made on the list screen: Omar raised to High, and
        // Lina's mandatory switch turned on.
        assertEquals(listOf("Lina Farah Medium true", "Omar Nasser High false"),
            lms.api("LearningRequests/GetLearnersListByLearningRequest", "{\"learningRequestID\":$id,\"requestTypeID\":1}").getAsJsonArray("result")
                .map { it.asJsonObject.let { l -> "${l["learnerName"].asString} ${l["priorityName"].asString} ${l["isMandatory"].asBoolean}" } })
    }
}
