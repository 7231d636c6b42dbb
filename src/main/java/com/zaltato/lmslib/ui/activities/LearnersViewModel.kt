/*
 * Gathers the learner screens' data requests. Each load method asks one of three repositories,
 * each built over a Retrofit API, for a LiveData and stores it in a public property, replacing any
 * earlier one. Observers must read a property only after the matching load call, and must
 * subscribe again after a reload. The lateinit properties throw if read first. Two MutableLiveData
 * fields hold UI input, the search text and the selected year, and these feed loadLearners and
 * loadLearnerSummary.
 */
package com.zaltato.lmslib.ui.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.LearnerProfile
import com.zaltato.lmslib.data.models.LearnerProfileDetails
import com.zaltato.lmslib.data.models.LearnerSummary
import com.zaltato.lmslib.data.models.LearningActivityYear
import com.zaltato.lmslib.data.models.requests.LearnersRequest
import com.zaltato.lmslib.data.repositories.LandingRepository
import com.zaltato.lmslib.data.repositories.LearnersRepository
import com.zaltato.lmslib.data.repositories.LearningActivitiesRepository
import com.zaltato.lmslib.data.sources.LandingRemoteDataSource
import com.zaltato.lmslib.data.sources.LearnersRemoteDataSource
import com.zaltato.lmslib.data.sources.LearningActivitiesRemoteDataSource

class LearnersViewModel : ViewModel() {

    /**
     * The repositories are built directly when the ViewModel is created, one per feature area.
     */
    private val learnersRepository = LearnersRepository(LearnersRemoteDataSource(RetrofitBuilder.learnersApi))
    private val landingRepository = LandingRepository(LandingRemoteDataSource(RetrofitBuilder.landingApi))
    private val learningActivitiesRepository =
        LearningActivitiesRepository(LearningActivitiesRemoteDataSource(RetrofitBuilder.learningActivitiesApi))

    lateinit var learnersLiveData: LiveData<Resource<ApiListResponse<LearnerProfile>>>
    /**
     * This is nullable rather than lateinit because loadLearnerSummary skips the assignment when
     * no year is selected.
     */
    var learnerSummaryLiveData: LiveData<Resource<ApiResponse<LearnerSummary>>>? = null
        private set
    lateinit var learnerDetailsLiveData: LiveData<Resource<ApiResponse<LearnerProfileDetails>>>
    lateinit var learningActivityYearLiveData: LiveData<Resource<ApiListResponse<LearningActivityYear>>>

    val selectedLearningActivityYearLiveData = MutableLiveData<LearningActivityYear>()
    /**
     * It starts as an empty string, so the first learners request carries "" rather than null.
     */
    val searchParamLiveData = MutableLiveData("")

    fun loadLearners(userId: Int) {
        // The search text is read at call time. Later edits have no effect until this is called
        // again.
        learnersLiveData = learnersRepository.getLearners(LearnersRequest(searchParamLiveData.value, userId, true))
    }

    fun loadLearnerSummary(userId: Int) {
        // With no year selected this does nothing, and any previous summary LiveData stays in
        // place.
        selectedLearningActivityYearLiveData.value?.let {
            learnerSummaryLiveData = landingRepository.getLearnerSummary(it.year, userId)
        }
    }

    fun loadLearnerDetails(userId: Int) {
        learnerDetailsLiveData = learnersRepository.getLearnerDetails(userId)
    }

    fun loadLearningActivityYears(learnerUserId: Int, requestSource: Int) {
        learningActivityYearLiveData = learningActivitiesRepository.getLearningActivityYears(learnerUserId, requestSource)
    }
}
