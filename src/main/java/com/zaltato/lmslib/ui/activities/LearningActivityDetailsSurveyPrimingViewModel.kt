/*
 * Loads survey details for a survey priming screen. loadSurveyDetails asks a repository, built
 * over the remote learning-activities API, for the survey and keeps the returned LiveData in a
 * field for the view to observe.
 */
package com.zaltato.lmslib.ui.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiBooleanResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.SurveyDetails
import com.zaltato.lmslib.data.repositories.LearningActivitiesRepository
import com.zaltato.lmslib.data.sources.LearningActivitiesRemoteDataSource

class LearningActivityDetailsSurveyPrimingViewModel : ViewModel() {

    private val learningActivitiesRepository: LearningActivitiesRepository = LearningActivitiesRepository(
        LearningActivitiesRemoteDataSource(
            RetrofitBuilder.learningActivitiesApi
        )
    )

    /**
     * Unset until loadSurveyDetails runs, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var learningActivitySurveyDetailsLiveData: LiveData<Resource<ApiResponse<SurveyDetails>>>
    lateinit var learningActivityLiveData: LiveData<Resource<ApiResponse<LearningActivity>>>
    lateinit var saveSurveyLiveData: LiveData<Resource<ApiBooleanResponse>>

    fun loadSurveyDetails(surveyId: Int) {
        // Each call replaces the reference, so observers on the earlier LiveData keep watching the
        // old one.
        learningActivitySurveyDetailsLiveData = learningActivitiesRepository.getSurveyDetails(surveyId)
    }
}
