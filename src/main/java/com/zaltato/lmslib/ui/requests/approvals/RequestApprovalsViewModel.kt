/*
 * Holds the state for the request approvals screen: filter selections the UI writes into
 * MutableLiveData fields, and LiveData results from a RequestsRepository built over the remote
 * requests API. Each action or load method builds a request object and passes it to the
 * repository. It stores the returned LiveData in the matching lateinit field, replacing whatever
 * was there before. A caller must invoke the method first and only then observe the field: reading
 * it earlier throws, and an observer on an earlier instance misses later results.
 * loadRequestApprovals is the only method that reads the filter fields.
 */
package com.zaltato.lmslib.ui.requests.approvals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.ApiStringResponse
import com.zaltato.lmslib.data.models.LookupEntity
import com.zaltato.lmslib.data.models.RequestActionReponse
import com.zaltato.lmslib.data.models.RequestApproval
import com.zaltato.lmslib.data.models.RequestApprovalsRefiner
import com.zaltato.lmslib.data.models.RequestApprovalstInitializationData
import com.zaltato.lmslib.data.models.RequestDetails
import com.zaltato.lmslib.data.models.requests.RequestApprovalsListRequest
import com.zaltato.lmslib.data.models.requests.SubmitRequestActionRequest
import com.zaltato.lmslib.data.models.requests.SubmitSelfEnrollmentFinalApprovalRequest
import com.zaltato.lmslib.data.models.requests.ValidateSelfEnrollmentForFinalApprovalRequest
import com.zaltato.lmslib.data.models.responses.EnrollmentValidationResult
import com.zaltato.lmslib.data.repositories.RequestsRepository
import com.zaltato.lmslib.data.sources.RequestsRemoteDataSource

class RequestApprovalsViewModel : ViewModel() {
    /**
     * Each of these fields stays uninitialized until its loading or action method runs, then
     * points at a fresh LiveData on every call.
     */
    lateinit var requestDetailsLiveData: LiveData<Resource<ApiResponse<RequestDetails>>>
    lateinit var requestApprovalsLiveData: LiveData<Resource<ApiListResponse<RequestApproval>>>
    lateinit var requestApprovalsInitializationLiveData: LiveData<Resource<ApiResponse<RequestApprovalstInitializationData>>>
    lateinit var submitRequestApproveActionLiveData: LiveData<Resource<ApiResponse<RequestActionReponse>>>
    lateinit var submitRequestSendActionLiveData: LiveData<Resource<ApiResponse<RequestActionReponse>>>
    lateinit var requestApprovalsRefinersLiveData: LiveData<Resource<ApiListResponse<RequestApprovalsRefiner>>>
    lateinit var validateSelfEnrollmentForFinalApprovalLiveData: LiveData<Resource<ApiResponse<EnrollmentValidationResult>>>
    lateinit var submitSelfEnrollmentFinalApprovalLiveData: LiveData<Resource<ApiStringResponse>>

    /**
     * Created once per ViewModel instance and shared by every method below.
     */
    private val requestsRepository: RequestsRepository = RequestsRepository(
        RequestsRemoteDataSource(RetrofitBuilder.requestsApi)
    )


    // Search criteria for the request approvals list
    val selectedCatalogLiveData = MutableLiveData<LookupEntity>()
    val selectedLearningObjectLiveData = MutableLiveData<LookupEntity>()
    val selectedRequestTypeLiveData = MutableLiveData<LookupEntity>()
    val selectedRequestSourceLiveData = MutableLiveData<LookupEntity>()
    /**
     * Starts as an empty string so its value is non-null before the user types; the other
     * selection fields start with no value.
     */
    val searchParamLiveData = MutableLiveData("")
    /**
     * Set through selectRefiner; its workflowInstancesKeys narrow the list request.
     */
    val selectedRefinerLiveData = MutableLiveData<RequestApprovalsRefiner>()


    /**
     * Differs from sendRequest only in the action value; the other three arguments are an empty
     * string, 0 and the given workflow instance id.
     */
    fun approveRequest(workflowInstanceId: String){
        submitRequestApproveActionLiveData = requestsRepository.submitRequestAction(
                SubmitRequestActionRequest(
                    SubmitRequestActionRequest.Action.APPROVE.value,
                    "",
                    0,
                    workflowInstanceId
                )
            )
    }

    fun sendRequest(workflowInstanceId: String){
        submitRequestSendActionLiveData = requestsRepository.submitRequestAction(
                SubmitRequestActionRequest(
                    SubmitRequestActionRequest.Action.SEND.value,
                    "",
                    0,
                    workflowInstanceId
                )
            )
    }

    /**
     * Copies the same seven fields of requestApproval, in the same order, as
     * validateSelfEnrollmentForFinalApproval; the request type comes from
     * learningRequestTypeOrOther.id and the source from source.value.
     */
    fun submitSelfEnrollmentFinalApproval(requestApproval: RequestApproval){
        submitSelfEnrollmentFinalApprovalLiveData = requestsRepository.submitSelfEnrollmentFinalApproval(
            SubmitSelfEnrollmentFinalApprovalRequest(
                requestApproval.initiatorUserId,
                requestApproval.learningActivityID,
                requestApproval.learningRequestID,
                requestApproval.learningRequestTypeOrOther.id,
                requestApproval.source.value,
                requestApproval.workflowInstanceID,
                requestApproval.mobile
            )
        )
    }


    /**
     * Only updates the selection; the list is not reloaded until loadRequestApprovals runs again.
     * Uses setValue, so it must be called on the main thread.
     */
    fun selectRefiner(refiner: RequestApprovalsRefiner){
        selectedRefinerLiveData.value = refiner
    }


    fun validateSelfEnrollmentForFinalApproval(requestApproval: RequestApproval) {
        validateSelfEnrollmentForFinalApprovalLiveData = requestsRepository.validateSelfEnrollmentForFinalApproval(
            ValidateSelfEnrollmentForFinalApprovalRequest(
                requestApproval.initiatorUserId,
                requestApproval.learningActivityID,
                requestApproval.learningRequestID,
                requestApproval.learningRequestTypeOrOther.id,
                requestApproval.source.value,
                requestApproval.workflowInstanceID,
                requestApproval.mobile
            )
        )
    }



    /**
     * Loads the request approvals list using the current search criteria
     */

    fun loadRequestApprovals(){
        // Every unset filter falls back to a default: lookups to key -1, the search text to an
        // empty string and the refiner to an empty key list. For example, with only a catalog of
        // key 7 chosen, the request is built from 7, -1, -1, an empty string, -1 and an empty
        // list.
        requestApprovalsLiveData = requestsRepository.getLearningRequestApprovalsList(
            RequestApprovalsListRequest(
                selectedCatalogLiveData.value?.key ?: -1,
                selectedLearningObjectLiveData.value?.key ?: -1,
                selectedRequestTypeLiveData.value?.key ?: -1,
                searchParamLiveData.value ?: "",
                selectedRequestSourceLiveData.value?.key ?: -1,
                selectedRefinerLiveData.value?.workflowInstancesKeys ?: emptyList()
            )
        )
    }

    fun loadRequestApprovalsInitialization(){
        requestApprovalsInitializationLiveData = requestsRepository.getLearningRequestApprovalsInitializationData()
    }

    fun loadRequestApprovalsRefiners(){
        requestApprovalsRefinersLiveData = requestsRepository.getLearningRequestApprovalsRefiners()
    }

}
