/*
 * Holds the forwarding notes and target employee and turns them into a forward submission through
 * the requests repository. The fragment sets selectedEmployeeLiveData from the search result,
 * while the layout can bind forwardNotesLiveData. submitForwardRequest then builds the body with
 * the FORWARD action and assigns submitRequestActionLiveData. Observers must attach only after
 * that assignment.
 */
package com.zaltato.lmslib.ui.requests.approvals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.EmployeeDetails
import com.zaltato.lmslib.data.models.RequestActionReponse
import com.zaltato.lmslib.data.models.requests.SubmitRequestActionRequest
import com.zaltato.lmslib.data.repositories.RequestsRepository
import com.zaltato.lmslib.data.sources.RequestsRemoteDataSource

class RequestApprovalActionForwardViewModel : ViewModel() {
    private val requestsRepository = RequestsRepository(RequestsRemoteDataSource(RetrofitBuilder.requestsApi))

    val forwardNotesLiveData = MutableLiveData<String>("")
    val selectedEmployeeLiveData = MutableLiveData<EmployeeDetails>()
    /**
     * Uninitialized until submitForwardRequest runs, and replaced by each call.
     */
    lateinit var submitRequestActionLiveData: LiveData<Resource<ApiResponse<RequestActionReponse>>>

    fun submitForwardRequest(workflowInstanceId: String) {
        val action = SubmitRequestActionRequest.Action.FORWARD.value
        val notes = forwardNotesLiveData.value ?: ""
        // The fragment blocks submission without an employee, so the 0 fallback applies only if
        // this is called directly.
        val forwardEmployeeKey = selectedEmployeeLiveData.value?.employeeKey ?: 0
        val body = SubmitRequestActionRequest(action, notes, forwardEmployeeKey, workflowInstanceId)

        submitRequestActionLiveData = requestsRepository.submitRequestAction(body)
    }
}
