/*
 * Tests Sara's approvals inbox reached from home's "Approvals": filtering and searching it, the
 * options each approval offers, and the outcome of rejecting, forwarding, consulting, approving
 * and sending. Actions go through option sheets (LookupSelectorDialogFragment) and confirmation
 * sheets. Each outcome is checked against the server through lms.api: the refiner's
 * workflowInstancesKeys give what is still waiting, the notes trail gives the last action, and the
 * activity header gives enrollment status. awaitInbox links the two sides by waiting until the
 * list's row count equals the server's count of waiting items. Data is reset after each test.
 */
package com.zaltato.lmslib.ui.requests

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment
import com.zaltato.lmslib.ui.requests.approvals.RequestApprovalDetailsFragment
import com.zaltato.lmslib.ui.requests.approvals.RequestApprovalsListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sara's approvals inbox from home's "Approvals", and what she does with the requests waiting for her in the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RequestApprovalsTest {
    private val lms = LmsSheet().apply { openFromHome("Approvals") }

    /** Actions change the stand-in's data, which the run's other tests share. */
    @After fun reseed() = LmsSheet.server.reset()

    private val view get() = lms.screen.requireView()
    private val list get() = view.findViewById<RecyclerView>(R.id.requestsRecyclerView)
    private fun string(id: Int) = view.context.getString(id)
    /**
     * column scrolls every row into view and removes duplicate labels, so two approvals with the
     * same title show up once.
     */
    private fun objects() = lms.column(list, R.id.objectLabel)

    /** The workflow steps waiting for Sara in the stand-in. */
    private fun submitted() = lms.api("LearningRequests/LearningRequestsApprovalsRefiner").getAsJsonArray("result")[0].asJsonObject
        .getAsJsonArray("workflowInstancesKeys").map { it.asString }
    /**
     * Each call returns [actionValue, title, noteBody] of the last trail entry for that id, for
     * example ["Rejected", " by Sara Haddad", note]; the title starts with a space. The query name
     * referanceID is used as it stands.
     */
    private fun lastOfTrail(request: Int) = lms.api("RequestNotesTrails/GetRequestNotesTrails?referanceID=$request").getAsJsonArray("result")
        .last().asJsonObject.let { listOf(it["actionValue"].asString, it["title"].asString, it["noteBody"].asString) }

    /** Taps the approval of this learning object; the options its sheet offers. */
    private fun options(learningObject: String): List<String> {
        // The row is scrolled into view first, because a click only finds rows the list has laid
        // out.
        lms.scrollTo(list, learningObject)
        lms.click(list, learningObject)
        // The sheet stays open, so a caller either taps an option in it or dismisses it.
        return lms.texts(lms.dialog<LookupSelectorDialogFragment>().requireView().findViewById(R.id.lookupsRecyclerView))
    }

    private fun choose(learningObject: String, option: Int) {
        // Only the opening of the sheet is needed here, so the returned option list is ignored.
        options(learningObject)
        lms.click(lms.dialog<LookupSelectorDialogFragment>().requireView(), string(option))
    }

    /** Back on the inbox once it has reloaded without the request that left the submitted list. */
    private fun awaitInbox(gone: String) {
        lms.waitFor { lms.screen is RequestApprovalsListFragment }
        // The expected count is read from the server once, before polling; the list's item count
        // is then polled until it matches.
        lms.settles(submitted().size) { list.adapter!!.itemCount }
        // Matching counts alone could hide a swapped row, so the acted-on title must also be
        // absent.
        assertTrue(gone !in objects())
    }

    private fun back() {
        lms.navController.popBackStack()
        lms.waitFor { lms.screen is RequestApprovalsListFragment }
    }

    @Test
    fun theInboxFollowsEachFilterTheSearchAndTheStatus() {
        // Before any filter is applied, the unfiltered inbox must hold exactly the server's
        // waiting items.
        lms.settles(submitted().size) { list.adapter!!.itemCount }
        // Each triple holds the picker, its (current, choice) labels and the one title expected.
        // The picker is set back to its "All" label before the next one, so the filters never
        // stack. Only the catalog filter is left on, and the search then narrows within it.
        listOf(Triple(R.id.requestTypePicker, "All types" to "Withdrawal", "Strategic Thinking Essentials"),
            Triple(R.id.sourcePicker, "All sources" to "Admin", "Data Literacy Fundamentals"),
            Triple(R.id.learningObjectPicker, "All learning objects" to "Future Leaders Program", "Future Leaders Program")).forEach { (picker, choice, shown) ->
            lms.pick(view.findViewById(picker), choice.first, choice.second)
            lms.settles(listOf(shown)) { objects() }
            lms.pick(view.findViewById(picker), choice.second, choice.first)
        }
        lms.pick(view.findViewById(R.id.catalogPicker), "All catalogs", "Corporate Academy")
        lms.settles(listOf("Strategic Thinking Essentials", "Future Leaders Program")) { objects() }
        lms.search(view.findViewById(R.id.searchEditText), "omar")
        lms.settles(listOf("Future Leaders Program")) { objects() }

        lms.click(view, string(R.string._lms_label_approvals_refiner_type_forwarded))
        lms.settles(listOf("Leading High-Performing Teams")) { objects() }
        lms.click(view, string(R.string._lms_label_approvals_refiner_type_rejected))
        // Rejected shows no rows here, so the empty-state layout becomes visible.
        lms.settles(View.VISIBLE) { view.findViewById<View>(R.id.noRequestsLayout).visibility }
    }

    @Test
    fun eachApprovalOffersItsOptionsAndTheDetailsShowTheRequestWithTheLearnersOfAnAdminsRequest() {
        // A submitted approval offers these five options in this exact order, while a consultation
        // offers only Send and Details.
        assertEquals(listOf(R.string._lms_btn_option_consult_with, R.string._lms_btn_option_forward_to, R.string._lms_btn_option_reject,
            R.string._lms_btn_option_approve, R.string._lms_btn_option_details).map(::string), options("Strategic Thinking Essentials"))
        // dialog() takes the last fragment of its type, so the first sheet is dismissed before
        // another one opens.
        lms.dialog<LookupSelectorDialogFragment>().dismiss()
        assertEquals(listOf(R.string._lms_btn_option_send, R.string._lms_btn_option_details).map(::string), options("Video Editing Basics"))
        lms.click(lms.dialog<LookupSelectorDialogFragment>().requireView(), string(R.string._lms_btn_option_details))
        lms.waitFor { lms.screen is RequestApprovalDetailsFragment && "For course videos." in lms.texts(view) }
        assertEquals(listOf("Details", "History"), lms.texts(view.findViewById(R.id.tabLayout)))

        back()
        choose("Data Literacy Fundamentals", R.string._lms_btn_option_details)
        lms.waitFor { "Data literacy for the analytics rollout." in lms.texts(view) }
        // Tab index 2 is the third tab, which lists the admin request's learners.
        lms.selectTab(2)
        lms.settles(true) { lms.texts(view).containsAll(listOf("Maya Saleh", "Yousef Karim")) }

        back()
        lms.click(view, string(R.string._lms_label_approvals_refiner_type_approved))
        // Once the request is approved, only Details is left to it.
        assertEquals(listOf(string(R.string._lms_btn_option_details)), options("Data Literacy Fundamentals"))
    }

    @Test
    fun rejectingAsksForANoteAndTakesTheRequestOffTheSubmittedListIntoTheTrail() {
        choose("Strategic Thinking Essentials", R.string._lms_btn_option_reject)
        // Confirming without a note is refused with the missing-note message.
        lms.click(view, string(R.string._lms_btn_confirm))
        assertEquals(string(R.string._lms_validation_missing_note), lms.snackbar())
        // In this sheet the note field has the id searchEditText.
        view.findViewById<EditText>(R.id.searchEditText).setText("The project comes first.")
        lms.click(view, string(R.string._lms_btn_confirm))
        awaitInbox("Strategic Thinking Essentials")
        assertEquals(listOf("Rejected", " by Sara Haddad", "The project comes first."), lastOfTrail(7004))
    }

    @Test
    fun forwardingAndConsultingPickTheEmployeeThroughTheSearch() {
        // pass first confirms with no employee (refused), then searches "nobody" to get the
        // no-data text, then searches by first name; "Khalid Al Mansoori" gives "Khalid". It taps
        // the first text that ends with the full name, writes the note and confirms.
        fun pass(learningObject: String, option: Int, employee: String, note: String) {
            choose(learningObject, option)
            lms.click(view, string(R.string._lms_btn_confirm))
            assertEquals(string(R.string._lms_validation_missing_employee), lms.snackbar())
            lms.tapHint(view, string(R.string._lms_label_employee))
            lms.search(view.findViewById(R.id.searchEditText), "nobody")
            lms.settles(true) { string(R.string._lms_msg_no_data) in lms.texts(view) }
            lms.search(view.findViewById(R.id.searchEditText), employee.substringBefore(" "))
            lms.waitFor { lms.texts(view).any { it.endsWith(employee) } }
            lms.click(view, lms.texts(view).first { it.endsWith(employee) })
            assertTrue(lms.texts(view).any { employee in it })
            view.findViewById<EditText>(R.id.searchEditText).setText(note)
            lms.click(view, string(R.string._lms_btn_confirm))
            lms.waitFor { lms.screen is RequestApprovalsListFragment }
        }
        pass("Advanced Excel for Analysts", R.string._lms_btn_option_forward_to, "Khalid Al Mansoori", "Budget owner.")
        // Only the forwarded request is checked for leaving the inbox; the consulted one is
        // checked through its trail alone.
        awaitInbox("Advanced Excel for Analysts")
        assertEquals(listOf("Forwarded", " by Sara Haddad to Khalid Al Mansoori", "Budget owner."), lastOfTrail(7005))
        pass("Future Leaders Program", R.string._lms_btn_option_consult_with, "Lina Farah", "Is Omar ready for it?")
        assertEquals(listOf("Consulted", " by Sara Haddad to Lina Farah", "Is Omar ready for it?"), lastOfTrail(7001))
    }

    @Test
    fun approvingALearnersEnrollmentAndSendingAConsultationAnswerTakeThemOffTheSubmittedList() {
        choose("Future Leaders Program", R.string._lms_btn_option_approve)
        lms.closeSheet(string(R.string._lms_msg_confirm_approval))
        awaitInbox("Future Leaders Program")
        assertEquals("Approved", lastOfTrail(7001)[0])
        // Learner 102 in activity 1005 must now hold status id 1, where 0 would mean not enrolled.
        assertEquals(1, enrollment(102, 1005))

        choose("Video Editing Basics", R.string._lms_btn_option_send)
        awaitInbox("Video Editing Basics")
        assertEquals("Replied", lastOfTrail(7011)[0])
    }

    /** The learner's enrollment status in the activity as the stand-in holds it (0 when not enrolled). */
    private fun enrollment(learner: Int, activity: Int) = lms.api("LearnerLearningActivity/LearningActivityDetailsHeader",
        """{"learningActivityId": $activity, "requestSource": 2, "learnerUserId": $learner}""").getAsJsonObject("result")["learningActivityStatusId"].asInt

    @Test
    fun theFinalApprovalOfAnAdminsEnrollmentShowsTheValidationAndEnrollsTheLearnersWithoutErrors() {
        choose("Data Literacy Fundamentals", R.string._lms_btn_option_approve)
        // The safe call allows for the container not existing yet while the approval screen is
        // still opening.
        lms.waitFor { view.findViewById<View>(R.id.rootContainer)?.visibility == View.VISIBLE }
        // The server's validation for workflow instance "WF-7003-1" must show the same four
        // totals, as strings and in the same order, as the four count labels.
        val validation = lms.api("LearningActivityEnrollments/ValidateEnrollmentWorkFlowRequestLearnersInitiatePopup",
            """{"workflowInstanceID": "WF-7003-1"}""").getAsJsonObject("result").getAsJsonObject("validateLearnersReponse")
        assertEquals(listOf("totalLearnersCount", "totalWarningCount", "totalErrorCount", "totalConflictsCount").map { validation[it].asString },
            listOf(R.id.totalLearnersCountLabel, R.id.totalWarningsCountLabel, R.id.totalErrorsCountLabel, R.id.totalConflictsCountLabel)
                .map { view.findViewById<TextView>(it).text.toString() })

        lms.click(view, "Maya Saleh")
        // Tapping Maya's row shows a sheet containing LEARNER_ALREADY_ENROLLED, which is closed
        // before going on.
        lms.closeSheet("LEARNER_ALREADY_ENROLLED")
        // The override checkbox is ticked before submitting, so the final approval goes through
        // despite the warning shown for Maya.
        view.findViewById<View>(R.id.overrideCheckbox).performClick()
        lms.click(view, string(R.string._lms_btn_submit))
        lms.closeSheet(string(R.string._lms_msg_confirm_approval))
        awaitInbox("Data Literacy Fundamentals")
        // Learners 104 and 105 end with status ids 1 and 2 in activity 1003.
        assertEquals(listOf(1, 2), listOf(enrollment(104, 1003), enrollment(105, 1003)))
    }
}
