/*
 * Walks one survey from an activity's details through its surveys list, survey details, priming
 * page and wizard, answering each page, then checks the saved answers through lms.api. The wizard
 * getter rereads lms.screen on every use, so it always returns the current screen's view. next
 * clicks the wizard's next button and idles so the following page is laid out before it is read.
 * The server is reset after each test because saving the survey changes its stored answers.
 */
package com.zaltato.lmslib.ui.activities

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.SeekBar
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.ui.common.ConfirmationDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Survey priming and the wizard, from an activity's surveys, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SurveyTest {
    private val lms = LmsSheet().apply { signInToHome() }

    /**
     * This runs after every test and restores the server's data, so later tests see the survey
     * unanswered again.
     */
    @After fun reseed() = LmsSheet.server.reset()

    private val wizard get() = lms.screen.requireView()

    private fun next() = wizard.findViewById<View>(R.id.nextButton).performClick().also { lms.idle() }

    /**
     * page is generic, so each call names the widget type it expects. A wrong type fails with a
     * cast error at the call.
     */
    private fun <T : View> page(id: Int): T = wizard.findViewById(id)

    @Test
    fun eachQuestionTypeIsAnsweredALowRatingAsksForFeedbackAndTheAnswersAreSaved() {
        val details = lms.openActivity("Leading High-Performing Teams").requireView()
        lms.waitFor { details.findViewById<View>(R.id.surveysLinkLayout).isShown }
        lms.click(details, "Surveys")
        lms.click(lms.awaitScreen<LearningActivityDetailsSurveysFragment>().requireView(), "Course satisfaction")
        lms.awaitScreen<LearningActivityDetailsSurveyDetailsFragment>().requireView().findViewById<View>(R.id.startSurveyButton).performClick()
        val priming = lms.awaitScreen<LearningActivityDetailsSurveyPrimingFragment>().requireView()
        lms.waitFor { "Tell us how the course went.\n\nFive short questions." in lms.texts(priming) }
        priming.findViewById<View>(R.id.startSurveyButton).performClick()
        lms.awaitScreen<LearningActivityDetailsSurveyWizardFragment>()
        // The first page is ready once a shown Yes button exists. Clicking by text before that
        // would find nothing.
        lms.waitFor { lms.views(wizard).any { it is Button && it.text == "Yes" && it.isShown } }

        lms.click(wizard, "Yes")
        next()
        lms.click(wizard, "Exercises")
        lms.click(wizard, "Material")
        next()
        // The slider answer becomes the third saved value checked below, 4.5.
        page<SeekBar>(R.id.seekBar).progress = 9
        next()
        page<RadioGroup>(R.id.happinessRadioGroup).check(R.id.happyButton)
        next()
        // A rating of 2 makes the feedback field required. idle lets the hint update before the
        // assertion reads it.
        page<RatingBar>(R.id.ratingBar).rating = 2f
        lms.idle()
        assertEquals("Feedback (required)", page<EditText>(R.id.feedbackEditText).hint)
        page<EditText>(R.id.feedbackEditText).setText("The room was too cold.")
        wizard.findViewById<View>(R.id.saveSurveyButton).performClick()
        lms.waitFor { lms.screen.childFragmentManager.fragments.any { it is ConfirmationDialogFragment && it.isResumed } }
        val done = lms.screen.childFragmentManager.fragments.filterIsInstance<ConfirmationDialogFragment>().single().requireView()
        assertTrue(lms.texts(done).containsAll(listOf("Success", "Thank you for completing the survey.")))

        val saved = lms.api("Survey/GetSurveyForLearner?surveyId=601").getAsJsonObject("result").getAsJsonArray("questions").map { it.asJsonObject }
        // Question types below 3 keep their chosen options as a JSON array, such as [3,5] for the
        // two checked options. The rest are compared by their average as a string, such as 3.0.
        assertEquals(listOf("[1]", "[3,5]", "4.5", "3.0", "2.0"), saved.map { if (it["questionType"].asInt < 3) it["learnerAnswers"].toString() else it["average"].asString })
        assertEquals("The room was too cold.", saved.last()["feedback"].asString)
        // OK on the confirmation must return to the survey details screen.
        lms.click(done, "OK")
        lms.awaitScreen<LearningActivityDetailsSurveyDetailsFragment>()
    }
}
