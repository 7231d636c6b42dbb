/*
 * Runs the new-course request flow from the requests home, once as a learner and once as a manager
 * for team members. searchCatalog walks the catalog search through its two validation snackbars
 * and into the form. fillForm triggers each of the form's four validation messages in turn, then
 * attaches a file through the file picker by answering the started chooser intent. Each test then
 * submits and reads back what was stored through lms.api. The Config qualifier fixes the screen at
 * 411 by 891 dp, and the server is reset after each test.
 */
package com.zaltato.lmslib.ui.requests

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.ui.common.FilePickerDialogFragment
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment
import java.io.File
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A new-course request from the requests home, as a learner and as a manager for team members, into the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NewRequestTest {
    /**
     * openFromHome signs in and taps the "Requests" entry of the manager's actions, so every test
     * starts on the requests home.
     */
    private val lms = LmsSheet().apply { openFromHome("Requests") }

    /** New requests change the stand-in's data, which the run's other tests share. */
    @After fun reseed() = LmsSheet.server.reset()

    /**
     * This is a getter, so every use follows navigation to whichever fragment lms.screen currently
     * is.
     */
    private val view get() = lms.screen.requireView()
    private fun string(id: Int) = view.context.getString(id)
    /**
     * Idling after the click lets the click's posted work and loads run before the next check
     * reads the screen.
     */
    private fun tap(id: Int) = view.findViewById<View>(id).performClick().also { lms.idle() }

    /** The catalog search: its two messages, the similar courses of a title, then the form for the title. */
    private fun searchCatalog() {
        lms.click(view, string(R.string._lms_btn_add_new_request))
        // Searching before any catalog is picked must give the missing-catalog message; the
        // missing-course message only comes once a catalog is chosen.
        tap(R.id.searchIcon)
        assertEquals(string(R.string._lms_validation_missing_catalog), lms.snackbar())
        tap(R.id.trainingProviderLayout)
        lms.click(view, "Digital Skills Institute")
        tap(R.id.searchIcon)
        assertEquals(string(R.string._lms_validation_missing_course), lms.snackbar())
        lms.search(view.findViewById(R.id.searchEditText), "data literacy")
        // settles polls until the count label reads "1" and then asserts it, so a slow load still
        // fails with a clear value.
        lms.settles("1") { view.findViewById<TextView>(R.id.similarCoursesCountLabel).text.toString() }
        assertTrue("Data Literacy Fundamentals" in lms.texts(view.findViewById(R.id.catalogItemsRecyclerView)))
        // The title is typed directly, with no new search, and Continue then opens the form for
        // that title.
        view.findViewById<EditText>(R.id.searchEditText).setText("Python for Analysts")
        lms.click(view, string(R.string._lms_btn_continue))
    }

    private fun pickDate(date: LocalDate) {
        lms.tapHint(view, string(R.string._lms_hint_dd_mm_yyyy))
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePicker months are zero-based, so 15 March is passed as updateDate(year, 2, 15).
            datePicker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        lms.idle()
    }

    /** The form's checks in order, each answered before the next, and a file attached. */
    private fun fillForm() {
        // The iterator holds the messages in the order the form checks its fields, and each
        // refused() consumes the next one. Four refusals match these four messages, and a fifth
        // would throw NoSuchElementException.
        val messages = listOf(R.string._lms_validation_missing_enrollment_reason_category, R.string._lms_validation_missing_enrollment_reason,
            R.string._lms_validation_missing_priority, R.string._lms_validation_expected_date).map { string(it) }.iterator()
        val refused = { tap(R.id.submitButton); assertEquals(messages.next(), lms.snackbar()) }
        refused()
        lms.tapHint(view, string(R.string._lms_label_select_reason_category))
        lms.click(view, "Career development")
        refused()
        view.findViewById<EditText>(R.id.reasonEditText).setText("Scripting reports")
        refused()
        lms.tapHint(view, string(R.string._lms_hint_priority))
        lms.click(view, "Medium")
        // Yesterday's date is refused with the expected-date message; a date 30 days ahead is then
        // accepted.
        pickDate(LocalDate.now().minusDays(1))
        refused()
        pickDate(LocalDate.now().plusDays(30))

        tap(R.id.selectFileButton)
        val picker = lms.dialog<FilePickerDialogFragment>().requireView()
        picker.findViewById<View>(R.id.fileTypeValueLabel).performClick()
        lms.idle()
        // The file-type label opens a lookup dialog on top of the picker, and "Quotation" is
        // chosen there.
        lms.click(lms.dialog<LookupSelectorDialogFragment>().requireView(), "Quotation")
        picker.findViewById<View>(R.id.chooseFileButton).performClick()
        // The choose button starts an activity for result, and the shadow records its intent so
        // that receiveResult can answer that same intent with RESULT_OK and the file's URI.
        val chooser = shadowOf(lms.sheet.get()).nextStartedActivityForResult.intent
        // The file is written into cacheDir first, so the returned URI points at real content.
        val document = File(view.context.cacheDir, "outline.txt").apply { writeText("Python: 3 days.") }
        shadowOf(lms.sheet.get()).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(document)))
        lms.idle()
        picker.findViewById<View>(R.id.submitButton).performClick()
        // The attachment counts as added only once its name shows in the form's files list.
        lms.waitFor { "outline.txt" in lms.texts(view.findViewById(R.id.filesRecyclerView)) }
    }

    /** Submits, closes the success sheet and waits for the screen it goes back to. */
    private fun submit(backTo: Class<*>) {
        // The submit button sits on the form for both roles; submit() also closes the success
        // sheet and waits for the given destination.
        tap(R.id.submitButton)
        lms.closeSheet(string(R.string._lms_msg_request_submitted_successfully))
        lms.waitFor { backTo.isInstance(lms.screen) }
    }

    /** The stand-in's request titled Python for Analysts among the learner's (source 1) or the team's (2) requests. */
    private fun storedId(source: Int) = lms.api("LearningRequests/LearningRequestListFilter?catalogueSource=$source",
        """{"learningRequestTypeID": 2, "searchParam": "python"}""").getAsJsonArray("result").single().asJsonObject["learningRequestID"].asInt

    @Test
    fun aLearnersRequestGoesThroughTheSearchAndTheFormsMessagesAndIsThenInMyRequestsAndTheStandIn() {
        searchCatalog()
        // A learner's form labels the button Submit, while a manager's labels it Add learners
        // (checked below), and the flows differ accordingly.
        assertEquals(string(R.string._lms_btn_submit), view.findViewById<Button>(R.id.submitButton).text.toString())
        fillForm()
        submit(RequestsHomeFragment::class.java)
        // The whole column is compared in order: the new request comes first, then the one already
        // listed.
        lms.settles(listOf("Python for Analysts", "Presentation Skills")) { lms.labels(view, R.id.objectLabel) }

        // storedId(1) uses single(), so it fails if the learner has no request matching "python"
        // or more than one.
        val details = lms.api("LearningRequests/GetLearningRequestDetails/${storedId(1)}/2").getAsJsonObject("result")
        assertEquals(listOf("Python for Analysts", "Digital Skills Institute", "Career development", "Scripting reports", "Medium", "Khalid Al Mansoori"),
            listOf("learningObjectName", "catalogueName", "reasonCategoryName", "reasonText", "priorityName", "pendingAt").map { details[it].asString })
        assertEquals("outline.txt", details.getAsJsonArray("attachments").single().asJsonObject["attachmentName"].asString)
    }

    @Test
    fun aManagersRequestForTeamMembersKeepsEachOnesPriorityAndMandatory() {
        // Tab index 1 is the second tab, which holds the manager's entries.
        lms.selectTab(1)
        lms.click(view, "My learners' learning requests")
        searchCatalog()
        assertEquals(string(R.string._lms_btn_add_learners), view.findViewById<Button>(R.id.submitButton).text.toString())
        fillForm()
        // The first Add learners opens the learner selection; going back to the form checks that
        // the attachment survives the round trip before submitting again.
        tap(R.id.submitButton)
        lms.waitFor { "Lina Farah" in lms.texts(view) }
        lms.navController.popBackStack()
        lms.awaitScreen<NewRequestFormFragment>()
        lms.waitFor { "outline.txt" in lms.texts(view.findViewById(R.id.filesRecyclerView)) }
        tap(R.id.submitButton)
        lms.waitFor { "Lina Farah" in lms.texts(view) }
        lms.click(view, string(R.string._lms_btn_next))
        // Next with no learner ticked is refused with the select-learners message.
        assertEquals(string(R.string._lms_validation_select_learners), lms.snackbar())
        lms.click(view, "Omar Nasser")
        lms.click(view, "Lina Farah")
        lms.click(view, string(R.string._lms_btn_next))

        assertEquals("2", view.findViewById<TextView>(R.id.totalLearnersCountLabel).text.toString())
        // Only a direct child of a RecyclerView whose texts include the name counts as Lina's row,
        // so a nested text view cannot be taken for the row.
        val lina = lms.views(view.findViewById<RecyclerView>(R.id.learnersRecyclerView)).first { it.parent is RecyclerView && "Lina Farah" in lms.texts(it) }
        lina.findViewById<View>(R.id.priorityLabel).performClick()
        lms.idle()
        lms.click(lms.dialog<LookupSelectorDialogFragment>().requireView(), "Urgent")
        // Only Lina gets Urgent and mandatory; Omar keeps the form's Medium priority and the
        // default switch, as the last assertion expects.
        lina.findViewById<View>(R.id.mandatorySwitch).performClick()
        // A manager's submission returns to RequestsListFragment rather than to the requests home.
        submit(RequestsListFragment::class.java)
        lms.settles(true) { "Python for Analysts" in lms.labels(view, R.id.objectLabel) }

        val learners = lms.api("LearningRequests/GetLearnersListByLearningRequest", """{"learningRequestID": ${storedId(2)}, "requestTypeID": 2}""")
            .getAsJsonArray("result").map { it.asJsonObject }
        // The learners are expected in this order, Lina before Omar, as the endpoint returns them.
        assertEquals(listOf(Triple("Lina Farah", "Urgent", true), Triple("Omar Nasser", "Medium", false)),
            learners.map { Triple(it["learnerName"].asString, it["priorityName"].asString, it["isMandatory"].asBoolean) })
    }
}
