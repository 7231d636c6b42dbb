/*
 * Exposes the learning-activity remote calls (lists, details, exams, surveys, SCORMs,
 * certificates, content status, withdrawal) as LiveData streams. Each method puts a single call on
 * the remote data source inside a resultLiveData block, then applies distinctUntilChanged. Nothing
 * is cached here, and the only shared state is the injected remote source, so the methods have no
 * required call order. Calling a method again builds a new distinctUntilChanged LiveData, which
 * observers must subscribe to separately.
 */
package com.zaltato.lmslib.data.repositories

import androidx.lifecycle.distinctUntilChanged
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
import com.zaltato.lmslib.data.resultLiveData
import com.zaltato.lmslib.data.sources.LearningActivitiesRemoteDataSource

/**
 * Depends only on the remote source passed in, so tests can supply a substitute source through
 * this constructor.
 */
class LearningActivitiesRepository(
    private val remoteSource: LearningActivitiesRemoteDataSource
) {

    /**
     * Passes the key id to the remote source unchanged. distinctUntilChanged drops an emission
     * that equals the previous one by equals(), so an observer never sees the same value twice in
     * a row.
     */
    fun getAzureMediaServicesContentObjectToken(contentPolicyKeyId: String) =
            resultLiveData {
                remoteSource.getAzureMediaServicesContentObjectToken(
                        contentPolicyKeyId
                )
            }.distinctUntilChanged()

    /**
     * The request object is handed on as-is. Any filtering or paging it carries is applied by the
     * remote source, not here.
     */
    fun getCertificates(certificateRequest: LearningActivityDetailsCertificateRequest) =
            resultLiveData {
                remoteSource.getCertificates(
                        certificateRequest
                )
            }.distinctUntilChanged()

    /**
     * Returns the general exam details. The learner-specific variant below takes a different
     * request type.
     */
    fun getExamDetails(examDetailsRequest: ExamDetailsRequest) =
            resultLiveData {
                remoteSource.getExamDetails(
                        examDetailsRequest
                )
            }.distinctUntilChanged()

    /**
     * Its result type likely matches what saveExam accepts, but this class does not check that.
     */
    fun getExamDetailsForLearner(examDetailsForLearnerRequest: ExamDetailsForLearnerRequest) =
            resultLiveData {
                remoteSource.getExamDetailsForLearner(
                        examDetailsForLearnerRequest
                )
            }.distinctUntilChanged()

    /**
     * The list request goes to the remote source unchanged, so a new page or filter needs a new
     * call and a new LiveData.
     */
    fun getLearningActivities(learningActivityListRequest: LearningActivityListRequest) =
            resultLiveData {
                remoteSource.getLearningActivities(
                        learningActivityListRequest
                )
            }.distinctUntilChanged()

    /**
     * Takes no arguments. Each call still builds a new LiveData, so callers that want to share one
     * result should keep the returned instance.
     */
    fun getLearningActivitiesInitializationData(
    ) = resultLiveData {
        remoteSource.getLearningActivitiesInitializationData(
        )
    }.distinctUntilChanged()

    /**
     * Fetches content by request. Any change made through updateCourseContentUnitStatus shows up
     * only when this is fetched again.
     */
    fun getLearningActivityCourseContent(
            learningActivityCourseContentRequest: LearningActivityCourseContentRequest
    ) = resultLiveData {
        remoteSource.getLearningActivityCourseContent(
                learningActivityCourseContentRequest
        )
    }.distinctUntilChanged()

    /**
     * Reads the exam list through the same wrapper as the other reads, and it shares no state with
     * them.
     */
    fun getLearningActivityExams(examListRequest: LearningActivityDetailsExamListRequest) =
            resultLiveData {
                remoteSource.getLearningActivityExams(
                        examListRequest
                )
            }.distinctUntilChanged()

    /**
     * Fetches the header separately from getLearningActivitySummary and
     * getLearningActivityOverview. Each of the three needs its own observer.
     */
    fun getLearningActivityHeader(
            learningActivityHeaderRequest: LearningActivityHeaderRequest
    ) = resultLiveData {
        remoteSource.getLearningActivityHeader(
                learningActivityHeaderRequest
        )
    }.distinctUntilChanged()

    fun getLearningActivityOverview(overviewRequest: LearningActivityDetailsOverviewRequest) =
            resultLiveData {
                remoteSource.getLearningActivityOverview(
                    overviewRequest
                )
            }.distinctUntilChanged()

    fun getLearningActivitySummary(
            learningActivitySummaryRequest: LearningActivitySummaryRequest
    ) = resultLiveData {
        remoteSource.getLearningActivitySummary(
                learningActivitySummaryRequest
        )
    }.distinctUntilChanged()

    fun getLearningActivitySurveys(
            surveyListRequest: LearningActivityDetailsSurveyListRequest
    ) = resultLiveData {
        remoteSource.getLearningActivitySurveys(
                surveyListRequest
        )
    }.distinctUntilChanged()

    /**
     * Both Ints are passed in the same order. Swapping learnerUserId and requestSource would still
     * compile but would send the wrong values.
     */
    fun getLearningActivityYears(
            learnerUserId: Int,
            requestSource: Int
    ) = resultLiveData {
        remoteSource.getLearningActivityYears(
                learnerUserId, requestSource
        )
    }.distinctUntilChanged()

    fun getSCORMs(scormsRequest: LearningActivityDetailsSCORMsRequest) =
            resultLiveData {
                remoteSource.getSCORMs(
                        scormsRequest
                )
            }.distinctUntilChanged()

    /**
     * Takes a bare survey id instead of a request object, and passes it to the remote source
     * unchanged.
     */
    fun getSurveyDetails(surveyId: Int) = resultLiveData {
        remoteSource.getSurveyDetails(
                surveyId
        )
    }.distinctUntilChanged()

    /**
     * The write goes through the same resultLiveData and distinctUntilChanged wrapper as the
     * reads, so its outcome arrives through observation rather than a return value.
     */
    fun saveExam(examDetailsForLearner: ExamDetailsForLearner) = resultLiveData {
        remoteSource.saveExam(
                examDetailsForLearner
        )
    }.distinctUntilChanged()

    fun saveSurvey(surveyDetails: SurveyDetails) = resultLiveData {
        remoteSource.saveSurvey(
                surveyDetails
        )
    }.distinctUntilChanged()

    /**
     * Only forwards the status update. It does not refresh any LiveData from
     * getLearningActivityCourseContent.
     */
    fun updateCourseContentUnitStatus(
            updateUnitStatusRequest: UpdateUnitStatusRequest
    ) = resultLiveData {
        remoteSource.updateCourseContentUnitStatus(
                updateUnitStatusRequest
        )
    }.distinctUntilChanged()

    /**
     * Like the other writes, it leaves earlier read results untouched, so callers must re-fetch to
     * see the change.
     */
    fun withdraw(
            learningActivityWithdrawRequest: LearningActivityWithdrawRequest
    ) = resultLiveData {
        remoteSource.withdraw(
                learningActivityWithdrawRequest
        )
    }.distinctUntilChanged()
}
