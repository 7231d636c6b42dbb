/*
 * Backs the exam wizard screen: it marks a course unit as completed, submits exam details through
 * the repository's saveExam, and holds the exam's start and per-question timestamps for the screen
 * to share. Each request method replaces its lateinit LiveData, so the screen should observe that
 * LiveData only after calling the method.
 */
package com.zaltato.lmslib.ui.activities.exams

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiBooleanResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.ExamDetailsForLearner
import com.zaltato.lmslib.data.models.enums.ProgressCompletionStatus
import com.zaltato.lmslib.data.models.requests.UpdateUnitStatusRequest
import com.zaltato.lmslib.data.repositories.LearningActivitiesRepository
import com.zaltato.lmslib.data.sources.LearningActivitiesRemoteDataSource

class ExamWizardViewModel : ViewModel() {
    private val learningActivitiesRepository = LearningActivitiesRepository(
        LearningActivitiesRemoteDataSource(RetrofitBuilder.learningActivitiesApi)
    )

    lateinit var updateUnitStatusLiveData: LiveData<Resource<ApiBooleanResponse>>
    lateinit var examDetailsLiveData: LiveData<Resource<ApiResponse<ExamDetailsForLearner>>>

    /**
     * Neither timestamp is set in this class. startTimestamp is empty until the wizard first sets
     * it; questionStartTimestamp is lateinit, so callers must set it before reading.
     */
    var startTimestamp = MutableLiveData<Long>()
    lateinit var questionStartTimestamp: MutableLiveData<Long>

    /**
     * Always sends COMPLETED as the status, and the unit key is passed through unchanged.
     */
    fun updateUnitStatus(unitKey: String) {
        updateUnitStatusLiveData = learningActivitiesRepository.updateCourseContentUnitStatus(
            UpdateUnitStatusRequest(unitKey, ProgressCompletionStatus.COMPLETED.value)
        )
    }

    /**
     * Sends the given details to the repository's saveExam and exposes the LiveData it returns,
     * whose response carries exam details.
     */
    fun loadExamDetails(examDetailsForLearner: ExamDetailsForLearner) {
        examDetailsLiveData = learningActivitiesRepository.saveExam(examDetailsForLearner)
    }
}
