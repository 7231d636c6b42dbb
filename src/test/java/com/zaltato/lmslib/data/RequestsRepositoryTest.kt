/*
 * Drives RequestsRepository through the app's Retrofit requestsApi against the in-process LMS
 * server that StandIn opens. Each LiveData outcome is read with the data() and error() helpers,
 * which idle the main looper until LOADING is replaced and fail on the wrong status. Several tests
 * change server state (a subscription, a note, a new request, approvals) and then query again to
 * see the change. The helpers list, status and pending reduce responses to request ids, an
 * activity status or workflow keys, so the assertions compare plain values.
 */
package com.zaltato.lmslib.data

import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.models.AttachmentDetails
import com.zaltato.lmslib.data.models.enums.LearningActivityStatus
import com.zaltato.lmslib.data.models.enums.RequestStatus
import com.zaltato.lmslib.data.models.requests.AddRequestHistoryNoteRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityHeaderRequest
import com.zaltato.lmslib.data.models.requests.LearningRequestCoursesRequest
import com.zaltato.lmslib.data.models.requests.NewLearningRequestRequest
import com.zaltato.lmslib.data.models.requests.NotificationsSubscriptionRequest
import com.zaltato.lmslib.data.models.requests.RequestApprovalsListRequest
import com.zaltato.lmslib.data.models.requests.RequestLearnersRequest
import com.zaltato.lmslib.data.models.requests.RequestsFilterRequest
import com.zaltato.lmslib.data.models.requests.SubmitRequestActionRequest
import com.zaltato.lmslib.data.models.requests.SubmitSelfEnrollmentFinalApprovalRequest
import com.zaltato.lmslib.data.models.requests.ValidateSelfEnrollmentForFinalApprovalRequest
import com.zaltato.lmslib.data.repositories.LearningActivitiesRepository
import com.zaltato.lmslib.data.repositories.RequestsRepository
import com.zaltato.lmslib.data.sources.LearningActivitiesRemoteDataSource
import com.zaltato.lmslib.data.sources.RequestsRemoteDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Learning requests and approvals through RequestsRepository and the app's client against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RequestsRepositoryTest {
    /**
     * Runs before every test so LMSLib is initialized, MainFragment has its configuration and a
     * token is stored before any request goes out.
     */
    @Before fun open() = StandIn.open()

    /**
     * A getter, so each use builds a fresh repository and data source over the shared
     * RetrofitBuilder.requestsApi.
     */
    private val requests get() = RequestsRepository(RequestsRemoteDataSource(RetrofitBuilder.requestsApi))

    /** The ids of the requests of the learner (source 1) or of the manager's team (source 2), newest first. */
    private fun list(source: Int, type: Int = -1, status: Int = -1, search: String? = null) =
        requests.getRequests(source, RequestsFilterRequest(-1, type, status, search)).data().result.map { it.learningRequestID }

    /**
     * Reads one learner's status in one activity from the learning activities header, so a test
     * can see the enrollment change that an approval causes; activity and learner go in as the
     * request's first and third arguments.
     */
    private fun status(learner: Int, activity: Int) = LearningActivitiesRepository(LearningActivitiesRemoteDataSource(RetrofitBuilder.learningActivitiesApi))
        .getLearningActivityHeader(LearningActivityHeaderRequest(activity, 2, learner)).data().result.status

    /** The workflow steps waiting for Sara. */
    private fun pending() = requests.getLearningRequestApprovalsRefiners().data().result.single { it.key == RequestStatus.SUBMITTED }.workflowInstancesKeys

    @Test
    fun requestsByTypeStatusAndTextWithTheirRefiners() {
        // The four request types offered for source 1 are compared by name, in this order.
        assertEquals(listOf("Enrollment", "New course", "Withdrawal", "Other"),
            requests.getRequestInitializationData(1).data().result.learningRequestTypes.map { it.name })
        // Only the filter under test is set; the -1 defaults leave the other filters open, so
        // status 3 for the learner gives just 7007, and type 3 for the team gives 7004 before
        // 7010.
        assertEquals(listOf(7007), list(1, status = 3))
        assertEquals(listOf(7004, 7010), list(2, type = 3))
        assertEquals(listOf(7005), list(2, search = "excel"))
        // Key "1" is dropped, so only the counts under keys "2" and "3" are compared; as a map,
        // their order does not matter.
        assertEquals(mapOf("2" to 2, "3" to 1), requests.getRequestsRefiners(1).data().result.filter { it.key != "1" }.associate { it.key to it.count })
        assertEquals(listOf("Omar Nasser", "Yousef Karim"), requests.getLearningRequestLearnersList(RequestLearnersRequest(7002, 1)).data().result.map { it.learnerName })
    }

    @Test
    fun detailsHistoryNotesAndSubscription() {
        // A lambda, so each call fetches request 7005 again and sees what the steps before it
        // changed.
        val details = { requests.getRequestDetails(7005, 2).data().result }
        assertEquals(listOf("Advanced Excel for Analysts", "Sara Haddad"), details().let { listOf(it.learningObjectName, it.pendingAt) })
        assertFalse(details().subscribedToNotifications)
        // data() is called only to wait for the update's SUCCESS; its value is unused.
        requests.updateHistoryNotificationsSubscription(NotificationsSubscriptionRequest(true, 7005, 2)).data()
        assertTrue(details().subscribedToNotifications)

        val history = { requests.getRequestHistory(7005, 2).data().result.map { it.noteBody } }
        assertEquals(listOf("Pivot tables and models for reporting.", "Please add the course outline."), history())
        requests.addRequestHistoryNote(AddRequestHistoryNoteRequest(7005, 2, "Outline attached.")).data()
        // The new note must come after the two notes that are already there.
        assertEquals("Outline attached.", history().last())

        // An id the server does not know yields ERROR with a message starting "HTTP 404"; error()
        // fails the test if the outcome is SUCCESS.
        assertTrue(requests.getRequestDetails(9999, 1).error().startsWith("HTTP 404"))
    }

    @Test
    fun aNewCourseRequestWithTheFormsLookupsAndAnAttachment() {
        // Every key of the new request comes from these lookups, so the test depends on their
        // order: locations[2], coursePriorities[1], attachmentTypes[1] and the first entry of each
        // other list.
        val form = requests.getNewRequestInitializationData().data().result
        // single fails unless exactly one catalogue entry has this name.
        val provider = form.catalogue.single { it.name == "Digital Skills Institute" }.key
        assertEquals(listOf(1003L), requests.getRequestCatalogItems(LearningRequestCoursesRequest(provider, "data literacy")).data().result.map { it.courseID })

        // The new id comes back in result and is converted with toInt so it compares with the Int
        // ids that list() returns.
        val id = requests.addLearningRequest(1, NewLearningRequestRequest(form.locations[2].key, form.enrollmentReasonCategories[0].key,
            "2031-03-01T12:00:00", form.externalTrainingProvider[0].key, provider, form.languages[0].key, "Scripting reports",
            form.coursePriorities[1].key, "Python for Analysts", form.times[0].key, "", null,
            listOf(AttachmentDetails(form.attachmentTypes[1].key, "d2849736-quotation.txt")))).data().result.toInt()
        // The lower-case search "python" must find the new "Python for Analysts" request of type
        // 2, and nothing else.
        assertEquals(listOf(id), list(1, type = 2, search = "python"))
        val details = requests.getRequestDetails(id, 2).data().result
        // The attachment was sent as "d2849736-quotation.txt" but must be listed as
        // "Quotation.txt".
        assertEquals(listOf("Python for Analysts", "Khalid Al Mansoori", "Quotation.txt"),
            listOf(details.learningObjectName, details.pendingAt, details.attachments!!.single().attachmentName))
    }

    @Test
    fun approvingAWithdrawalWithdrawsTheLearnerOnce() {
        // pending() supplies the workflow keys waiting under SUBMITTED; narrowed to type 3,
        // exactly one approval must remain.
        val withdrawal = requests.getLearningRequestApprovalsList(RequestApprovalsListRequest(-1, -1, 3, "", -1, pending())).data().result.single()
        assertEquals("WF-7004-1" to "Lina Farah", withdrawal.workflowInstanceID to withdrawal.employeeName)

        // Built once and submitted twice: APPROVE with an empty comment and 0 as the third
        // argument, for this workflow instance.
        val approve = SubmitRequestActionRequest(SubmitRequestActionRequest.Action.APPROVE.value, "", 0, withdrawal.workflowInstanceID)
        requests.submitRequestAction(approve).data()
        assertFalse("WF-7004-1" in pending())
        // After approval, learner 103 has status OTHERS in activity 1002.
        assertEquals(LearningActivityStatus.OTHERS, status(103, 1002))
        // Submitting the same action again is refused with HTTP 409, so the withdrawal takes
        // effect once.
        assertTrue(requests.submitRequestAction(approve).error().startsWith("HTTP 409"))
    }

    @Test
    fun finalApprovalOfASelfEnrollmentEnrollsTheLearner() {
        // Narrowing by activity 1005, type 1, the text "omar" and the last filter 1 must leave
        // exactly one pending approval.
        val approval = requests.getLearningRequestApprovalsList(RequestApprovalsListRequest(-1, 1005, 1, "omar", 1, pending())).data().result.single()
        // The five values are gathered once so that validation and submission receive them in the
        // same order.
        val args = with(approval) { arrayOf(initiatorUserId, learningActivityID, learningRequestID, learningRequestTypeOrOther.id, source.value) }
        val validate = ValidateSelfEnrollmentForFinalApprovalRequest(args[0], args[1], args[2], args[3], args[4], approval.workflowInstanceID, approval.mobile)
        // Validation reports zero errors and does not enroll by itself: request 7001 is still
        // missing from the team's list under status 2.
        assertEquals(0, requests.validateSelfEnrollmentForFinalApproval(validate).data().result.totalErrorCount)
        assertFalse(7001 in list(2, status = 2))

        val submit = SubmitSelfEnrollmentFinalApprovalRequest(args[0], args[1], args[2], args[3], args[4], approval.workflowInstanceID, approval.mobile)
        // The outcome is the string LEARNER_HAVE_BEEN_ENROLLED; afterwards 7001 is listed under
        // status 2 and learner 102 is SCHEDULED in activity 1005.
        assertEquals("LEARNER_HAVE_BEEN_ENROLLED", requests.submitSelfEnrollmentFinalApproval(submit).data().result)
        assertTrue(7001 in list(2, status = 2))
        assertEquals(LearningActivityStatus.SCHEDULED, status(102, 1005))
    }
}
