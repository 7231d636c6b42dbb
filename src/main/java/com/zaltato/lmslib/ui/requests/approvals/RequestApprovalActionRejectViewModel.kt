/*
 * Backs the rejection screen. The notes text lives in rejectionNotesLiveData, and submitRejection
 * packs it with the REJECT action and the workflow instance id into a request sent through the
 * repository. submitRequestActionLiveData is assigned only by submitRejection, so it must be
 * called before that property is read or observed.
 */
package com.zaltato.lmslib.ui.requests.approvals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.RequestActionReponse
import com.zaltato.lmslib.data.models.requests.SubmitRequestActionRequest
import com.zaltato.lmslib.data.repositories.RequestsRepository
import com.zaltato.lmslib.data.sources.RequestsRemoteDataSource

class RequestApprovalActionRejectViewModel : ViewModel() {

    //This is for submitting a request action.
    lateinit var submitRequestActionLiveData: LiveData<Resource<ApiResponse<RequestActionReponse>>>
    private val requestsRepository = RequestsRepository(RequestsRemoteDataSource(RetrofitBuilder.requestsApi))

    val rejectionNotesLiveData = MutableLiveData<String>("")

    fun submitRejection(workflowInstanceId: String) {
        val action = SubmitRequestActionRequest.Action.REJECT.value
        // Null notes are sent as an empty string.
        val notes = rejectionNotesLiveData.value ?: ""
        val submitRequestActionRequest = SubmitRequestActionRequest(action, notes, workflowInstanceId = workflowInstanceId)
        // Each call replaces the LiveData, so observers of an earlier instance do not see later
        // submissions.
        submitRequestActionLiveData = requestsRepository.submitRequestAction(submitRequestActionRequest)
    }
}
