/*
 * Serves the home screen by building repositories over the RetrofitBuilder APIs and exposing each
 * request's result as LiveData. Every load or register method assigns a new LiveData to its
 * property rather than posting into an existing one, so the UI must call the method first and then
 * observe the property. Observers of an earlier instance see no later results. The lateinit
 * properties throw UninitializedPropertyAccessException if read before their method has run.
 */
package com.zaltato.lmslib.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.AttendanceDetails
import com.zaltato.lmslib.data.models.LearnerSummary
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.LearningActivityYear
import com.zaltato.lmslib.data.models.Request
import com.zaltato.lmslib.data.models.RequestApproval
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.data.models.requests.AttendanceActionRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityHeaderRequest
import com.zaltato.lmslib.data.repositories.AttendanceRepository
import com.zaltato.lmslib.data.repositories.LandingRepository
import com.zaltato.lmslib.data.repositories.LearningActivitiesRepository
import com.zaltato.lmslib.data.repositories.RequestsRepository
import com.zaltato.lmslib.data.sources.AttendanceRemoteDataSource
import com.zaltato.lmslib.data.sources.LandingRemoteDataSource
import com.zaltato.lmslib.data.sources.LearningActivitiesRemoteDataSource
import com.zaltato.lmslib.data.sources.RequestsRemoteDataSource

class HomeViewModel : ViewModel() {
    private val landingRepository =
        LandingRepository(LandingRemoteDataSource(RetrofitBuilder.landingApi))
    /**
     * The UI sets this value, and loadLearnerSummary reads it at call time.
     */
    val selectedLearningActivityYearLiveData: MutableLiveData<LearningActivityYear?> =
        MutableLiveData<LearningActivityYear?>()
    /**
     * This stays null until loadLearnerSummary runs with a year selected, and only this class can
     * assign it.
     */
    var learnerSummaryLiveData: LiveData<Resource<ApiResponse<LearnerSummary>>>? = null
        private set

    fun loadLearnerSummary() {
        // If no year is selected the call does nothing and any earlier LiveData is kept; otherwise
        // only the year field of the selected object is sent.
        val year = selectedLearningActivityYearLiveData.value
        year?.let {
            learnerSummaryLiveData = landingRepository.getLearnerSummary(it.year)
        }
    }

    private val learningActivitiesRepository = LearningActivitiesRepository(
        LearningActivitiesRemoteDataSource(RetrofitBuilder.learningActivitiesApi)
    )

    lateinit var learningActivityLiveData:
            LiveData<Resource<ApiResponse<LearningActivity>>>

    fun loadLearningActivity(learningActivityId: Int) {
        // The header request is always sent as the learner source, with 0 as its third argument.
        learningActivityLiveData = learningActivitiesRepository.getLearningActivityHeader(
            LearningActivityHeaderRequest(learningActivityId, RequestSource.LEARNER.value,
                0))
    }

    lateinit var learningActivityYearLiveData:
            LiveData<Resource<ApiListResponse<LearningActivityYear>>>

    /**
     * Each call replaces the LiveData, so a caller switching learner or source must re-observe the
     * property.
     */
    fun loadLearningActivityYears(learnerUserId: Int, requestSource: Int) {
        learningActivityYearLiveData = learningActivitiesRepository.getLearningActivityYears(
            learnerUserId, requestSource)
    }

    private val attendanceRepository = AttendanceRepository(
        AttendanceRemoteDataSource(RetrofitBuilder.attendanceApi)
    )

    lateinit var registerAttendanceActionLiveData:
            LiveData<Resource<ApiListResponse<AttendanceDetails>>>

    /**
     * This follows the same pattern: the request goes straight to the repository, and the result
     * replaces registerAttendanceActionLiveData.
     */
    fun registerAttendanceAction(attendanceActionRequest: AttendanceActionRequest) {
        registerAttendanceActionLiveData =
            attendanceRepository.registerAttendanceAction(attendanceActionRequest)
    }

    lateinit var requestApprovalsLiveData:
            LiveData<Resource<ApiListResponse<RequestApproval>>>

    private val requestsRepository = RequestsRepository(
        RequestsRemoteDataSource(RetrofitBuilder.requestsApi)
    )

    lateinit var requestsLiveData: LiveData<Resource<ApiListResponse<Request>>>
}
