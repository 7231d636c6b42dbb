/*
 * Exposes one LiveData per remote call for a learning activity screen, built from two repositories
 * over shared Retrofit APIs. Each load, fetch or mark method replaces its matching property with a
 * fresh LiveData from the repository. So the screen must call the method before reading the
 * property, and must observe the new object after each call. Both unit status updates write to one
 * shared property.
 */
package com.zaltato.lmslib.ui.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiBooleanResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.ApiStringResponse
import com.zaltato.lmslib.data.models.CourseContent
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.enums.ProgressCompletionStatus
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.data.models.requests.LearningActivityCourseContentRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityHeaderRequest
import com.zaltato.lmslib.data.models.requests.UpdateUnitStatusRequest
import com.zaltato.lmslib.data.repositories.ContentRepository
import com.zaltato.lmslib.data.repositories.LearningActivitiesRepository
import com.zaltato.lmslib.data.sources.ContentRemoteDataSource
import com.zaltato.lmslib.data.sources.LearningActivitiesRemoteDataSource

import okhttp3.ResponseBody

class LearningActivityCourseContentViewModel : ViewModel() {

    private val learningActivitiesRepository = LearningActivitiesRepository(
        LearningActivitiesRemoteDataSource(RetrofitBuilder.learningActivitiesApi)
    )

    private val contentRepository = ContentRepository(
        ContentRemoteDataSource(RetrofitBuilder.contentApi)
    )

    /**
     * Each lateinit property throws UninitializedPropertyAccessException if read before its method
     * has run once.
     */
    lateinit var learningActivityLiveData: LiveData<Resource<ApiResponse<LearningActivity>>>
    lateinit var contentObjectTokenLiveData: LiveData<Resource<ApiStringResponse>>
    lateinit var courseContentLiveData: LiveData<Resource<ApiResponse<CourseContent>>>
    /**
     * Written by both markUnitCompleted and updateUnitInProgress, so it holds whichever call ran
     * last.
     */
    lateinit var updateUnitStatusLiveData: LiveData<Resource<ApiBooleanResponse>>
    lateinit var learningActivityCertificateFileLiveData: LiveData<Resource<ResponseBody>>

    /**
     * Empty until the screen sets it, which it does once, when it first creates its view.
     */
    var startTimestamp = MutableLiveData<Long>()

    /**
     * The body comes back as a raw ResponseBody, not parsed into a model.
     */
    fun fetchCertificateFile(url: String) {
        learningActivityCertificateFileLiveData = contentRepository.getAttachment(url)
    }

    fun fetchContentObjectToken(contentPolicyKeyId: String) {
        contentObjectTokenLiveData = learningActivitiesRepository.getAzureMediaServicesContentObjectToken(contentPolicyKeyId)
    }

    fun loadCourseContent(learningActivityId: Int) {
        courseContentLiveData = learningActivitiesRepository.getLearningActivityCourseContent(LearningActivityCourseContentRequest(learningActivityId))
    }

    fun loadLearningActivity(learningActivityId: Int) {
        // Sends the learner request source value and a fixed 0 as the request's third argument.
        learningActivityLiveData = learningActivitiesRepository.getLearningActivityHeader(
            LearningActivityHeaderRequest(
                learningActivityId,
                RequestSource.LEARNER.value,
                0
            )
        )
    }

    /**
     * Sends the COMPLETED status with no time spent, unlike updateUnitInProgress.
     */
    fun markUnitCompleted(unitKey: String) {
        updateUnitStatusLiveData = learningActivitiesRepository.updateCourseContentUnitStatus(UpdateUnitStatusRequest(
            unitKey,
            ProgressCompletionStatus.COMPLETED.value
        ))
    }

    /**
     * The seconds are passed unchanged, so 90 records 90 seconds against the IN_PROGRESS status.
     */
    fun updateUnitInProgress(unitKey: String, timeSpentInSeconds: Int) {
        updateUnitStatusLiveData = learningActivitiesRepository.updateCourseContentUnitStatus(UpdateUnitStatusRequest(
            unitKey,
            ProgressCompletionStatus.IN_PROGRESS.value,
            timeSpentInSeconds
        ))
    }
}
