/*
 * Holds the withdrawal reason typed into the form and sends the withdrawal request through a
 * repository backed by the Retrofit learning-activities API. withdraw() builds the request from
 * the current reason and stores the repository's result LiveData in withdrawLiveData. Because that
 * property is lateinit, it must not be read before withdraw() has run.
 */
package com.zaltato.lmslib.ui.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiStringResponse
import com.zaltato.lmslib.data.models.requests.LearningActivityWithdrawRequest
import com.zaltato.lmslib.data.repositories.LearningActivitiesRepository
import com.zaltato.lmslib.data.sources.LearningActivitiesRemoteDataSource

class LearningActivityWithdrawFormViewModel : ViewModel() {

    lateinit var withdrawLiveData: LiveData<Resource<ApiStringResponse>>

    private val learningActivitiesRepository: LearningActivitiesRepository =
        LearningActivitiesRepository(
            LearningActivitiesRemoteDataSource(
                RetrofitBuilder.learningActivitiesApi
            )
        )

    /**
     * Starts as an empty string, so a form that is submitted untouched fails the empty-reason
     * check.
     */
    var withdrawalReasonLiveData = MutableLiveData("")

    fun withdraw(learningActivityId: String) {
        // Each call replaces the LiveData, so an observer on an earlier instance does not see
        // later results.
        withdrawLiveData =
            learningActivitiesRepository.withdraw(
                LearningActivityWithdrawRequest(
                    learningActivityId,
                    withdrawalReasonLiveData.value ?: ""
                )
            )
    }
}
