/*
 * Holds the LiveData for the training-credits screen, built from two repositories over
 * Retrofit-backed remote sources. The years, summary and activities properties are lateinit and
 * are replaced on each load call, so callers must load before observing and re-observe after every
 * load. The selected year is the one shared input: the summary and activity requests both read it
 * at call time.
 */
package com.zaltato.lmslib.ui.credits

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.LearnerSummary
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.LearningActivityYear
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.data.models.requests.LearningActivityListRequest
import com.zaltato.lmslib.data.repositories.LandingRepository
import com.zaltato.lmslib.data.repositories.LearningActivitiesRepository
import com.zaltato.lmslib.data.sources.LandingRemoteDataSource
import com.zaltato.lmslib.data.sources.LearningActivitiesRemoteDataSource

class TrainingListCreditsViewModel : ViewModel() {

    /**
     * Assigned only by loadLearningActivityYears; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var learningActivityYearLiveData: LiveData<Resource<ApiListResponse<LearningActivityYear>>>
    /**
     * Set by the fragment; a null value makes loadLearnerSummary return without loading.
     */
    val selectedLearningActivityYearLiveData = MutableLiveData<LearningActivityYear?>()

    lateinit var learnerSummaryLiveData: LiveData<Resource<ApiResponse<LearnerSummary>>>

    lateinit var learningActivitiesLiveData: LiveData<Resource<ApiListResponse<LearningActivity>>>

    private val learningActivitiesRepository =
        LearningActivitiesRepository(LearningActivitiesRemoteDataSource(RetrofitBuilder.learningActivitiesApi))

    private val landingRepository =
        LandingRepository(LandingRemoteDataSource(RetrofitBuilder.landingApi))

    fun loadLearningActivityYears(learnerUserId: Int, requestSource: Int) {
        learningActivityYearLiveData =
            learningActivitiesRepository.getLearningActivityYears(learnerUserId, requestSource)
    }

    /**
     * With no selected year this returns without assigning, leaving the previous LiveData, or
     * none, in place.
     */
    fun loadLearnerSummary() {
        selectedLearningActivityYearLiveData.value?.let { selectedYear ->
            learnerSummaryLiveData = landingRepository.getLearnerSummary(selectedYear.year)
        }
    }

    /**
     * Asks only for completed activities from the learner source. The other filters go out as -1,
     * false or an empty search. viewAsOf takes the selected year, or -1 when none is chosen.
     */
    fun loadLearningActivities() {
        learningActivitiesLiveData = learningActivitiesRepository.getLearningActivities(
            LearningActivityListRequest(
                completionStatusId = -1,
                isShowMandatoryOnly = false,
                learnerUserId = -1,
                learningActivityTypeId = -1,
                learningCategoryId = -1,
                priorityId = -1,
                requestSource = RequestSource.LEARNER.value,
                searchParam = "",
                trackingStatusId = -1,
                viewAsOf = selectedLearningActivityYearLiveData.value?.year ?: -1,
                IsCompletedOnly = true
            )
        )
    }

}
