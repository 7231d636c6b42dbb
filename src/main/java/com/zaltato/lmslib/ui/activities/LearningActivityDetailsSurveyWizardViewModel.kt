/*
 * Exposes three LiveData streams for the survey wizard: the learning activity header, the survey
 * details and the save result. Each load or save method asks the repository for fresh data and
 * replaces the matching lateinit field. A caller must therefore invoke the method before observing
 * that field, and re-observe after each repeat call.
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
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.data.models.requests.LearningActivityHeaderRequest
import com.zaltato.lmslib.data.repositories.LearningActivitiesRepository
import com.zaltato.lmslib.data.sources.LearningActivitiesRemoteDataSource

class LearningActivityDetailsSurveyWizardViewModel : ViewModel() {

    private val learningActivitiesRepository: LearningActivitiesRepository = LearningActivitiesRepository(
        LearningActivitiesRemoteDataSource(
            RetrofitBuilder.learningActivitiesApi
        )
    )

    lateinit var learningActivitySurveyDetailsLiveData: LiveData<Resource<ApiResponse<SurveyDetails>>>
    lateinit var learningActivityLiveData: LiveData<Resource<ApiResponse<LearningActivity>>>
    lateinit var saveSurveyLiveData: LiveData<Resource<ApiBooleanResponse>>

    /**
     * Always requests the header as RequestSource.LEARNER, with 0 as the third request argument,
     * whatever the caller's role.
     */
    fun loadLearningActivity(learningActivityId: Int) {
        val request = LearningActivityHeaderRequest(
            learningActivityId,
            RequestSource.LEARNER.value,
            0
        )

        learningActivityLiveData = learningActivitiesRepository.getLearningActivityHeader(request)
    }

    fun loadSurveyDetails(surveyId: Int) {
        learningActivitySurveyDetailsLiveData = learningActivitiesRepository.getSurveyDetails(surveyId)
    }

    /**
     * The save result is observed through saveSurveyLiveData, which is unset until the first call.
     * After that, each call replaces it.
     */
    fun saveSurvey(surveyDetails: SurveyDetails) {
        saveSurveyLiveData = learningActivitiesRepository.saveSurvey(surveyDetails)
    }
}
