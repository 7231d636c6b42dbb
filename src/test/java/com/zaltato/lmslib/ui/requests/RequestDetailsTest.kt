/*
 * Opens request 7005 from the manager's learners' requests by searching "excel" and tapping the
 * single match. It then waits until "Quotation.txt" is shown, which means the details have loaded.
 * The first test compares detail fields with the screen texts, catches the attachment download
 * through a registered Downloads output stream and checks the learners tab. The second test checks
 * that the history groups the notes trail by day, adds a note after the empty-note refusal and
 * toggles the notification subscription. The server is reset after each test because both tests
 * write to it.
 */
package com.zaltato.lmslib.ui.requests

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.ui.common.formatDate
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A manager opens Yousef's new-course request (7005) from the learners' requests: its tabs against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RequestDetailsTest {
    private val lms = LmsSheet().apply {
        openFromHome("Requests")
        selectTab(1)
        click(screen.requireView(), "My learners' learning requests")
        search(screen.requireView().findViewById(R.id.searchEditText), "excel")
        // settles here ensures the search has narrowed the list to the one title before the tap,
        // so the tap cannot hit a different row.
        settles(listOf("Advanced Excel for Analysts")) { labels(screen.requireView(), R.id.objectLabel) }
        click(screen.requireView(), "Advanced Excel for Analysts")
        settles(true) { texts(screen.requireView()).contains("Quotation.txt") }
    }

    /** Notes and subscriptions change the stand-in's data, which the run's other tests share. */
    @After fun reseed() = LmsSheet.server.reset()

    private val view get() = lms.screen.requireView()
    private fun details() = lms.api("LearningRequests/GetLearningRequestDetails/7005/2").getAsJsonObject("result")
    private fun trail() = lms.api("RequestNotesTrails/GetRequestNotesTrails?referanceID=7005").getAsJsonArray("result").map { it.asJsonObject }

    @Test
    fun detailsShowTheRequestAndSaveItsAttachmentAndTheLearnersTabListsItsLearners() {
        val texts = lms.texts(view)
        // Each field's value must appear verbatim among the screen's texts; the field name is the
        // assertion message, so a failure names the field.
        listOf("learningObjectName", "catalogueName", "reasonText", "priorityName", "pendingAt", "remarks")
            .forEach { assertTrue(it, details()[it].asString in texts) }

        val saved = ByteArrayOutputStream()
        // Writes to the Downloads content URI ending in "/1" land in this byte stream, which lets
        // the saved file's content be read back.
        shadowOf(view.context.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), saved)
        lms.click(view, "Quotation.txt")
        lms.waitFor { saved.size() > 0 }
        assertEquals("Advanced Excel for Analysts: 2 days, online.", saved.toString())
        // After saving, the screen starts a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(lms.sheet.get()).nextStartedActivity.action)

        lms.selectTab(2)
        lms.settles(true) { "Yousef Karim" in lms.texts(view.findViewById(R.id.learnersRecyclerView)) }
    }

    /** The day a trail entry's date falls on, as the history's day rows show it. */
    private fun day(date: String) = LocalDate.parse(date.substring(0, 10)).formatDate()

    @Test
    fun theHistoryGroupsTheTrailByDayTakesANoteAndTheNotifySwitch() {
        lms.selectTab(1)
        val days = { lms.labels(view.findViewById(R.id.notesRecyclerView), R.id.dateLabel).toSet() }
        // A Set is used so that several notes on one day map to a single day row.
        val seeded = trail().map { day(it["date"].asString) }.toSet()
        lms.settles(seeded) { days() }
        // Tapping a day row opens it, which makes its notes visible.
        lms.click(view, day(trail().single { it["noteBody"].asString == "Please add the course outline." }["date"].asString))
        assertTrue(lms.texts(view).contains("Please add the course outline."))

        view.findViewById<View>(R.id.sendNote).performClick()
        assertEquals(view.context.getString(R.string._lms_validation_missing_note), lms.snackbar())
        view.findViewById<EditText>(R.id.notesEditText).setText("Outline attached.")
        view.findViewById<View>(R.id.sendNote).performClick()
        // After sending the note, the set of days gains today, or stays the same when today
        // already had a note.
        lms.settles(seeded + LocalDate.now().formatDate()) { days() }
        assertEquals("Outline attached.", trail().last()["noteBody"].asString)

        view.findViewById<CheckBox>(R.id.notifyCheckbox).performClick()
        // Toggling the checkbox must become visible in the server's details, not only on screen.
        lms.settles(true) { details()["isSubscribedToNotifications"].asBoolean }
    }
}
