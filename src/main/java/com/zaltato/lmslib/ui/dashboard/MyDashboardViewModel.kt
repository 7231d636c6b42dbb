/*
 * Holds the dashboard screen's state: the learning activity years, the selected year and the
 * dashboard details for that year. Each load call replaces its LiveData field with the one the
 * repository returns, so callers must observe the field after calling the load.
 */
package com.zaltato.lmslib.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.DashboardDetails
import com.zaltato.lmslib.data.models.LearningActivityYear
import com.zaltato.lmslib.data.models.requests.DashboardRequest
import com.zaltato.lmslib.data.repositories.DashboardRepository
import com.zaltato.lmslib.data.repositories.LearningActivitiesRepository
import com.zaltato.lmslib.data.sources.DashboardRemoteDataSource
import com.zaltato.lmslib.data.sources.LearningActivitiesRemoteDataSource

class MyDashboardViewModel : ViewModel() {
    private val learningActivitiesRepository = LearningActivitiesRepository(
        LearningActivitiesRemoteDataSource(RetrofitBuilder.learningActivitiesApi)
    )
    private val dashboardRepository = DashboardRepository(
        DashboardRemoteDataSource(RetrofitBuilder.dashboardApi)
    )
    /**
     * Stays null until requestDashboard first runs.
     */
    var dashboardLiveData: LiveData<Resource<ApiResponse<DashboardDetails>>>? = null
        private set
    /**
     * Reading it before loadLearningActivityYears throws UninitializedPropertyAccessException.
     */
    lateinit var learningActivityYearLiveData: LiveData<Resource<ApiListResponse<LearningActivityYear>>>
    var selectedLearningActivityYearLiveData = MutableLiveData<LearningActivityYear>()
        private set

    /**
     * Requires a selected year, because the !! throws when none is set. This request always
     * excludes subordinates.
     */
    fun requestDashboard(learnerUserId: Int) {
        dashboardLiveData = dashboardRepository.getDashboardDetails(
            DashboardRequest(
            viewAsOf = selectedLearningActivityYearLiveData.value?.year!!,
            includeSubordinates = false,
            learnerUserId = learnerUserId)
        )
    }

    /**
     * requestSource is passed through unchanged; the fragment sends the MANAGER or LEARNER value.
     */
    fun loadLearningActivityYears(learnerUserId: Int, requestSource: Int) {
        learningActivityYearLiveData =
            learningActivitiesRepository.getLearningActivityYears(learnerUserId, requestSource)
    }
}
