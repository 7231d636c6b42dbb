/*
 * Loads the data behind a learning activity's detail screens: overview, exams, SCORM items,
 * surveys, certificate, attendance and downloaded files. It uses three repositories built over the
 * Retrofit API services. Each fetch method builds a request from its arguments and stores the
 * LiveData returned by the repository in a lateinit property, replacing any earlier reference.
 * Screens must call a fetch method before they read its property, and must observe the property
 * again after each call, because observers on the old reference are not moved over. isDataLoaded
 * reports whether the five main fetches have each run at least once.
 */
package com.zaltato.lmslib.ui.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.AttendanceDetails
import com.zaltato.lmslib.data.models.CompletionCertificate
import com.zaltato.lmslib.data.models.Exam
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.LearningActivityOverview
import com.zaltato.lmslib.data.models.SCORMDetails
import com.zaltato.lmslib.data.models.Survey
import com.zaltato.lmslib.data.models.SurveyDetails
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsAttendanceRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsCertificateRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsExamListRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsOverviewRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsSCORMsRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsSurveyListRequest
import com.zaltato.lmslib.data.repositories.AttendanceRepository
import com.zaltato.lmslib.data.repositories.ContentRepository
import com.zaltato.lmslib.data.repositories.LearningActivitiesRepository
import com.zaltato.lmslib.data.sources.AttendanceRemoteDataSource
import com.zaltato.lmslib.data.sources.ContentRemoteDataSource
import com.zaltato.lmslib.data.sources.LearningActivitiesRemoteDataSource
import okhttp3.ResponseBody

class LearningActivityDetailsViewModel : ViewModel() {
    /**
     * Each ViewModel instance creates its own repository and data source objects at construction,
     * wrapping the API services exposed by RetrofitBuilder.
     */
    private val learningActivitiesRepository: LearningActivitiesRepository =
        LearningActivitiesRepository(
            LearningActivitiesRemoteDataSource(
                RetrofitBuilder.learningActivitiesApi
            )
        )

    private val attendanceRepository: AttendanceRepository =
        AttendanceRepository(AttendanceRemoteDataSource(RetrofitBuilder.attendanceApi))

    private val contentRepository: ContentRepository =
        ContentRepository(ContentRemoteDataSource(RetrofitBuilder.contentApi))

    /**
     * Reading any of these lateinit properties before its fetch method has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var learningActivityLiveData: LiveData<Resource<ApiResponse<LearningActivity>>>

    lateinit var learningActivityOverviewLiveData: LiveData<Resource<ApiResponse<LearningActivityOverview>>>

    lateinit var learningActivityExamsLiveData: LiveData<Resource<ApiListResponse<Exam>>>

    lateinit var learningActivitySCORMsLiveData: LiveData<Resource<ApiListResponse<SCORMDetails>>>

    lateinit var learningActivitySurveysLiveData: LiveData<Resource<ApiListResponse<Survey>>>

    lateinit var learningActivitySurveyDetailsLiveData: LiveData<Resource<ApiResponse<SurveyDetails>>>

    lateinit var learningActivityCertificateLiveData: LiveData<Resource<ApiResponse<CompletionCertificate>>>

    lateinit var learningActivityCertificateFileLiveData: LiveData<Resource<ResponseBody>>

    lateinit var learningActivityAttendanceLiveData: LiveData<Resource<ApiResponse<AttendanceDetails>>>

    lateinit var attachmentFileLiveData: LiveData<Resource<ResponseBody>>

    /**
     * Attachments and certificate files go through the same getAttachment call and differ only in
     * which property receives the result, so the two downloads are held separately.
     */
    fun fetchAttachment(url: String) {
        attachmentFileLiveData = contentRepository.getAttachment(url)
    }

    fun fetchCertificateFile(url: String) {
        learningActivityCertificateFileLiveData = contentRepository.getAttachment(url)
    }

    /**
     * userId is sent as learnerUserId. The exam and overview requests name the same value
     * learnerID.
     */
    fun fetchCertificate(learningActivityId: Int, userId: Int) {
        learningActivityCertificateLiveData = learningActivitiesRepository.getCertificates(
            LearningActivityDetailsCertificateRequest(
                learningActivityId = learningActivityId,
                learnerUserId = userId
            )
        )
    }

    fun fetchAttendance(learningActivityId: Int, userId: Int) {
        learningActivityAttendanceLiveData = attendanceRepository.getAttendance(
            LearningActivityDetailsAttendanceRequest(
                learningActivityId = learningActivityId,
                learnerUserId = userId
            )
        )
    }

    fun fetchExamList(learningActivityId: Int, userId: Int) {
        learningActivityExamsLiveData = learningActivitiesRepository.getLearningActivityExams(
            LearningActivityDetailsExamListRequest(
                learningActivityId = learningActivityId,
                learnerID = userId
            )
        )
    }

    /**
     * source is the request source (learner or manager), passed to the request unchanged.
     */
    fun fetchOverview(learningActivityId: Int, source: Int, userId: Int) {
        // This is the only request here that carries a requestSource alongside the learner id.
        learningActivityOverviewLiveData = learningActivitiesRepository.getLearningActivityOverview(
            LearningActivityDetailsOverviewRequest(
                learningActivityId = learningActivityId,
                requestSource = source,
                learnerID = userId
            )
        )
    }

    fun fetchSCORMs(learningActivityId: Int, userId: Int) {
        learningActivitySCORMsLiveData = learningActivitiesRepository.getSCORMs(
            LearningActivityDetailsSCORMsRequest(
                learningActivityId = learningActivityId,
                learnerUserId = userId
            )
        )
    }

    fun fetchSurveys(learningActivityId: Int, userId: Int) {
        learningActivitySurveysLiveData = learningActivitiesRepository.getLearningActivitySurveys(
            LearningActivityDetailsSurveyListRequest(
                learningActivityId = learningActivityId,
                learnerUserId = userId
            )
        )
    }

    /**
     * Checks only that the properties were assigned, not that their requests finished or
     * succeeded. Attendance, files, survey details and learningActivityLiveData are not checked,
     * so this returns true once the overview, exam, survey, certificate and SCORM fetches have
     * each been called.
     */
    fun isDataLoaded(): Boolean {
        return ::learningActivityOverviewLiveData.isInitialized
                && ::learningActivityExamsLiveData.isInitialized
                && ::learningActivitySurveysLiveData.isInitialized
                && ::learningActivityCertificateLiveData.isInitialized
                && ::learningActivitySCORMsLiveData.isInitialized
    }
}
