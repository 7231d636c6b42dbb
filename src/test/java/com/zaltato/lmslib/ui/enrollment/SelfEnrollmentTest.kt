package com.zaltato.lmslib.ui.enrollment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment
import com.zaltato.lmslib.ui.catalog.CatalogScreens
import com.zaltato.lmslib.ui.catalog.MyCatalogFragment
import com.zaltato.lmslib.ui.common.ConfirmationDialogFragment
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment
import com.zaltato.lmslib.ui.common.formatDate
import com.zaltato.lmslib.ui.requests.RequestsHomeFragment
import com.zaltato.lmslib.ui.requests.RequestsListFragment
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The learner asks to enroll in Time Management (1007) from its details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SelfEnrollmentTest {
    private val screens = CatalogScreens()
    private val lms = screens.lms

    /** The request stays in the stand-in, which the run's other tests share. */
    @After fun reseed() = LmsSheet.server.reset()

    @Test
    fun aMissingReasonIsRefusedThenTheRequestIsSubmittedAndListedInMyRequests() = with(screens) {
        // The learner's own catalog page is filtered to one provider so Time Management appears.
        val page = openCatalog().page<MyCatalogFragment>()
        pickProvider(page, "Digital Skills Institute")
        awaitTitles(page, "Data Literacy Fundamentals", "Cyber Security Awareness", "Time Management")
        lms.click(details(page, "Time Management").requireView(), "Enroll")
        val form = lms.awaitScreen<SelfEnrollmentFragment>().requireView()

        lms.click(form, "Submit")
        assertEquals("Please select the reason category", snackbar())
        // The category field is matched by its hint and opened through its parent view.
        lms.views(form).first { (it as? TextView)?.hint == "Select the reason category" }.let { it.parent as View }.performClick()
        lms.idle()
        // This selector is found in the parent fragment manager, and single fails if none or
        // several are shown.
        lms.click(lms.screen.parentFragmentManager.fragments.filterIsInstance<LookupSelectorDialogFragment>().single().requireView(), "Career development")
        lms.click(form, "Submit")
        assertEquals("Please enter the reason", snackbar())
        form.findViewById<EditText>(R.id.reasonEditText).setText("Plan my week better")
        lms.click(form, "Submit")
        lms.waitFor { lms.screen.parentFragmentManager.fragments.any { it is ConfirmationDialogFragment } }
        val done = lms.screen.parentFragmentManager.fragments.filterIsInstance<ConfirmationDialogFragment>().single().requireView()
        assertEquals(listOf("Success", "Your request has been submitted successfully."), lms.texts(done))
        // OK returns to the item details.
        lms.click(done, "OK")

        val details = lms.awaitScreen<CatalogItemDetailsFragment>()
        lms.waitFor { details.requireView().findViewById<TextView>(R.id.enrollMessageLabel).text == "Your enrollment request has been submitted." }
        // The first entry of the catalogueSource 1 list is taken as the request just made.
        val request = lms.api("LearningRequests/LearningRequestListFilter?catalogueSource=1", "{}").getAsJsonArray("result")[0].asJsonObject
        assertEquals("Time Management", request["learningObject"].asString)
        // The id element is interpolated as its JSON text, which for a number is its digits.
        assertEquals(listOf("Career development", "Plan my week better"), lms.api("LearningRequests/GetLearningRequestDetails/${request["learningRequestID"]}/1")
            .getAsJsonObject("result").let { r -> listOf(r["reasonCategoryName"].asString, r["reasonText"].asString) })

        // Pops back to home while keeping home itself, then waits for its content before tapping
        // Requests.
        lms.navController.popBackStack(R.id.homeFragment, false)
        lms.waitFor { lms.screen.view?.findViewById<View>(R.id.contentContainer)?.visibility == View.VISIBLE }
        lms.click(lms.screen.requireView().findViewById(R.id.managerActionsLayout), "Requests")
        val requests = lms.awaitScreen<RequestsHomeFragment>()
        // The list is a child of the requests screen and is read only once it is resumed.
        lms.waitFor { requests.childFragmentManager.fragments.any { it is RequestsListFragment && it.isResumed } }
        val list = requests.childFragmentManager.fragments.first { it is RequestsListFragment }.requireView()
        lms.waitFor { "Time Management" in lms.texts(list) }
        // The row is the two texts before the title, the title itself and the one text after it:
        // type, provider, title and date.
        val row = lms.texts(list).let { it.subList(it.indexOf("Time Management") - 2, it.indexOf("Time Management") + 2) }
        // The date is today's, formatted with the same formatDate the screen uses.
        assertEquals(listOf("Enrollment", "Digital Skills Institute", "Time Management", "Submitted on: ${LocalDate.now().formatDate()}"), row)
    }
}
