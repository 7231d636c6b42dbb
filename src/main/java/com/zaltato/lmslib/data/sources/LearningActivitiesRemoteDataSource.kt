/*
 * Gives callers in the data layer one suspend method per learning-activity endpoint: each takes
 * the caller's arguments, builds a lambda that calls the matching LearningActivitiesApi method,
 * and hands that lambda to safeApiCall, whose result goes straight back to the caller. The
 * injected service is the only state the class holds, and nothing here is mutable. No method
 * depends on another having run, so the code imposes no call order. Reads and writes take the same
 * path, so they report failures the same way.
 */
package com.zaltato.lmslib.data.sources

import com.zaltato.lmslib.api.services.LearningActivitiesApi
import com.zaltato.lmslib.data.models.ExamDetailsForLearner
import com.zaltato.lmslib.data.models.SurveyDetails
import com.zaltato.lmslib.data.models.requests.ExamDetailsForLearnerRequest
import com.zaltato.lmslib.data.models.requests.ExamDetailsRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityCourseContentRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsCertificateRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsExamListRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsOverviewRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsSCORMsRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsSurveyListRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityHeaderRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityListRequest
import com.zaltato.lmslib.data.models.requests.LearningActivitySummaryRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityWithdrawRequest
import com.zaltato.lmslib.data.models.requests.UpdateUnitStatusRequest

/**
 * Pass-through over LearningActivitiesApi: every method forwards its arguments unchanged and runs
 * the service call through safeApiCall from BaseRemoteDataSource. No method declares a return
 * type, so each one returns whatever safeApiCall infers for its call. Changing safeApiCall's
 * return type therefore changes every public signature here at once.
 */
class LearningActivitiesRemoteDataSource(private val service: LearningActivitiesApi) :
    BaseRemoteDataSource() {
    /**
     * The service call is handed over as a lambda rather than evaluated first, so it runs only
     * when safeApiCall invokes it, inside whatever handling that method applies.
     */
    suspend fun getAzureMediaServicesContentObjectToken(contentPolicyKeyId: String) =
        safeApiCall { service.getAzureMediaServicesContentObjectToken(contentPolicyKeyId) }

    /**
     * The request object reaches the service as the caller passed it; nothing here validates or
     * fills in its fields, so those must be set before the call.
     */
    suspend fun getCertificates(certificateRequest: LearningActivityDetailsCertificateRequest) =
        safeApiCall { service.getCertificates(certificateRequest) }

    suspend fun getExamDetails(examDetailsRequest: ExamDetailsRequest) =
        safeApiCall { service.getExamDetails(examDetailsRequest) }

    suspend fun getExamDetailsForLearner(examDetailsForLearnerRequest: ExamDetailsForLearnerRequest) =
        safeApiCall { service.getExamDetailsForLearner(examDetailsForLearnerRequest) }

    /**
     * The list request is forwarded untouched, so any paging or filtering it carries is applied by
     * the service call, not by this class.
     */
    suspend fun getLearningActivities(learningActivityListRequest: LearningActivityListRequest) =
        safeApiCall { service.getLearningActivities(learningActivityListRequest) }

    /**
     * This is the only method without parameters, so its lambda captures nothing but the service.
     */
    suspend fun getLearningActivitiesInitializationData() =
        safeApiCall { service.getLearningActivitiesInitializationData() }

    suspend fun getLearningActivityCourseContent(learningActivityCourseContentRequest: LearningActivityCourseContentRequest) =
        safeApiCall { service.getLearningActivityCourseContent(learningActivityCourseContentRequest) }

    suspend fun getLearningActivityExams(examListRequest: LearningActivityDetailsExamListRequest) =
        safeApiCall { service.getLearningActivityExams(examListRequest) }

    suspend fun getLearningActivityHeader(learningActivityHeaderRequest: LearningActivityHeaderRequest) =
        safeApiCall { service.getLearningActivityHeader(learningActivityHeaderRequest) }

    suspend fun getLearningActivityOverview(overviewRequest: LearningActivityDetailsOverviewRequest) =
        safeApiCall { service.getLearningActivityOverview(overviewRequest) }

    suspend fun getLearningActivitySummary(learningActivitySummaryRequest: LearningActivitySummaryRequest) =
        safeApiCall { service.getLearningActivitySummary(learningActivitySummaryRequest) }

    suspend fun getLearningActivitySurveys(surveyListRequest: LearningActivityDetailsSurveyListRequest) =
        safeApiCall { service.getLearningActivitySurveys(surveyListRequest) }

    /**
     * Both values are Int and are passed positionally in the same order, so a call site that swaps
     * learnerUserId and requestSource still compiles but sends the wrong values.
     */
    suspend fun getLearningActivityYears(learnerUserId: Int, requestSource: Int) =
        safeApiCall { service.getLearningActivityYears(learnerUserId, requestSource) }

    suspend fun getSCORMs(scormsRequest: LearningActivityDetailsSCORMsRequest) =
        safeApiCall { service.getSCORMs(scormsRequest) }

    /**
     * This takes a bare survey id instead of a request model, yet it is wrapped by safeApiCall
     * like the others.
     */
    suspend fun getSurveyDetails(surveyId: Int) = safeApiCall { service.getSurveyDetails(surveyId) }

    /**
     * The whole ExamDetailsForLearner model is sent as given, so any answers or state it holds
     * must already be set by the caller.
     */
    suspend fun saveExam(examDetailsForLearner: ExamDetailsForLearner) =
        safeApiCall { service.saveExam(examDetailsForLearner) }

    /**
     * Like saveExam, this write goes through the same wrapper as the reads, so a failed save
     * reaches the caller in the same form as a failed fetch.
     */
    suspend fun saveSurvey(surveyDetails: SurveyDetails) = safeApiCall { service.saveSurvey(surveyDetails) }

    suspend fun updateCourseContentUnitStatus(updateUnitStatusRequest: UpdateUnitStatusRequest) =
        safeApiCall { service.updateCourseContentUnitStatus(updateUnitStatusRequest) }

    /**
     * Whatever safeApiCall returns for this call is passed back unchanged, and this method adds no
     * retry or confirmation step.
     */
    suspend fun withdraw(learningActivityWithdrawRequest: LearningActivityWithdrawRequest) =
        safeApiCall { service.withdraw(learningActivityWithdrawRequest) }
}
