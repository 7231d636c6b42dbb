/*
 * Holds the two network requests the exam priming screen needs: the learner's exam details and the
 * learning activity header. Both are fetched through a repository over the Retrofit learning
 * activities API. Each load call stores a fresh LiveData from the repository for the screen to
 * observe.
 */
package com.zaltato.lmslib.ui.activities.exams

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.ExamDetailsForLearner
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.data.models.requests.ExamDetailsForLearnerRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityHeaderRequest
import com.zaltato.lmslib.data.repositories.LearningActivitiesRepository
import com.zaltato.lmslib.data.sources.LearningActivitiesRemoteDataSource

class ExamPrimingViewModel : ViewModel() {
    private val learningActivitiesRepository = LearningActivitiesRepository(
        LearningActivitiesRemoteDataSource(RetrofitBuilder.learningActivitiesApi)
    )

    /**
     * Reading either LiveData before its load method runs throws
     * UninitializedPropertyAccessException. Each later load replaces the instance, so observers
     * must attach to the new one.
     */
    lateinit var examDetailsLiveData: LiveData<Resource<ApiResponse<ExamDetailsForLearner>>>
    lateinit var learningActivityLiveData: LiveData<Resource<ApiResponse<LearningActivity>>>

    fun loadExamDetails(examId: Int) {
        examDetailsLiveData = learningActivitiesRepository.getExamDetailsForLearner(
            ExamDetailsForLearnerRequest(examId)
        )
    }

    fun loadLearningActivity(learningActivityId: Int) {
        learningActivityLiveData = learningActivitiesRepository.getLearningActivityHeader(
            LearningActivityHeaderRequest(learningActivityId, RequestSource.LEARNER.value, 0)
        )
    }
}
