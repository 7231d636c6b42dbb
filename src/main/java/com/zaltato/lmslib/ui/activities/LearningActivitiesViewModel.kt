/*
 * Holds the learning-activity filter state and fetches list, initialization, summary and year data
 * through a repository backed by the Retrofit learning-activities API. Each fetch method replaces
 * one lateinit LiveData field with a new object from the repository. Reading a field before its
 * fetch runs throws UninitializedPropertyAccessException, and observers must re-subscribe after
 * every fetch because the old object is dropped. The filter MutableLiveData values are read only
 * when a fetch is built, so changing a filter does not reload anything by itself.
 */
package com.zaltato.lmslib.ui.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.LearningActivitiesInitializationData
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.LearningActivitySummary
import com.zaltato.lmslib.data.models.LearningActivityYear
import com.zaltato.lmslib.data.models.LookupEntity
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.data.models.requests.LearningActivityListRequest
import com.zaltato.lmslib.data.models.requests.LearningActivitySummaryRequest
import com.zaltato.lmslib.data.repositories.LearningActivitiesRepository
import com.zaltato.lmslib.data.sources.LearningActivitiesRemoteDataSource

class LearningActivitiesViewModel : ViewModel() {
    private val learningActivitiesRepository = LearningActivitiesRepository(
            LearningActivitiesRemoteDataSource(RetrofitBuilder.learningActivitiesApi)
    )

    /**
     * Set only by fetchLearningActivities; replaced on every call.
     */
    lateinit var learningActivitiesLiveData: LiveData<Resource<ApiListResponse<LearningActivity>>>
    lateinit var learningActivitiesInitializationLiveData: LiveData<Resource<ApiResponse<LearningActivitiesInitializationData>>>
    lateinit var learningActivityRefinersLiveData: LiveData<Resource<ApiResponse<LearningActivitySummary>>>
    lateinit var learningActivityYearsLiveData: LiveData<Resource<ApiListResponse<LearningActivityYear>>>

    //Filter Options Live Data
    val selectedCatalogLiveData = MutableLiveData<LookupEntity>()
    val searchParamLiveData = MutableLiveData("")
    val mandatoryParamLiveData = MutableLiveData(false)

    /**
     * These are nullable so a filter can be cleared; a null value is sent as -1, which means no
     * filter.
     */
    val selectedLearningActivityYearLiveData = MutableLiveData<LearningActivityYear?>()
    val selectedLearningActivityTypeLiveData = MutableLiveData<LookupEntity?>()
    val selectedLearningActivityPriorityLiveData = MutableLiveData<LookupEntity?>()
    val selectedLearningActivityStatusLiveData = MutableLiveData<LookupEntity?>()

    val isSearchParametersInitialized = MutableLiveData(false)

    fun fetchLearningActivities(
        learnerUserId: Int,
    ) {
        // Every unset filter becomes -1. Type, priority and status use the lookup's key, while the
        // catalog uses its id. For example, learnerUserId 0 with nothing selected sends LEARNER as
        // the source with all ids set to -1. Any learnerUserId above 0 sends MANAGER instead.
        learningActivitiesLiveData = learningActivitiesRepository.getLearningActivities(
                LearningActivityListRequest(
                        completionStatusId = -1,
                        isShowMandatoryOnly = mandatoryParamLiveData.value == true,
                        learnerUserId = learnerUserId,
                        learningActivityTypeId = selectedLearningActivityTypeLiveData.value?.key
                                ?: -1,
                        learningCategoryId = selectedCatalogLiveData.value?.id ?: -1,
                        priorityId = selectedLearningActivityPriorityLiveData.value?.key
                                ?: -1,
                        requestSource =
                        if (learnerUserId > 0)
                            RequestSource.MANAGER.value
                        else RequestSource.LEARNER.value,
                        searchParam = searchParamLiveData.value ?: "",
                        trackingStatusId = selectedLearningActivityStatusLiveData.value?.key
                                ?: -1,
                        viewAsOf = selectedLearningActivityYearLiveData.value?.year ?: -1,
                        IsCompletedOnly = false
                )
        )
    }

    fun fetchInitializationData() {
        learningActivitiesInitializationLiveData =
                learningActivitiesRepository.getLearningActivitiesInitializationData()
    }

    fun fetchActivitySummary() {
        // Only the selected year narrows the summary, and the learner id is always -1.
        learningActivityRefinersLiveData =
                learningActivitiesRepository.getLearningActivitySummary(
                        LearningActivitySummaryRequest(
                                viewAsOfYear = selectedLearningActivityYearLiveData.value?.year ?: -1,
                                learnerUserId = -1
                        )
                )
    }

    fun fetchLearningActivityYears() {
        // Years are always requested for learner id -1 with the LEARNER source, whichever user the
        // list is for.
        learningActivityYearsLiveData =
                learningActivitiesRepository.getLearningActivityYears(
                        -1,
                        RequestSource.LEARNER.value
                )
    }

    /**
     * Only type, priority and status count as active filters. Catalog, search text, the mandatory
     * flag and year are not checked.
     */
    fun hasActiveFilters() =
            selectedLearningActivityTypeLiveData.value != null ||
                    selectedLearningActivityPriorityLiveData.value != null ||
                    selectedLearningActivityStatusLiveData.value != null
}
