/*
 * Opens activities' details screens and checks which links each type shows and what the pages
 * behind those links display. Expected values come from the same server's API, fetched with
 * lms.api, so the test does not copy the data. page() taps a link, waits for another resumed
 * screen, runs the check and pops back to the details. The checks therefore run one after another
 * on a single details screen.
 */
package com.zaltato.lmslib.ui.activities

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.google.gson.JsonArray
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream

/** An activity's details from my activities and the pages its links open, against the stand-in's data. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LearningActivityDetailsTest {
    private val lms = LmsSheet().apply { signInToHome() }
    /**
     * shownLinks keeps the order in which views() finds these views, not the order of this list.
     */
    private val links = listOf(R.id.overviewLinkLayout, R.id.sessionsLinkLayout, R.id.attendanceLinkLayout, R.id.coursesLinkLayout,
        R.id.examsLinkLayout, R.id.surveysLinkLayout, R.id.scormsLinkLayout, R.id.certificatesLinkLayout, R.id.withdrawButton)

    /**
     * A link view with no readable text, such as a Button (texts() skips Buttons), is named
     * "Withdraw".
     */
    private fun shownLinks() = lms.screen.requireView().let { details -> lms.views(details).filter { it.id in links && it.isShown }.map { lms.texts(it).firstOrNull() ?: "Withdraw" } }

    /**
     * One JSON body serves every page's call: the activity id, the learner field under the given
     * name set to -1, request source 1, session -1 and getScormOnly true.
     */
    private fun api(path: String, activity: Int, learner: String = "learnerUserId") =
        lms.api(path, """{"learningActivityId":$activity,"$learner":-1,"requestSource":1,"sessionID":-1,"getScormOnly":true}""")

    private fun names(list: JsonArray, name: String) = list.map { it.asJsonObject[name].asString }

    @Test
    fun eachTypeLinksThePagesItsDataCallsFor() {
        mapOf("Future Leaders Program" to listOf("Overview", "Courses", "Withdraw"),
            "Leading High-Performing Teams" to listOf("Overview", "Sessions", "Attendance", "Exams", "Surveys", "Withdraw"),
            "Data Literacy Fundamentals" to listOf("Overview", "Exams", "Surveys", "SCORM", "Withdraw"),
            "Cyber Security Awareness" to listOf("Overview", "Exams", "Surveys", "Certificates"),
            "Project Management Professional" to listOf("Overview", "Sessions", "Attendance", "Exams", "Certificates")
        ).forEach { (title, expected) ->
            lms.openActivity(title)
            // Waits rather than asserting, because the links appear as the details finish loading.
            lms.waitFor { shownLinks() == expected }
            // Popping returns to the activities home, which openActivity accepts for the next
            // title.
            lms.navController.popBackStack()
        }
    }

    /** Opens the activity and waits for its links: the details' loads stop when their screen is left. */
    private fun open(title: String, vararg expected: String) {
        lms.openActivity(title)
        // containsAll only waits for the named links; the test above checks the exact set.
        lms.waitFor { shownLinks().containsAll(expected.toList()) }
    }

    /** Taps the details' link and runs check on the page it opens, then goes back to the details. */
    private fun page(link: String, check: (View) -> Unit) {
        lms.click(lms.screen.requireView(), link)
        // Done once a resumed screen other than the details is shown.
        lms.waitFor { lms.screen !is LearningActivityDetailsFragment && lms.screen.isResumed }
        check(lms.screen.requireView())
        // Pops back to the details, and awaitScreen then waits until they are resumed, so the next
        // page() taps the details' links.
        lms.navController.popBackStack()
        lms.awaitScreen<LearningActivityDetailsFragment>()
    }

    @Test
    fun eachPageShowsTheStandInsData() {
        open("Leading High-Performing Teams", "Overview", "Sessions", "Attendance", "Exams", "Surveys")
        page("Overview") { overview ->
            lms.waitFor { lms.texts(overview).joinToString("\n").run { listOf("Corporate Academy", "Intermediate", "Omar Nasser").all { it in this } } }
            val saved = ByteArrayOutputStream()
            // A stream registered at the first Downloads uri receives the saved file's bytes; the
            // agenda's text is compared once the chooser has been started.
            shadowOf(lms.sheet.get().contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), saved)
            lms.click(overview, "Course agenda.txt")
            lms.waitFor { shadowOf(lms.sheet.get()).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
            assertEquals("Day 1: goals and feedback. Day 2: coaching and delegation.", saved.toString())
        }
        page("Sessions") { sessions ->
            assertEquals(listOf("Day 1: Goals and feedback", "Day 2: Coaching and delegation"), lms.texts(sessions).drop(3))
            lms.click(sessions, "Day 1: Goals and feedback")
            lms.click(sessions, "Rania Aziz")
            // The instructor's code and course count on the card are built from the first session
            // of the overview call.
            val session = api("LearnerLearningActivity/LearningActivityDetailsOverview", 1001).getAsJsonObject("result").getAsJsonArray("sessions")[0].asJsonObject
            assertEquals(listOf("Rania Aziz", "Code: ${session["instructorCode"].asInt}", "${session["coursesNo"].asInt} course"),
                lms.texts(lms.screen.childFragmentManager.fragments.single().requireView()))
            lms.click(sessions, "Learning Center, Room 2")
            // The location card is the last child fragment, opened after the instructor's card.
            assertTrue(lms.texts(lms.screen.childFragmentManager.fragments.last().requireView()).containsAll(listOf("Dubai", "United Arab Emirates")))
        }
        page("Attendance") { attendance ->
            val expected = api("LearnerAttendances/LearnersAttendanceGetByUserID", 1001).getAsJsonObject("result")
            // Waits until more than the three leading texts are shown, meaning the attendance has
            // loaded.
            lms.waitFor { lms.texts(attendance).size > 3 }
            assertEquals(listOf("${expected["attendancePercentage"].asInt}%") + names(expected.getAsJsonArray("details"), "sessionTitle"),
                lms.texts(attendance).drop(3))
            lms.click(attendance, "Day 1: Goals and feedback")
            assertTrue(expected.getAsJsonArray("details")[0].asJsonObject["sessionAttendanceStatus"].asString in lms.texts(attendance))
        }
        page("Exams") { exams -> lms.waitFor { lms.texts(exams).drop(3) == names(api("Exam/GetExamGrid", 1001, "learnerID").getAsJsonArray("result"), "name") } }
        page("Surveys") { surveys -> lms.waitFor { lms.texts(surveys).drop(3) == names(api("Survey/GetSurveyGrid", 1001).getAsJsonArray("result"), "name") } }
        // Leaves the details for the activities home so that the next activity can be opened.
        lms.navController.popBackStack()

        open("Future Leaders Program", "Courses")
        val courses = names(api("LearnerLearningActivity/LearningActivityDetailsOverview", 1005).getAsJsonObject("result").getAsJsonArray("programCourses"), "title")
        page("Courses") { page -> assertTrue(lms.texts(page).containsAll(courses)) }
        lms.navController.popBackStack()

        open("Data Literacy Fundamentals", "SCORM")
        // single fails unless the activity has exactly one SCORM unit.
        val scorm = api("SelfPacedCourse/GetAllUnitsProgressBylearningActivityID", 1003).getAsJsonArray("result").single().asJsonObject
        page("SCORM") { scorms ->
            lms.click(scorms, "SCORM 1")
            lms.awaitScreen<LearningActivityDetailsSCORMDetailsFragment>()
            assertEquals(listOf("Title", scorm["unitPageTitle"].asString, "Status", scorm["scormStatus"].asString, "Score", scorm["scormScore"].asString,
                "Duration", scorm["scormDuration"].asString), lms.texts(lms.screen.requireView()).drop(3))
            // Pops from the SCORM details to the SCORM list here, so that page()'s own pop returns
            // to the details.
            lms.navController.popBackStack()
        }
        lms.navController.popBackStack()

        open("Cyber Security Awareness", "Certificates")
        // The page must show the "Completion certificate" text once it has loaded.
        page("Certificates") { certificates -> lms.waitFor { "Completion certificate" in lms.texts(certificates) } }
    }
}
