/*
 * Exposes the learning-request endpoints of RequestsApi as suspend functions, each handing its
 * arguments to the matching service method, unchanged and in the same order, inside a lambda given
 * to safeApiCall. No state is kept beyond the injected service, so the methods are independent of
 * one another and can be called in any order. Each return type is inferred from safeApiCall, so a
 * change to that wrapper's signature changes the public type of every method here.
 */
package com.zaltato.lmslib.data.sources

import com.zaltato.lmslib.api.services.RequestsApi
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

/**
 * Remote data source for learning requests; every call goes through the base class wrapper.
 */
class RequestsRemoteDataSource(
    private val service: RequestsApi
) : BaseRemoteDataSource() {

    suspend fun addLearningRequest(
        requestSource: Int,
        newLearningRequestRequest: NewLearningRequestRequest
    ) = safeApiCall {
        // The service call sits inside the lambda, so it runs only when safeApiCall invokes that
        // lambda; requestSource is an Int forwarded with no range check here.
        service.addLearningRequest(
            requestSource,
            newLearningRequestRequest
        )
    }

    suspend fun addRequestHistoryNote(addRequestHistoryNoteRequest: AddRequestHistoryNoteRequest) = safeApiCall {
        service.addRequestHistoryNote(
            addRequestHistoryNoteRequest
        )
    }

    /**
     * No arguments are sent, so the result depends only on what the service returns for this call.
     */
    suspend fun getLearningRequestApprovalsInitializationData(

    ) = safeApiCall {
        service.getLearningRequestApprovalsInitializationData(

        )
    }

    suspend fun getLearningRequestApprovalsList(requestApprovalsListRequest: RequestApprovalsListRequest) = safeApiCall {
        service.getLearningRequestApprovalsList(
            requestApprovalsListRequest
        )
    }

    suspend fun getLearningRequestApprovalsRefiners(

    ) = safeApiCall {
        service.getLearningRequestApprovalsRefiners(

        )
    }

    /**
     * The request object is passed through as is; any paging or filtering it carries is not read
     * or adjusted here.
     */
    suspend fun getLearningRequestLearnersList(requestLearnersRequest: RequestLearnersRequest) = safeApiCall {
        service.getLearningRequestLearnersList(
            requestLearnersRequest
        )
    }

    suspend fun getNewRequestInitializationData(

    ) = safeApiCall {
        service.getNewRequestInitializationData(

        )
    }

    suspend fun getRequestCatalogItems(requestCoursesRequest: LearningRequestCoursesRequest) = safeApiCall {
        service.getRequestCatalogItems(
            requestCoursesRequest
        )
    }

    /**
     * requestId and typeId are positional and both Int, so swapping them would still compile;
     * getRequestHistory below takes the same pair in the same order.
     */
    suspend fun getRequestDetails(requestId: Int, typeId: Int) = safeApiCall {
        service.getRequestDetails(
            requestId,
            typeId
        )
    }

    suspend fun getRequestHistory(
        requestId: Int,
        typeId: Int
    ) = safeApiCall {
        service.getRequestHistory(
            requestId,
            typeId
        )
    }

    suspend fun getRequestInitializationData(catalogueSource: Int) = safeApiCall {
        service.getRequestInitializationData(
            catalogueSource
        )
    }

    /**
     * catalogueSource comes before the filter body, and getRequestInitializationData takes the
     * same kind of value on its own.
     */
    suspend fun getRequests(
        catalogueSource: Int,
        requestsFilterRequest: RequestsFilterRequest
    ) = safeApiCall {
        service.getRequests(
            catalogueSource,
            requestsFilterRequest
        )
    }

    /**
     * refinerType is forwarded unchecked; getLearningRequestApprovalsRefiners above takes no such
     * value and calls a separate service method.
     */
    suspend fun getRequestsRefiners(refinerType: Int) = safeApiCall {
        service.getRequestsRefiners(
            refinerType
        )
    }

    suspend fun submitLearnersEnrollmentFinalApproval(learnersEnrollmentRequest: LearnersEnrollmentFinalApprovalRequest) = safeApiCall {
        service.submitLearnersEnrollmentFinalApproval(
            learnersEnrollmentRequest
        )
    }

    suspend fun submitRequestAction(submitRequestActionRequest: SubmitRequestActionRequest) = safeApiCall {
        service.submitRequestAction(
            submitRequestActionRequest
        )
    }

    suspend fun submitSelfEnrollmentFinalApproval(
        submitSelfEnrollmentFinalApprovalRequest: SubmitSelfEnrollmentFinalApprovalRequest
    ) = safeApiCall {
        service.submitSelfEnrollmentFinalApproval(
            submitSelfEnrollmentFinalApprovalRequest
        )
    }

    /**
     * The subscription body is passed through as is; nothing here reads or changes its fields.
     */
    suspend fun updateHistoryNotificationsSubscription(notificationsSubscriptionRequest: NotificationsSubscriptionRequest) = safeApiCall {
        service.updateHistoryNotificationsSubscription(
            notificationsSubscriptionRequest
        )
    }

    /**
     * Validation and submitLearnersEnrollmentFinalApproval are separate calls, and nothing here
     * makes validation run before submission, so any such order is up to the caller.
     */
    suspend fun validateLearnersForFinalApproval(validateLearnersEnrollmentForFinalApprovalRequest: ValidateLearnersEnrollmentForFinalApprovalRequest) = safeApiCall {
        service.validateLearnersForFinalApproval(
            validateLearnersEnrollmentForFinalApprovalRequest
        )
    }

    /**
     * As with the learners pair, this validation is not tied to submitSelfEnrollmentFinalApproval;
     * the caller decides whether and when each runs.
     */
    suspend fun validateSelfEnrollmentForFinalApproval(validateSelfEnrollmentForFinalApprovalRequest: ValidateSelfEnrollmentForFinalApprovalRequest) = safeApiCall {
        service.validateSelfEnrollmentForFinalApproval(
            validateSelfEnrollmentForFinalApprovalRequest
        )
    }
}
