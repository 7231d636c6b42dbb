package com.zaltato.lmslib.api.services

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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method returns a Retrofit Response, so a non-2xx status is not thrown. Check isSuccessful
 * before reading the body, which is null on failure. Connection errors still throw from the
 * suspend call.
 */
interface RequestsApi {

    /**
     * This function submits a request to enroll multiple learners in a learning activity.
     * @param learnersEnrollmentRequest is a data model, that has all the information required to process the request.
     */
    @POST("LearningActivityEnrollments/ApproveLearnersEnrollmentStep")
    suspend fun submitLearnersEnrollmentFinalApproval(
        @Body learnersEnrollmentRequest: LearnersEnrollmentFinalApprovalRequest
    ): Response<ApiResponse<LearnersEnrollmentResult>>

    /**
     * This function submits a request to enroll a learner in a learning activity.
     * @param requestSource is an integer, that tells where the request was posted from.
     * @param newLearningRequestRequest is a data model, that has all the information required to process the request.
     */
    @POST("LearningRequests/LearningRequestNewCourseAddNew")
    suspend fun addLearningRequest(
        @Query("requestSource") requestSource: Int,
        @Body newLearningRequestRequest: NewLearningRequestRequest
    ): Response<ApiStringResponse>

    /**
     * This function validates a request to enroll multiple learners in a learning activity.
     * @param validateLearnersEnrollmentForFinalApprovalRequest is a data model, that has all the information
     * required to process the request to validate.
     */
    @POST("LearningActivityEnrollments/ValidateEnrollmentWorkFlowRequestLearnersInitiatePopup")
    suspend fun validateLearnersForFinalApproval(
        @Body validateLearnersEnrollmentForFinalApprovalRequest: ValidateLearnersEnrollmentForFinalApprovalRequest
    ): Response<ApiResponse<LearnersEnrollmentForFinalApprovalValidationResults>>

    /**
     * This function validates a self enrollment request of a learner in a learning activity to be approved.
     * @param validateSelfEnrollmentForFinalApprovalRequest is a data model, that has all the information
     * required to process the request to validate.
     */
    @POST("LearningActivityEnrollments/ValidateLearnerRequestFinalApproval")
    suspend fun validateSelfEnrollmentForFinalApproval(
        @Body validateSelfEnrollmentForFinalApprovalRequest: ValidateSelfEnrollmentForFinalApprovalRequest
    ): Response<ApiResponse<EnrollmentValidationResult>>

    /**
     * This function submits a self enrollment request of a learner in a learning activity to be approved.
     * @param submitSelfEnrollmentFinalApprovalRequest is a data model, that has all the information
     * required to process the request.
     */
    @POST("LearningActivityEnrollments/InternalLearnerSelfEnrollmentRequestWorkflowFinalApproval")
    suspend fun submitSelfEnrollmentFinalApproval(
        @Body submitSelfEnrollmentFinalApprovalRequest: SubmitSelfEnrollmentFinalApprovalRequest
    ): Response<ApiStringResponse>

    /**
     * This function returns a list of filter options to be used to filter other requests by identified criteria.
     * @param refinerType is an integer, that tells what type of filtering is being requested.
     */
    @GET("LearningRequests/Refiners")
    suspend fun getRequestsRefiners(
        @Query("refinerType") refinerType: Int
    ): Response<ApiListResponse<RequestsRefiner>>

    /**
     * This function returns a list of filter options to be used to filter other requests by identified criteria.
     */
    @GET("LearningRequests/LearningRequestsApprovalsRefiner")
    suspend fun getLearningRequestApprovalsRefiners(): Response<ApiListResponse<RequestApprovalsRefiner>>

    /**
     * This function returns a list of learning requests.
     * @param catalogueSource is an integer, that tells where the request was posted from.
     * @param requestsFilterRequest is a data model used for filtering.
     */
    @POST("LearningRequests/LearningRequestListFilter")
    suspend fun getRequests(
        @Query("catalogueSource") catalogueSource: Int,
        @Body requestsFilterRequest: RequestsFilterRequest,
    ): Response<ApiListResponse<Request>>

    /**
     * This function returns a list of catalogue items to enroll self to.
     * @param requestCoursesRequest is a data model, that has all the information
     * required to process the request.
     */
    @POST("LearningRequests/LearningRequestNewCourseFilter")
    suspend fun getRequestCatalogItems(
        @Body requestCoursesRequest: LearningRequestCoursesRequest
    ): Response<ApiListResponse<CatalogItem>>

    /**
     * This function returns the initialization data for learning requests.
     * @param catalogueSource is an integer.
     */
    @GET("LearningRequests/LearningRequestInitializeData")
    suspend fun getRequestInitializationData(
        @Query("catalogueSource") catalogueSource: Int
    ): Response<ApiResponse<RequestInitializationData>>

    /**
     * This function returns a history trail of a learning request.
     * @param id is an integer.
     * @param typeId is an integer.
     */
    @GET("RequestNotesTrails/GetRequestNotesTrails")
    suspend fun getRequestHistory(
        @Query("referanceID") id: Int,
        @Query("referanceTypeID") typeId: Int
    ): Response<ApiListResponse<RequestHistoryItem>>

    /**
     * This function returns the initialization data to pick the learning activity to enroll self to.
     */
    @GET("LearningRequests/LearningRequestNewCourseInitializeData")
    suspend fun getNewRequestInitializationData(): Response<ApiResponse<NewRequestInitializationData>>

    /**
     * This function returns a list of learners enrolled and/or waitlisted.
     * @param requestLearnersRequest is a data model, that has all the information
     * required to process the request.
     */
    @POST("LearningRequests/GetLearnersListByLearningRequest")
    suspend fun getLearningRequestLearnersList(
        @Body requestLearnersRequest: RequestLearnersRequest
    ): Response<ApiListResponse<RequestLearnerProfile>>

    /**
     * This function returns approval steps of an enrollment request.
     * @param requestApprovalsListRequest is a data model, that has all the information
     * required to process the request.
     */
    @POST("LearningRequests/GetLearningRequestApprovalsList")
    suspend fun getLearningRequestApprovalsList(
        @Body requestApprovalsListRequest: RequestApprovalsListRequest
    ): Response<ApiListResponse<RequestApproval>>

    /**
     * This function returns the initialization data to start filtering for an enrollment request.
     */
    @POST("LearningRequests/GetLearningRequestApprovalsInitialization")
    suspend fun getLearningRequestApprovalsInitializationData(): Response<ApiResponse<RequestApprovalstInitializationData>>

    /**
     * This function returns details of an enrollment request.
     * @param requestId is an integer.
     * @param typeId is an integer.
     */
    @GET("LearningRequests/GetLearningRequestDetails/{requestId}/{typeId}")
    suspend fun getRequestDetails(
        @Path("requestId") requestId: Int,
        @Path("typeId") typeId: Int
    ): Response<ApiResponse<RequestDetails>>

    /**
     * This function adds a note to the learning request history notes and trails log.
     * @param addRequestHistoryNoteRequest is a data model, that has all the information
     * required to process the request.
     */
    @POST("RequestNotesTrails/AddRequestNotesTrails")
    suspend fun addRequestHistoryNote(
        @Body addRequestHistoryNoteRequest: AddRequestHistoryNoteRequest
    ): Response<ApiStringResponse>

    /**
     * This function submits an approval action taken on an enrollment request.
     * @param submitRequestActionRequest is a data model, that has all the information
     * required to process the request.
     */
    @POST("LearningRequests/LearningRequestSubmitAction")
    suspend fun submitRequestAction(
        @Body submitRequestActionRequest: SubmitRequestActionRequest
    ): Response<ApiResponse<RequestActionReponse>>

    /**
     * This function updates the status of a learning request's notifications subscription.
     * @param notificationsSubscriptionRequest data model, that has all the information
     * required to process the request.
     */
    @POST("RequestNotesTrails/SubscribeToNotifications")
    suspend fun updateHistoryNotificationsSubscription(
        @Body notificationsSubscriptionRequest: NotificationsSubscriptionRequest
    ): Response<ApiBooleanResponse>
}
