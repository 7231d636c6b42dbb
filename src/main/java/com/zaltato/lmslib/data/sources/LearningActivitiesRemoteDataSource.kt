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
 * the service call through executeApiCall from BaseRemoteDataSource. No method declares a return
 * type, so each one returns whatever executeApiCall infers for its call. Changing executeApiCall's
 * return type therefore changes every public signature here at once.
 */
internal class LearningActivitiesRemoteDataSource(private val service: LearningActivitiesApi) :
    BaseRemoteDataSource() {
    /**
     * The service call is handed over as a lambda rather than evaluated first, so it runs only
     * when executeApiCall invokes it, inside whatever handling that method applies.
     */
    suspend fun getAzureMediaServicesContentObjectToken(contentPolicyKeyId: String) =
        executeApiCall { service.getAzureMediaServicesContentObjectToken(contentPolicyKeyId) }

    suspend fun getCertificates(certificateRequest: LearningActivityDetailsCertificateRequest) =
        executeApiCall { service.getCertificates(certificateRequest) }

    suspend fun getExamDetails(examDetailsRequest: ExamDetailsRequest) =
        executeApiCall { service.getExamDetails(examDetailsRequest) }

    suspend fun getExamDetailsForLearner(examDetailsForLearnerRequest: ExamDetailsForLearnerRequest) =
        executeApiCall { service.getExamDetailsForLearner(examDetailsForLearnerRequest) }

    suspend fun getLearningActivities(learningActivityListRequest: LearningActivityListRequest) =
        executeApiCall { service.getLearningActivities(learningActivityListRequest) }

    suspend fun getLearningActivitiesInitializationData() =
        executeApiCall { service.getLearningActivitiesInitializationData() }

    suspend fun getLearningActivityCourseContent(learningActivityCourseContentRequest: LearningActivityCourseContentRequest) =
        executeApiCall { service.getLearningActivityCourseContent(learningActivityCourseContentRequest) }

    suspend fun getLearningActivityExams(examListRequest: LearningActivityDetailsExamListRequest) =
        executeApiCall { service.getLearningActivityExams(examListRequest) }

    suspend fun getLearningActivityHeader(learningActivityHeaderRequest: LearningActivityHeaderRequest) =
        executeApiCall { service.getLearningActivityHeader(learningActivityHeaderRequest) }

    suspend fun getLearningActivityOverview(overviewRequest: LearningActivityDetailsOverviewRequest) =
        executeApiCall { service.getLearningActivityOverview(overviewRequest) }

    suspend fun getLearningActivitySummary(learningActivitySummaryRequest: LearningActivitySummaryRequest) =
        executeApiCall { service.getLearningActivitySummary(learningActivitySummaryRequest) }

    suspend fun getLearningActivitySurveys(surveyListRequest: LearningActivityDetailsSurveyListRequest) =
        executeApiCall { service.getLearningActivitySurveys(surveyListRequest) }

    /**
     * Both parameters are plain Int and are forwarded positionally, so swapping learnerUserId and
     * requestSource still compiles but sends the wrong values; keep the order matched to the
     * service method.
     */
    suspend fun getLearningActivityYears(learnerUserId: Int, requestSource: Int) =
        executeApiCall { service.getLearningActivityYears(learnerUserId, requestSource) }

    suspend fun getSCORMs(scormsRequest: LearningActivityDetailsSCORMsRequest) =
        executeApiCall { service.getSCORMs(scormsRequest) }

    suspend fun getSurveyDetails(surveyId: Int) = executeApiCall { service.getSurveyDetails(surveyId) }

    /**
     * The model object is sent exactly as received; any preparation of its answers has to happen
     * before this call.
     */
    suspend fun saveExam(examDetailsForLearner: ExamDetailsForLearner) =
        executeApiCall { service.saveExam(examDetailsForLearner) }

    suspend fun saveSurvey(surveyDetails: SurveyDetails) = executeApiCall { service.saveSurvey(surveyDetails) }

    suspend fun updateCourseContentUnitStatus(updateUnitStatusRequest: UpdateUnitStatusRequest) =
        executeApiCall { service.updateCourseContentUnitStatus(updateUnitStatusRequest) }

    suspend fun withdraw(learningActivityWithdrawRequest: LearningActivityWithdrawRequest) =
        executeApiCall { service.withdraw(learningActivityWithdrawRequest) }
}
