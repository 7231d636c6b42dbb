/*
 * Exercises the learning repositories end to end: activity lists and years, withdrawal, course
 * content and SCORM progress, exams, surveys, certificates and attachments, attendance punches and
 * the calendar. Each test builds repositories over the API clients from RetrofitBuilder and checks
 * that a write shows up in a following read. Examples are a completed unit raising course progress
 * and a punch clearing the pending action. Results are unwrapped with data(), and refused calls
 * are checked by the HTTP status at the start of error().
 */
package com.zaltato.lmslib.data

import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.models.enums.AttendanceAction
import com.zaltato.lmslib.data.models.enums.ExamResult
import com.zaltato.lmslib.data.models.enums.LearningActivityStatus
import com.zaltato.lmslib.data.models.enums.ProgressCompletionStatus
import com.zaltato.lmslib.data.models.enums.SurveyStatus
import com.zaltato.lmslib.data.models.requests.AttendanceActionRequest
import com.zaltato.lmslib.data.models.requests.CalendarRequest
import com.zaltato.lmslib.data.models.requests.ExamDetailsForLearnerRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityCourseContentRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsAttendanceRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsCertificateRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsExamListRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsOverviewRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsSCORMsRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsSurveyListRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityHeaderRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityListRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityWithdrawRequest
import com.zaltato.lmslib.data.models.requests.UpdateUnitStatusRequest
import com.zaltato.lmslib.data.repositories.AttendanceRepository
import com.zaltato.lmslib.data.repositories.CalendarRepository
import com.zaltato.lmslib.data.repositories.ContentRepository
import com.zaltato.lmslib.data.repositories.LandingRepository
import com.zaltato.lmslib.data.repositories.LearningActivitiesRepository
import com.zaltato.lmslib.data.sources.AttendanceRemoteDataSource
import com.zaltato.lmslib.data.sources.CalendarRemoteDataSource
import com.zaltato.lmslib.data.sources.ContentRemoteDataSource
import com.zaltato.lmslib.data.sources.LandingRemoteDataSource
import com.zaltato.lmslib.data.sources.LearningActivitiesRemoteDataSource
import com.zaltato.lmslib.ui.common.formatDate
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Learning activities, content, attendance and calendar through their repositories and the app's clients against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LearningRepositoriesTest {
    /**
     * Runs before every test, and the assertions rely on the data in place after StandIn.open.
     */
    @Before fun open() = StandIn.open()

    /**
     * Getters, so every use builds a fresh repository over the current client.
     */
    private val activities get() = LearningActivitiesRepository(LearningActivitiesRemoteDataSource(RetrofitBuilder.learningActivitiesApi))
    private val content get() = ContentRepository(ContentRemoteDataSource(RetrofitBuilder.contentApi))

    /**
     * Only the learner, type and year vary, and every other request field stays fixed. The call
     * returns just the activity ids, in the order the server gives them.
     */
    private fun list(year: Int, type: Int = 0, learner: Int = 101) = activities.getLearningActivities(
        LearningActivityListRequest(0, false, learner, type, 0, 0, 1, "", 0, year, false)).data().result.map { it.learningActivityID }

    @Test
    fun activitiesOfAYearAndAType() {
        // NG-301 ran about 400 days ago, so it counts in an earlier year than today's TLHT-101.
        val years = activities.getLearningActivityYears(101, 1).data().result.map { it.year }
        // The year 400 days back comes from the local clock. Early in January it lands two years
        // back, and late in the year it lands in the previous year, so the test never hard-codes
        // it.
        val earlier = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -400) }.get(Calendar.YEAR)
        assertTrue(years.containsAll(listOf(Calendar.getInstance().get(Calendar.YEAR), earlier)))
        // Activity 1008 is listed for that earlier year, and 1001 is not.
        assertTrue(1008 in list(earlier) && 1001 !in list(earlier))
        // Type 2 with year 0 gives 1003 then 1004. Learner 104 with the other defaults gives 1002
        // then 1005.
        assertEquals(listOf(1003, 1004), list(0, 2))
        assertEquals(listOf(1002, 1005), list(0, learner = 104))

    }

    @Test
    fun withdrawingFromTheProgramEndsTheEnrollment() {
        // A lambda, so every call reads the overview again and sees the withdrawal.
        val overview = { activities.getLearningActivityOverview(LearningActivityDetailsOverviewRequest(1005, 1, 101)).data().result }
        assertTrue(overview().isWithdrawable)
        assertEquals("YOU_ARE_NOW_SUCCESSFULLY_WITHDRAWN_FROM_THE_PROGRAM",
            activities.withdraw(LearningActivityWithdrawRequest("1005", "No time this term")).data().result)
        // After withdrawing, the program is no longer withdrawable, its enrollment status reads
        // Withdrawn, and the header status falls to OTHERS.
        assertFalse(overview().isWithdrawable)
        assertEquals("Withdrawn", overview().enrollmentsSummary.enrollmentStatusName)
        assertEquals(LearningActivityStatus.OTHERS,
            activities.getLearningActivityHeader(LearningActivityHeaderRequest(1005, 1, 101)).data().result.status)
    }

    @Test
    fun unitStatusMovesTheCourseProgress() {
        // Both lambdas re-read on each call, so the values before and after the unit update can be
        // compared.
        val course = { activities.getLearningActivityCourseContent(LearningActivityCourseContentRequest(1003)).data().result }
        val scorm = { activities.getSCORMs(LearningActivityDetailsSCORMsRequest(1003, true, 101)).data().result.single() }
        assertEquals(29, course().overallProgress)
        assertEquals("Interactive practice" to "not attempted", scorm().let { it.unitPageTitle to it.scormStatus })

        // Completing unit 1003-6 raises overall progress from 29 to 43, and the 120 passed here
        // comes back below as a duration of 02:00.
        assertTrue(activities.updateCourseContentUnitStatus(UpdateUnitStatusRequest("1003-6", ProgressCompletionStatus.COMPLETED.value, 120)).data().result)
        assertEquals(43, course().overallProgress)
        assertEquals(ProgressCompletionStatus.COMPLETED, course().sections[1].units.single { it.key == "1003-6" }.progressCompletionStatus)
        assertEquals("completed" to "02:00", scorm().let { it.scormStatus to it.scormDuration })
        // Content is asked of course 1001, which has none, and the error text starts with 404.
        assertTrue("content of an instructor-led course", activities.getLearningActivityCourseContent(LearningActivityCourseContentRequest(1001)).error().startsWith("HTTP 404"))
    }

    @Test
    fun aRetakeWithTheRightAnswersPassesTheExam() {
        // Re-reads the single exam row of course 1003 each time it is called.
        val grid = { activities.getLearningActivityExams(LearningActivityDetailsExamListRequest(1003, 101)).data().result.single() }
        assertEquals(1 to ExamResult.FAILED, grid().let { it.attemptNumber to it.result })

        val exam = activities.getExamDetailsForLearner(ExamDetailsForLearnerRequest(502)).data().result
        // Adds the ids of every correct answer to each question's learner answers before saving.
        exam.questions.forEach { q -> q.learnerAnswers.addAll(q.answers.filter { it.isCorrect }.map { it.id }) }
        assertEquals(ExamResult.PASSED, activities.saveExam(exam).data().result.examTestResult.result)
        // The save counts as a second attempt: the row moves from attempt 1 FAILED to attempt 2
        // PASSED.
        assertEquals(2 to ExamResult.PASSED, grid().let { it.attemptNumber to it.result })
    }

    @Test
    fun aSubmittedSurveyIsNoLongerPending() {
        val surveys = { activities.getLearningActivitySurveys(LearningActivityDetailsSurveyListRequest(1001, 101)).data().result.single() }
        assertEquals(601 to SurveyStatus.PENDING, surveys().let { it.surveyId to it.status })

        val survey = activities.getSurveyDetails(601).data().result
        // Five questions are expected, so the answering loop below works on a known set.
        assertEquals(5, survey.questions.size)
        // The choice questions take their first answer; the rating questions (as the wizard puts them, in average) a rating of 4.
        survey.questions.forEach { q -> q.answers.firstOrNull()?.let { q.learnerAnswers.add(it.id) } ?: run { q.average = 4.0 } }
        // saveSurvey returns true, and the survey list then reports SUBMITTED instead of PENDING.
        assertTrue(activities.saveSurvey(survey).data().result)
        assertEquals(SurveyStatus.SUBMITTED, surveys().status)
    }

    @Test
    fun certificateDownloadAndAttachmentUpload() {
        // The certificate URL is fetched through getAttachment as a raw body, whose text names the
        // learner and the course.
        val certificate = activities.getCertificates(LearningActivityDetailsCertificateRequest(1004, 101)).data().result
        assertEquals("Certificate of completion: Sara Haddad, Cyber Security Awareness.",
            content.getAttachment(certificate.completionCertificateUrl).data().string())

        // The parts as FilePickerViewModel builds them.
        val saved = content.saveAttachment("${StandIn.apiBaseUrl}/Attachments/SaveAttachment",
            MultipartBody.Part.createFormData("typeId", "2"), MultipartBody.Part.createFormData("attachmentReferenceType", "1"),
            MultipartBody.Part.createFormData("file", "outline.txt", "Week 1: pivots".toByteArray().toRequestBody("application/octet-stream".toMediaType())))
            .data().result.result
        // The id returned by the upload goes into the GetAttachment query, and the body read back
        // equals the uploaded bytes.
        assertEquals("Week 1: pivots", content.getAttachment("${StandIn.apiBaseUrl}/Attachments/GetAttachment?attachmentId=$saved").data().string())
    }

    @Test
    fun punchingInAndOutOfTodaysSession() {
        val attendance = AttendanceRepository(AttendanceRemoteDataSource(RetrofitBuilder.attendanceApi))
        // As the home screen does: the pending action of today's session says what to send.
        val pending = { LandingRepository(LandingRemoteDataSource(RetrofitBuilder.landingApi)).getLearnerSummary(0).data().result.pendingActions.singleOrNull { it.sessionId == 11 } }
        val session = { attendance.getAttendance(LearningActivityDetailsAttendanceRequest(1001, learnerUserId = 101)).data().result }
        // Each pass first checks that the pending action is the expected one, so punch in must be
        // due before punch out.
        for (action in listOf(AttendanceAction.PUNCH_IN, AttendanceAction.PUNCH_OUT)) {
            val due = pending()!!
            assertEquals(action, due.attendanceAction)
            // The attendance type and activity ids come from the pending action, and !! fails the
            // test if the type is missing.
            attendance.registerAttendanceAction(AttendanceActionRequest(due.attendanceTypeID!!.id, due.learningActivityId, action.id, 11)).data()
        }
        // After both punches, nothing is pending for session 11, the activity's attendance reads
        // 50 percent and the session reads Attended.
        assertEquals(null, pending())
        assertEquals(50, session().attendancePercentage)
        assertEquals("Attended", session().sessions.single { it.sessionID == 11 }.sessionAttendanceStatus)
    }

    @Test
    fun calendarOfTheMonthForTheLearnerOrATeamMember() {
        val calendar = CalendarRepository(CalendarRemoteDataSource(RetrofitBuilder.calendarApi))
        // Today's date and zone offset are formatted in US locale as the month to ask for.
        val today = Date().formatDate("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        // The second argument is 1 for the signed-in learner's own calendar and 2 for a team
        // member's. Asking for user 100 with 2 is refused with 403.
        val mine = calendar.getCalendarDetails(CalendarRequest(today, 1, 101)).data().result
        assertTrue(mine.enrollmentCalendarDetails.map { it.learningActivityId }.containsAll(listOf(1001, 1009)))
        assertTrue(603 in mine.surveyCalendarDetails.map { it.surveyId })
        val yousef = calendar.getCalendarDetails(CalendarRequest(today, 2, 104)).data().result.enrollmentCalendarDetails.map { it.learningActivityId }
        assertTrue(1002 in yousef && 1001 !in yousef)
        assertTrue("Khalid is not in Sara's team", calendar.getCalendarDetails(CalendarRequest(today, 2, 100)).error().startsWith("HTTP 403"))
    }
}
