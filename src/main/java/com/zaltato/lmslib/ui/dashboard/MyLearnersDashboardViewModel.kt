/*
 * Holds the selections for a learners dashboard screen (search text, learner and learning activity
 * year) and the LiveData returned by three remote repositories built from them. Each fetch method
 * reads the current selections and assigns a new LiveData to its field, so observers must
 * subscribe again after each call. With no learner selected, loadLearningActivities uses the user
 * details stored by SharedPreferencesUtil. fetchDashboard needs a year to be selected first.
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
import com.zaltato.lmslib.data.models.LearnerProfile
import com.zaltato.lmslib.data.models.LearningActivityYear
import com.zaltato.lmslib.data.models.requests.DashboardRequest
import com.zaltato.lmslib.data.models.requests.LearnersRequest
import com.zaltato.lmslib.data.repositories.DashboardRepository
import com.zaltato.lmslib.data.repositories.LearnersRepository
import com.zaltato.lmslib.data.repositories.LearningActivitiesRepository
import com.zaltato.lmslib.data.sources.DashboardRemoteDataSource
import com.zaltato.lmslib.data.sources.LearnersRemoteDataSource
import com.zaltato.lmslib.data.sources.LearningActivitiesRemoteDataSource
import com.zaltato.lmslib.utils.SharedPreferencesUtil

class MyLearnersDashboardViewModel : ViewModel() {
    private val learningActivitiesRepository = LearningActivitiesRepository(
        LearningActivitiesRemoteDataSource(RetrofitBuilder.learningActivitiesApi)
    )
    private val dashboardRepository = DashboardRepository(
        DashboardRemoteDataSource(RetrofitBuilder.dashboardApi)
    )
    private val learnersRepository = LearnersRepository(
        LearnersRemoteDataSource(RetrofitBuilder.learnersApi)
    )

    /**
     * Both are lateinit, so reading them before loadLearningActivities or fetchLearners has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var learningActivityYearLiveData: LiveData<Resource<ApiListResponse<LearningActivityYear>>>
    lateinit var learnersLiveData: LiveData<Resource<ApiListResponse<LearnerProfile>>>
    /**
     * Stays null until fetchDashboard runs, and only this class can assign it.
     */
    var dashboardLiveData: LiveData<Resource<ApiResponse<DashboardDetails>>>? = null
        private set

    /**
     * Starts as an empty string, so the first fetchLearners call sends "" rather than null.
     */
    val searchParamLiveData = MutableLiveData("")
    val selectedLearningActivityYearLiveData = MutableLiveData<LearningActivityYear>()
    val selectedLearnerLiveData = MutableLiveData<LearnerProfile>()

    fun loadLearningActivities(requestSource: Int) {
        val userDetails = SharedPreferencesUtil.getUserDetails()
        // A selected learner's key takes precedence; with no learner selected and no stored user
        // details, userDetails!! throws.
        learningActivityYearLiveData = learningActivitiesRepository.getLearningActivityYears(
            selectedLearnerLiveData.value?.userKey ?: userDetails!!.userKey,
            requestSource
        )
    }

    fun fetchLearners() {
        learnersLiveData = learnersRepository.getLearners(LearnersRequest(searchParamLiveData.value))
    }

    fun fetchDashboard() {
        with (selectedLearningActivityYearLiveData.value) {
            // this!!.year!! throws if no year is selected or the year has no value. With a learner
            // whose userKey is 42, the request has includeSubordinates false and learnerUserId 42;
            // with none, it has true and 0.
            dashboardLiveData = dashboardRepository.getDashboardDetails(
                DashboardRequest(
                    viewAsOf = this!!.year!!,
                    // Without a selected learner the dashboard is for the current user
                    includeSubordinates = selectedLearnerLiveData.value?.userKey == null,
                    learnerUserId = selectedLearnerLiveData.value?.userKey ?: 0
                )
            )
        }
    }
}
