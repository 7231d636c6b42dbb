/*
 * Builds learner-summary and attendance-action requests for the UI as LiveData. Each request goes
 * through a repository wrapping a remote data source, which is created from an API instance taken
 * from RetrofitBuilder. Each public method assigns one LiveData field, so callers must run a
 * method before observing its field.
 */
package com.zaltato.lmslib.ui.pendingactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.AttendanceDetails
import com.zaltato.lmslib.data.models.LearnerSummary
import com.zaltato.lmslib.data.models.LearningActivityYear
import com.zaltato.lmslib.data.models.requests.AttendanceActionRequest
import com.zaltato.lmslib.data.repositories.AttendanceRepository
import com.zaltato.lmslib.data.repositories.LandingRepository
import com.zaltato.lmslib.data.sources.AttendanceRemoteDataSource
import com.zaltato.lmslib.data.sources.LandingRemoteDataSource

class PendingActionsListViewModel : ViewModel() {

    private val landingRepository = LandingRepository(LandingRemoteDataSource(
        RetrofitBuilder.landingApi))
    private val attendanceRepository = AttendanceRepository(AttendanceRemoteDataSource(
        RetrofitBuilder.attendanceApi))

    /**
     * Reading this before loadLearnerSummary has run throws UninitializedPropertyAccessException.
     * The same holds for registerAttendanceActionLiveData until registerAttendanceAction runs.
     */
    lateinit var learnerSummaryLiveData: LiveData<Resource<ApiResponse<LearnerSummary>>>

    lateinit var registerAttendanceActionLiveData: LiveData<Resource<ApiListResponse<AttendanceDetails>>>

    fun loadLearnerSummary(learningActivityYear: LearningActivityYear) {
        // Only the year value of the activity year goes to the repository. Each call swaps in a
        // new LiveData, so observers attached to the old one get no later result.
        learnerSummaryLiveData = landingRepository.getLearnerSummary(learningActivityYear.year)
    }

    fun registerAttendanceAction(attendanceActionRequest: AttendanceActionRequest) {
        registerAttendanceActionLiveData = attendanceRepository.registerAttendanceAction(attendanceActionRequest)
    }
}
