/*
 * Runs exams from three activities through the details, exams list, exam details, priming and
 * wizard screens. Scores and attempts are checked against Exam/GetExamForLearner. start performs
 * that chain and passes the loaded priming view to an optional check before starting. The wizard
 * getter, tap, shown and buttons all read the current screen's view. assertResults compares the
 * results panel with the stored examTestResult, and the server is reset after each test because
 * every test saves an attempt.
 */
package com.zaltato.lmslib.ui.activities.exams

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.gson.JsonObject
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.ui.activities.LearningActivityDetailsExamDetailsFragment
import com.zaltato.lmslib.ui.activities.LearningActivityDetailsExamsFragment
import com.zaltato.lmslib.ui.activities.openActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Exam priming and the wizard, from an activity's exams, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ExamTest {
    private val lms = LmsSheet().apply { signInToHome() }

    @After fun reseed() = LmsSheet.server.reset()

    /**
     * The tests read the questions, remaining attempts, pass score and examTestResult from the
     * result object this returns.
     */
    private fun exam(id: Int): JsonObject = lms.api("Exam/GetExamForLearner", """{"examId":$id,"isForCurrentUser":true}""").getAsJsonObject("result")

    private val wizard get() = lms.screen.requireView()

    /**
     * The view is clicked by id rather than by text. The idle afterwards lets the next page or the
     * results be laid out before the next read.
     */
    private fun tap(id: Int) = wizard.findViewById<View>(id).performClick().also { lms.idle() }

    private fun shown(id: Int) = wizard.findViewById<View>(id).isShown

    /**
     * Only shown buttons count, so a Submit or Next button that is hidden in the layout does not
     * affect the assertions.
     */
    private fun buttons() = lms.views(wizard).filter { it is Button && it.isShown }.map { (it as Button).text.toString() }

    /** The activity's details, its exams, the exam's Start exam, and the priming's start button. */
    private fun start(activity: String, exam: String, check: (View) -> Unit = {}) {
        val details = lms.openActivity(activity).requireView()
        lms.waitFor { details.findViewById<View>(R.id.examsLinkLayout).isShown }
        lms.click(details, "Exams")
        lms.click(lms.awaitScreen<LearningActivityDetailsExamsFragment>().requireView(), exam)
        lms.awaitScreen<LearningActivityDetailsExamDetailsFragment>().requireView().findViewById<View>(R.id.startExamButton).performClick()
        val priming = lms.awaitScreen<ExamPrimingFragment>().requireView()
        // The priming data counts as loaded once rootContainer is shown, and check runs only after
        // that.
        lms.waitFor { priming.findViewById<View>(R.id.rootContainer).isShown }
        check(priming)
        priming.findViewById<View>(R.id.startExamButton).performClick()
        lms.awaitScreen<ExamWizardFragment>()
    }

    /** The results panel against the stand-in's last result of the exam. */
    private fun assertResults(id: Int) {
        lms.waitFor { shown(R.id.resultsLayout) }
        val result = exam(id).getAsJsonObject("examTestResult")
        // The score is totalScore followed by a percent sign, so 75 becomes "75%". The answer
        // counts are compared as the JSON values' strings.
        assertEquals(listOf("${result["totalScore"].asInt}%", result["correctAnswers"].asString, result["wrongAnswers"].asString),
            listOf(R.id.scoreLabel, R.id.correctAnswersCountLabel, R.id.wrongAnswersCountLabel).map { wizard.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun aFirstAttemptIsPrimedScoredAndSaved() {
        val exam = exam(501)
        // The priming page must show the introduction, remaining attempts, question count and pass
        // score exactly as the API gives them.
        start("Leading High-Performing Teams", "Team leadership pre-assessment") { priming ->
            assertTrue(lms.texts(priming).containsAll(listOf(exam["introductionMessage"].asString, exam["remainingAttempts"].asString,
                exam.getAsJsonArray("questions").size().toString(), "${exam["passScore"].asInt}%")))
        }
        lms.click(wizard, "Raise sales by 5% by June")
        tap(R.id.nextButton)
        lms.click(wizard, "Specific")
        lms.click(wizard, "Timely")
        tap(R.id.nextButton)
        // Before the last question is answered, no Submit button is shown, and the exam is then
        // saved with saveExamButton.
        assertTrue("Submit" !in buttons())
        lms.click(wizard, "only the blame")
        tap(R.id.saveExamButton)

        assertResults(501)
        // This attempt must score 75%, and the result text must end with the ready-for-the-course
        // message.
        assertEquals("75%", wizard.findViewById<TextView>(R.id.scoreLabel).text)
        assertTrue(wizard.findViewById<TextView>(R.id.resultLabel).text.endsWith("You are ready for the course."))
        // attemptNumber 1 confirms that the save was recorded as the first attempt.
        assertEquals(1, exam(501).getAsJsonObject("examTestResult")["attemptNumber"].asInt)
        tap(R.id.closeButton)
        // Closing returns to the exam details, which must then show a status starting with Passed.
        lms.waitFor { lms.screen is LearningActivityDetailsExamDetailsFragment && lms.texts(lms.screen.requireView()).any { it.startsWith("Passed") } }
    }

    @Test
    fun anEducationalExamShowsEachAnswersFeedbackBeforeGoingOn() {
        start("Cyber Security Awareness", "Password practice")
        lms.click(wizard, "share it once")
        // In this exam an answered question offers Submit answer rather than Next, and the
        // answer's explanation appears only after submitting.
        assertTrue("Submit answer" in buttons() && "Next" !in buttons())
        lms.click(wizard, "Submit answer")
        assertTrue("A password is never shared, not even with IT." in lms.texts(wizard))
        tap(R.id.nextButton)
        lms.click(wizard, "Length")
        lms.click(wizard, "A mix of characters")
        // With two options picked there is still no plain Submit button. The last answer also goes
        // through Submit answer before saving.
        assertTrue("Submit" !in buttons())
        lms.click(wizard, "Submit answer")
        assertTrue("Length and a mix of characters; personal dates are guessed." in lms.texts(wizard))
        tap(R.id.saveExamButton)

        assertResults(506)
        assertEquals("50%", wizard.findViewById<TextView>(R.id.scoreLabel).text)
    }

    @Test
    fun leavingARetakeSubmitsItScoredZero() {
        start("Data Literacy Fundamentals", "Data literacy final exam")
        lms.click(wizard, "the middle value")
        // Back is sent through the activity's dispatcher, as a system back would be, and this must
        // make the wizard ask before leaving.
        lms.sheet.get().onBackPressedDispatcher.onBackPressed()
        lms.idle()
        val prompt = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue("Leaving now submits the exam with your current answers. Leave the exam?" in lms.texts(prompt))
        lms.click(prompt, "Yes")
        lms.awaitScreen<LearningActivityDetailsExamDetailsFragment>()
        // Leaving must store the attempt as number 2 with a total score of 0.
        assertEquals(listOf(2, 0), exam(502).getAsJsonObject("examTestResult").run { listOf(get("attemptNumber").asInt, get("totalScore").asInt) })
    }
}
