package com.zaltato.lmslib.ui.home

import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.Request
import com.zaltato.lmslib.data.models.enums.RequestType
import com.zaltato.lmslib.ui.LmsSheet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A notification payload handed to the sheet's start opens the screen it names once home comes up. */
@RunWith(RobolectricTestRunner::class)
class NotificationPayloadTest {
    private fun open(payload: String, destination: Int) = LmsSheet(payload).run {
        signIn()
        waitFor { navController.currentDestination!!.id == destination }
        navController.currentBackStackEntry!!.arguments!!
    }

    @Test
    fun aCourseASurveyAnExamOrARequestOpensItsScreen() {
        val course = open("""{"type":1,"learningActivityId":1003}""", R.id.learningActivityDetailsFragment)
        assertEquals(1003, course.getInt("learningActivityId"))
        assertEquals("Data Literacy Fundamentals", course.getParcelable<LearningActivity>("learningActivity")!!.courseTitle)

        val survey = open("""{"type":4,"surveyId":601,"learningActivityId":1001}""", R.id.learningActivityDetailsSurveyPrimingFragment)
        assertEquals(601 to 1001, survey.getInt("surveyId") to survey.getInt("learningActivityId"))

        val exam = open("""{"type":5,"examId":502,"learningActivityId":1003}""", R.id.examPrimingFragment)
        assertEquals(502 to 1003, exam.getInt("examId") to exam.getInt("learningActivityId"))

        val request = open("""{"type":7,"requestId":7008,"requestTypeId":1}""", R.id.requestDetailsFragment).getParcelable<Request>("request")!!
        assertEquals(7008 to RequestType.ENROLLMENT, request.learningRequestID to request.learningRequestType)
    }
}
