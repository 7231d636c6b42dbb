/*
 * Starts a fresh sheet with each notification payload, signs in, and checks which screen opens and
 * the arguments it receives: a course, a survey, an exam and a request.
 */
package com.zaltato.lmslib.ui.home

import androidx.fragment.app.Fragment
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.Request
import com.zaltato.lmslib.data.models.enums.RequestType
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.ui.activities.LearningActivityDetailsFragment
import com.zaltato.lmslib.ui.activities.LearningActivityDetailsSurveyPrimingFragment
import com.zaltato.lmslib.ui.activities.exams.ExamPrimingFragment
import com.zaltato.lmslib.ui.requests.RequestDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A notification payload handed to the sheet's start opens the screen it names once home comes up. */
@RunWith(RobolectricTestRunner::class)
class NotificationPayloadTest {
    /**
     * Each payload gets its own sheet, so one open does not carry over to the next.
     */
    private inline fun <reified T : Fragment> open(payload: String) = LmsSheet(payload).run {
        signIn()
        awaitScreen<T>().requireArguments()
    }

    @Test
    fun aCourseASurveyAnExamOrARequestOpensItsScreen() {
        val course = open<LearningActivityDetailsFragment>("""{"type":1,"learningActivityId":1003}""")
        assertEquals(1003, course.getInt("learningActivityId"))
        // The course screen also receives the activity itself, here the one with id 1003.
        assertEquals("Data Literacy Fundamentals", course.getParcelable<LearningActivity>("learningActivity")!!.courseTitle)

        val survey = open<LearningActivityDetailsSurveyPrimingFragment>("""{"type":4,"surveyId":601,"learningActivityId":1001}""")
        assertEquals(601 to 1001, survey.getInt("surveyId") to survey.getInt("learningActivityId"))

        // The exam payload's ids reach the exam priming screen unchanged.
        val exam = open<ExamPrimingFragment>("""{"type":5,"examId":502,"learningActivityId":1003}""")
        assertEquals(502 to 1003, exam.getInt("examId") to exam.getInt("learningActivityId"))

        // A request payload carries its id and requestTypeId, and the screen gets a Request whose
        // type is ENROLLMENT for requestTypeId 1.
        val request = open<RequestDetailsFragment>("""{"type":7,"requestId":7008,"requestTypeId":1}""").getParcelable<Request>("request")!!
        assertEquals(7008 to RequestType.ENROLLMENT, request.learningRequestID to request.learningRequestType)
    }
}
