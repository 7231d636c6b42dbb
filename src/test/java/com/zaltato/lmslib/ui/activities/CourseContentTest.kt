/*
 * Signs in through LmsSheet, opens activity 1003 from the continue button of its row in the
 * activities list, and walks the course's units on screen. After each step it checks progress with
 * units(), which reads the server's unit records through lms.api. Each unit opens its own fragment
 * type, and back() returns to the outline. The outline is read again before each tap because it
 * reloads. The server is reseeded after each test because the tests change progress and
 * enrollment.
 */
package com.zaltato.lmslib.ui.activities

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.PlayerView
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.ui.activities.exams.ExamPrimingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.reflect.KClass

/** Taking a self-paced course: Sara's Data Literacy Fundamentals from my activities' course button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CourseContentTest {
    /**
     * Each test gets a new sheet that is already signed in and showing home.
     */
    private val lms = LmsSheet().apply { signInToHome() }

    @After fun reseed() = LmsSheet.server.reset()

    /** Each unit's key to its status and seconds spent, as the stand-in holds them. */
    private fun units() = lms.api("SelfPacedCourse/CourseContentsFullPreviewGet", """{"learningActivityId":1003}""").getAsJsonObject("result")
        .getAsJsonArray("sections").flatMap { it.asJsonObject.getAsJsonArray("units") }
        .associate { it.asJsonObject.run { get("key").asString to (get("progressCompletionStatus").asInt to get("progressTimeInSeconds").asInt) } }

    /**
     * A getter, so each use waits for the outline screen again and takes its current view.
     */
    private val content get() = lms.awaitScreen<LearningActivityCourseContentFragment>().requireView()

    /** Taps the unit once the (re)loaded outline lists it, and waits for the screen it opens. */
    private fun open(unit: String, screen: KClass<out Fragment>): View {
        // row() waits until the outline lists the unit, then the tap goes to that row.
        lms.click(lms.row(content.findViewById(R.id.contentRecyclerView), unit), unit)
        lms.awaitScreen(screen)
        return lms.screen.requireView()
    }

    /**
     * Presses back through the activity's dispatcher, then waits until the outline is resumed
     * again.
     */
    private fun back() = lms.sheet.get().onBackPressedDispatcher.onBackPressed().also { lms.awaitScreen<LearningActivityCourseContentFragment>() }

    @Test
    fun unitsOpenInOrderCompleteAndKeepTheirTime() {
        lms.row(lms.openLearningActivities(), "Data Literacy Fundamentals").findViewById<View>(R.id.continueCourseButton).performClick()
        lms.waitFor { "Working with data" in lms.texts(content) }
        // The two section titles are tapped before their units are opened.
        lms.click(content, "Getting started")
        lms.click(content, "Working with data")
        lms.click(content, "Handbook")
        assertTrue("the handbook waits for the podcast", lms.screen is LearningActivityCourseContentFragment)

        open("What is data literacy?", LearningActivityCourseContentTextFragment::class)
        back()
        // The first PlayerView in the unit's views is kept so that its player can be compared
        // across pause and resume.
        val video = lms.views(open("Welcome video", LearningActivityCourseContentVideoFragment::class)).filterIsInstance<PlayerView>().first()
        lms.waitFor { video.player != null }
        val released = video.player
        lms.sheet.pause().resume()
        // Pause and resume must leave the view with a player again, and that player must be a
        // different object from the one held before.
        lms.waitFor { video.player.let { it != null && it !== released } }
        back()
        open("Podcast: data in daily work", LearningActivityCourseContentVideoFragment::class)
        // Stays on the podcast for a while before leaving, so time is spent on the unit.
        Thread.sleep(1500)
        back()
        // Waits until the server holds more than 110 seconds for unit 1003-3; its status is then
        // 2.
        lms.waitFor { units()["1003-3"]!!.second > 110 }
        assertEquals(2, units()["1003-3"]!!.first)

        // Opening the podcast again leads back to the outline without a tap, and the unit's status
        // becomes 3.
        open("Podcast: data in daily work", LearningActivityCourseContentVideoFragment::class)
        lms.awaitScreen<LearningActivityCourseContentFragment>()
        assertEquals(3, units()["1003-3"]!!.first)

        // The document and SCORM units are completed through their Complete button; the image unit
        // returns to the outline on its own.
        lms.click(open("Handbook", LearningActivityCourseContentDocumentFragment::class), "Complete")
        lms.awaitScreen<LearningActivityCourseContentFragment>()
        assertEquals(3, units()["1003-4"]!!.first)

        open("Reading a bar chart", LearningActivityCourseContentImageFragment::class)
        lms.awaitScreen<LearningActivityCourseContentFragment>()
        assertEquals(3, units()["1003-5"]!!.first)

        lms.click(open("Interactive practice", LearningActivityCourseContentSCORMFragment::class), "Complete")
        lms.awaitScreen<LearningActivityCourseContentFragment>()
        assertEquals(3, units()["1003-6"]!!.first)

        // The last unit opens the exam priming screen.
        open("Final exam", ExamPrimingFragment::class)
    }

    @Test
    fun backLeavesATimedUnitWhoseTimeTheServerRefuses() {
        lms.row(lms.openLearningActivities(), "Data Literacy Fundamentals").findViewById<View>(R.id.continueCourseButton).performClick()
        lms.waitFor { "Working with data" in lms.texts(content) }
        lms.click(content, "Getting started")
        open("Podcast: data in daily work", LearningActivityCourseContentVideoFragment::class)
        // The withdrawal from 1003 is made through the API while the podcast is open; the test
        // then expects back to reach the outline, because back() waits for it.
        lms.api("LearningActivityEnrollments/LearnerRequestWithdraw", """{"learningActivityID":"1003","reason":"Moved team"}""")
        back()
    }
}
