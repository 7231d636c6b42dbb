/*
 * Turns each request-workflow server call into a LiveData stream that observers can watch. Each
 * method passes its arguments unchanged to the matching RequestsRemoteDataSource method, inside a
 * lambda given to resultLiveData. It then wraps the result in
 * Transformations.distinctUntilChanged, so equal consecutive values do not notify observers again.
 * The class keeps no state beyond the remote source. Each call returns a new LiveData, so calling
 * a method twice gives two separate streams.
 */
package com.zaltato.lmslib.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.resultLiveData
import com.zaltato.lmslib.data.models.ApiBooleanResponse
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.ApiStringResponse
import com.zaltato.lmslib.data.models.CatalogItem
import com.zaltato.lmslib.data.models.NewRequestInitializationData
import com.zaltato.lmslib.data.models.Request
import com.zaltato.lmslib.data.models.RequestActionReponse
import com.zaltato.lmslib.data.models.RequestApproval
import com.zaltato.lmslib.data.models.RequestApprovalsRefiner
import com.zaltato.lmslib.data.models.RequestApprovalstInitializationData
import com.zaltato.lmslib.data.models.RequestDetails
import com.zaltato.lmslib.data.models.RequestHistoryItem
import com.zaltato.lmslib.data.models.RequestInitializationData
import com.zaltato.lmslib.data.models.RequestLearnerProfile
import com.zaltato.lmslib.data.models.RequestsRefiner
import com.zaltato.lmslib.data.models.requests.AddRequestHistoryNoteRequest
import com.zaltato.lmslib.data.models.requests.LearnersEnrollmentFinalApprovalRequest
import com.zaltato.lmslib.data.models.requests.LearningRequestCoursesRequest
import com.zaltato.lmslib.data.models.requests.NewLearningRequestRequest
import com.zaltato.lmslib.data.models.requests.NotificationsSubscriptionRequest
import com.zaltato.lmslib.data.models.requests.RequestApprovalsListRequest
import com.zaltato.lmslib.data.models.requests.RequestLearnersRequest
import com.zaltato.lmslib.data.models.requests.RequestsFilterRequest
import com.zaltato.lmslib.data.models.requests.SubmitRequestActionRequest
import com.zaltato.lmslib.data.models.requests.SubmitSelfEnrollmentFinalApprovalRequest
import com.zaltato.lmslib.data.models.requests.ValidateLearnersEnrollmentForFinalApprovalRequest
import com.zaltato.lmslib.data.models.requests.ValidateSelfEnrollmentForFinalApprovalRequest
import com.zaltato.lmslib.data.models.responses.EnrollmentValidationResult
import com.zaltato.lmslib.data.models.responses.LearnersEnrollmentForFinalApprovalValidationResults
import com.zaltato.lmslib.data.models.responses.LearnersEnrollmentResult
import com.zaltato.lmslib.data.sources.RequestsRemoteDataSource

/**
 * The constructor dependency is the only field, and the class adds no caching, retry or response
 * mapping. Any change to how a call behaves belongs in the remote source or in resultLiveData.
 */
class RequestsRepository(private val remoteSource: RequestsRemoteDataSource) {

    // Register learning request
    fun addLearningRequest(requestSource: Int, newLearningRequestRequest: NewLearningRequestRequest): LiveData<Resource<ApiStringResponse>> {
        // The lambda is handed to resultLiveData rather than called here, so this method returns
        // at once and the remote call runs wherever resultLiveData runs it. requestSource is
        // forwarded as a raw Int with no range check.
        return Transformations.distinctUntilChanged(resultLiveData { remoteSource.addLearningRequest(requestSource, newLearningRequestRequest) })
    }

    // Add Learning Request Note
    fun addRequestHistoryNote(addRequestHistoryNoteRequest: AddRequestHistoryNoteRequest): LiveData<Resource<ApiStringResponse>> {
        // distinctUntilChanged always forwards the first value, then drops any value equal to the
        // previous one by equals. If the source emits A, A, B, observers see A then B, so
        // duplicates are only dropped when Resource and its payload define equality.
        return Transformations.distinctUntilChanged(resultLiveData { remoteSource.addRequestHistoryNote(addRequestHistoryNoteRequest) })
    }

    // Get Learning Requests Approvals Initialization Data
    fun getLearningRequestApprovalsInitializationData(): LiveData<Resource<ApiResponse<RequestApprovalstInitializationData>>> {
        // Takes no arguments, so every call asks the remote source for the same data. A caller
        // that wants a single load should keep the returned LiveData rather than call this again.
        return Transformations.distinctUntilChanged(resultLiveData { remoteSource.getLearningRequestApprovalsInitializationData() })
    }

    // Get Learning Request Approvals List
    fun getLearningRequestApprovalsList(requestApprovalsListRequest: RequestApprovalsListRequest): LiveData<Resource<ApiListResponse<RequestApproval>>> {
        // The list request object is passed through as is, so any paging or filtering rules it
        // carries are applied by the remote source, not here.
        return Transformations.distinctUntilChanged(resultLiveData { remoteSource.getLearningRequestApprovalsList(requestApprovalsListRequest) })
    }

    // Get Learning Request Approvals Refiners
    fun getLearningRequestApprovalsRefiners(): LiveData<Resource<ApiListResponse<RequestApprovalsRefiner>>> {
        // Returns the approval refiners as a list. The initialization call above instead returns a
        // single object wrapped in ApiResponse.
        return Transformations.distinctUntilChanged(resultLiveData { remoteSource.getLearningRequestApprovalsRefiners() })
    }

    // Get Learning Request Learners List
    fun getLearningRequestLearnersList(requestLearnersRequest: RequestLearnersRequest): LiveData<Resource<ApiListResponse<RequestLearnerProfile>>> {
        // The learners of a request come back as RequestLearnerProfile items inside an
        // ApiListResponse.
        return Transformations.distinctUntilChanged(resultLiveData { remoteSource.getLearningRequestLearnersList(requestLearnersRequest) })
    }

    // Get New Request Initialization Data
    fun getNewRequestInitializationData(): LiveData<Resource<ApiResponse<NewRequestInitializationData>>> {
        // Unlike getRequestInitializationData below, this initialization call takes no catalogue
        // source.
        return Transformations.distinctUntilChanged(resultLiveData { remoteSource.getNewRequestInitializationData() })
    }

    // Get Learning Requests Catalog
    fun getRequestCatalogItems(requestCoursesRequest: LearningRequestCoursesRequest): LiveData<Resource<ApiListResponse<CatalogItem>>> {
        // The courses request decides which catalog items come back, and this method performs no
        // checks on it.
        return Transformations.distinctUntilChanged(resultLiveData { remoteSource.getRequestCatalogItems(requestCoursesRequest) })
    }

    // Get Single Learning Request Details
    fun getRequestDetails(requestId: Int, typeId: Int): LiveData<Resource<ApiResponse<RequestDetails>>> {
        // requestId and typeId are always forwarded together. getRequestHistory takes the same
        // pair, so a screen showing one request can pass identical values to both.
        return Transformations.distinctUntilChanged(resultLiveData { remoteSource.getRequestDetails(requestId, typeId) })
    }

    // Get Request History List
    fun getRequestHistory(requestId: Int, typeId: Int): LiveData<Resource<ApiListResponse<RequestHistoryItem>>> {
        // History items arrive as a list under the same requestId and typeId pair used for the
        // details.
        return Transformations.distinctUntilChanged(resultLiveData { remoteSource.getRequestHistory(requestId, typeId) })
    }

    // Get Request Initialization Data
    fun getRequestInitializationData(catalogueSource: Int): LiveData<Resource<ApiResponse<RequestInitializationData>>> {
        // catalogueSource is also the first argument of getRequests, so the two calls can share
        // one value.
        return Transformations.distinctUntilChanged(resultLiveData { remoteSource.getRequestInitializationData(catalogueSource) })
    }

    // Get Learning Requests List
    fun getRequests(catalogueSource: Int, requestsFilterRequest: RequestsFilterRequest): LiveData<Resource<ApiListResponse<Request>>> {
        // The filter request and catalogueSource reach the remote source in the same order they
        // are received.
        return Transformations.distinctUntilChanged(resultLiveData { remoteSource.getRequests(catalogueSource, requestsFilterRequest) })
    }

    // Get Requests Refiners
    fun getRequestsRefiners(refinerType: Int): LiveData<Resource<ApiListResponse<RequestsRefiner>>> {
        // refinerType is a raw Int that is forwarded without validation.
        return Transformations.distinctUntilChanged(resultLiveData { remoteSource.getRequestsRefiners(refinerType) })
    }

    // Perform learners enrollment final approval
    fun submitLearnersEnrollmentFinalApproval(
        learnersEnrollmentRequest: LearnersEnrollmentFinalApprovalRequest
    ): LiveData<Resource<ApiResponse<LearnersEnrollmentResult>>> {
        // Nothing in this class makes a submit wait for or depend on the matching validate call
        // below. Callers must order the two themselves.
        return Transformations.distinctUntilChanged(resultLiveData { remoteSource.submitLearnersEnrollmentFinalApproval(learnersEnrollmentRequest) })
    }

    // Submit Request Action
    fun submitRequestAction(submitRequestActionRequest: SubmitRequestActionRequest): LiveData<Resource<ApiResponse<RequestActionReponse>>> {
        // The result is a RequestActionReponse wrapped in ApiResponse, which callers read from the
        // emitted Resource.
        return Transformations.distinctUntilChanged(resultLiveData { remoteSource.submitRequestAction(submitRequestActionRequest) })
    }

    // Submit Self enrollment Request Final Approval
    fun submitSelfEnrollmentFinalApproval(submitSelfEnrollmentFinalApprovalRequest: SubmitSelfEnrollmentFinalApprovalRequest): LiveData<Resource<ApiStringResponse>> {
        // Unlike the learners variant above, this submit yields only an ApiStringResponse rather
        // than a structured result.
        return Transformations.distinctUntilChanged(resultLiveData { remoteSource.submitSelfEnrollmentFinalApproval(submitSelfEnrollmentFinalApprovalRequest) })
    }

    // Update Requests History Notifications Subscription
    fun updateHistoryNotificationsSubscription(notificationsSubscriptionRequest: NotificationsSubscriptionRequest): LiveData<Resource<ApiBooleanResponse>> {
        // The outcome is reported as an ApiBooleanResponse.
        return Transformations.distinctUntilChanged(resultLiveData { remoteSource.updateHistoryNotificationsSubscription(notificationsSubscriptionRequest) })
    }

    // Validate enrollment for final approval
    fun validateLearnersForFinalApproval(
        validateLearnersEnrollmentForFinalApprovalRequest: ValidateLearnersEnrollmentForFinalApprovalRequest
    ): LiveData<Resource<ApiResponse<LearnersEnrollmentForFinalApprovalValidationResults>>> {
        // This checks a learners enrollment and returns
        // LearnersEnrollmentForFinalApprovalValidationResults. Those results are separate from
        // what submitLearnersEnrollmentFinalApproval later returns.
        return Transformations.distinctUntilChanged(resultLiveData { remoteSource.validateLearnersForFinalApproval(validateLearnersEnrollmentForFinalApprovalRequest) })
    }

    // Validate enrollment for final approval
    fun validateSelfEnrollmentForFinalApproval(
        validateSelfEnrollmentForFinalApprovalRequest: ValidateSelfEnrollmentForFinalApprovalRequest
    ): LiveData<Resource<ApiResponse<EnrollmentValidationResult>>> {
        // This is the self-enrollment counterpart of the method above, and it yields a single
        // EnrollmentValidationResult instead of per-learner results.
        return Transformations.distinctUntilChanged(resultLiveData { remoteSource.validateSelfEnrollmentForFinalApproval(validateSelfEnrollmentForFinalApprovalRequest) })
    }
}
