/*
 * Holds the enrollment form state shared by the enrollment screens and starts the catalog and
 * learners requests. Each request method replaces a lateinit LiveData field with the repository
 * result. Callers must call the method before reading that field, which otherwise throws
 * UninitializedPropertyAccessException, and must observe the new instance after every call.
 * submitEnrollment expects validateEnrollment to have run first, because it takes its session id
 * from the validation result.
 */
package com.zaltato.lmslib.ui.enrollment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.LearnerProfile
import com.zaltato.lmslib.data.models.LearnersEnrollmentInitializationData
import com.zaltato.lmslib.data.models.LookupEntity
import com.zaltato.lmslib.data.models.requests.LearnersEnrollmentRequest
import com.zaltato.lmslib.data.models.requests.LearnersRequest
import com.zaltato.lmslib.data.models.responses.EnrollmentValidationResult
import com.zaltato.lmslib.data.models.responses.LearnersEnrollmentResult
import com.zaltato.lmslib.data.repositories.CatalogRepository
import com.zaltato.lmslib.data.repositories.LearnersRepository
import com.zaltato.lmslib.data.sources.CatalogRemoteDataSource
import com.zaltato.lmslib.data.sources.LearnersRemoteDataSource

class LearnersEnrollmentViewModel: ViewModel() {

    private val catalogRepository = CatalogRepository(CatalogRemoteDataSource(RetrofitBuilder.catalogApi))
    private val learnersRepository = LearnersRepository(LearnersRemoteDataSource(RetrofitBuilder.learnersApi))
    lateinit var initializationData: LiveData<Resource<ApiResponse<LearnersEnrollmentInitializationData>>>
    lateinit var learnersLiveData: LiveData<Resource<ApiListResponse<LearnerProfile>>>
    lateinit var enrollmentResultLiveData: LiveData<Resource<ApiResponse<LearnersEnrollmentResult>>>
    /**
     * This is null until a category is picked; the reason screen treats null as missing, and
     * requests send id 0.
     */
    val selectedReasonCategoryLiveData = MutableLiveData<LookupEntity>()
    /**
     * These fields are var so the reason screen can swap in new instances; anything that captured
     * an earlier instance keeps using it.
     */
    var reasonLiveData = MutableLiveData("")
    var remarksLiveData = MutableLiveData("")
    var searchParamLiveData = MutableLiveData("")
    /**
     * Starts as an empty list; each request sends a copy made with toList at call time.
     */
    val selectedLearnersLiveData = MutableLiveData<ArrayList<LearnerProfile>>().apply {
        value = arrayListOf()
    }
    /**
     * Stays 0 until the reason screen stores the learning activity id from its arguments.
     */
    val selectedCatalogItemIdLiveData = MutableLiveData(0)
    var overrideWarningsLiveData = MutableLiveData(false)
    lateinit var validationLiveData: LiveData<Resource<ApiResponse<EnrollmentValidationResult>>>

    /**
     * Builds the same request as submitEnrollment, except that the override flag is always false
     * and the session id is empty. A null text is sent as an empty string.
     */
    fun validateEnrollment() {
        validationLiveData = catalogRepository.validateLearnersEnrollmentRequest(LearnersEnrollmentRequest(
                enrollLearnersReason = reasonLiveData.value.orEmpty(),
                enrollLearnersRemark = remarksLiveData.value.orEmpty(),
                enrollmentReasonCategoryID = selectedReasonCategoryLiveData.value?.id ?: 0,
                enrollmentViewType = 3,  // Fixed value
                isOverrideWarningChecked = false,  // Fixed value
                learnersToEnrollUsers = selectedLearnersLiveData.value?.toList() ?: emptyList(),
                learningActivityID = selectedCatalogItemIdLiveData.value ?: 0,
                sessionId = "")
            )
    }

    /**
     * Each search replaces learnersLiveData, so observers of the previous search receive no new
     * results.
     */
    fun searchLearners() {
        learnersLiveData = learnersRepository.getEnrollmentLearners(LearnersRequest(
                searchParameter = searchParamLiveData.value))
    }

    /**
     * With no id stored, this sends 0.
     */
    fun loadInitializationData() {
        initializationData = catalogRepository.getLearnersEnrollmentInitializationData(catalogItemId = selectedCatalogItemIdLiveData.value ?: 0)
    }

    /**
     * Sends the user's override-warnings choice, with null counting as false, and the session id
     * from the latest validation result. The session id is empty if that result has no data yet.
     */
    fun submitEnrollment() {
        enrollmentResultLiveData = catalogRepository.enrollLearners(
            LearnersEnrollmentRequest(
                enrollLearnersReason = reasonLiveData.value.orEmpty(),
                enrollLearnersRemark = remarksLiveData.value.orEmpty(),
                enrollmentReasonCategoryID = selectedReasonCategoryLiveData.value?.id ?: 0,
                enrollmentViewType = 3,  // Fixed value
                isOverrideWarningChecked = overrideWarningsLiveData.value == true,
                learnersToEnrollUsers = selectedLearnersLiveData.value?.toList() ?: emptyList(),
                learningActivityID = selectedCatalogItemIdLiveData.value ?: 0,
                sessionId = validationLiveData.value?.data?.result?.sessionId.orEmpty()
            )
        )
    }
}
