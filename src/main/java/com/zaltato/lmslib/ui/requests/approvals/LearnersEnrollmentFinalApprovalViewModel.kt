/*
 * Handles final approval of a learner enrollment in two network steps: validation, then
 * submission. validateLearnersEnrollmentForFinalApproval builds a request from a RequestApproval
 * and replaces the validation LiveData, so callers must observe it after each call.
 * submitLearnersEnrollmentFinalApproval reads the latest validation result from that LiveData,
 * combines it with overrideWarningsLiveData, and assigns the submission LiveData. Calling submit
 * before validate throws, because the lateinit validation LiveData is not yet set.
 */
package com.zaltato.lmslib.ui.requests.approvals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.RequestApproval
import com.zaltato.lmslib.data.models.requests.LearnersEnrollmentFinalApprovalRequest
import com.zaltato.lmslib.data.models.requests.ValidateLearnersEnrollmentForFinalApprovalRequest
import com.zaltato.lmslib.data.models.responses.LearnersEnrollmentForFinalApprovalValidationResults
import com.zaltato.lmslib.data.models.responses.LearnersEnrollmentResult
import com.zaltato.lmslib.data.repositories.RequestsRepository
import com.zaltato.lmslib.data.sources.RequestsRemoteDataSource

class LearnersEnrollmentFinalApprovalViewModel : ViewModel() {

    private val requestsRepository = RequestsRepository(
        RequestsRemoteDataSource(RetrofitBuilder.requestsApi)
    )

    /**
     * This is reassigned on every validation call, so an observer attached to an earlier instance
     * does not receive later results.
     */
    lateinit var validateLearnersEnrollmentForFinalApprovalLiveData:
            LiveData<Resource<ApiResponse<LearnersEnrollmentForFinalApprovalValidationResults>>>

    lateinit var submitLearnersEnrollmentFinalApprovalLiveData: LiveData<Resource<ApiResponse<LearnersEnrollmentResult>>>

    /**
     * It starts as false, and its current value is sent as the override flag in the submission
     * request.
     */
    val overrideWarningsLiveData = MutableLiveData(false)

    fun validateLearnersEnrollmentForFinalApproval(
        requestApproval: RequestApproval
    ) {

        // The request copies the approval's identifiers; the request type comes from
        // learningRequestTypeOrOther.id and the source from source.value.
        validateLearnersEnrollmentForFinalApprovalLiveData =
            requestsRepository.validateLearnersForFinalApproval(
                ValidateLearnersEnrollmentForFinalApprovalRequest(
                    initiatorUserId = requestApproval.initiatorUserId,
                    learningActivityID = requestApproval.learningActivityID,
                    learningRequestID = requestApproval.learningRequestID,
                    learningRequestTypeID = requestApproval.learningRequestTypeOrOther.id,
                    sourceID = requestApproval.source.value,
                    workflowInstanceID = requestApproval.workflowInstanceID,
                    mobile = requestApproval.mobile
                )
            )
    }

    fun submitLearnersEnrollmentFinalApproval() {


        // This is null when any link in the chain is null, such as before the validation LiveData
        // holds data. In that case nothing is submitted, and the submission LiveData keeps its
        // previous instance, or stays unset on the first call.
        val validateResult = validateLearnersEnrollmentForFinalApprovalLiveData.value?.data?.result
        if (validateResult != null) {

            val enrollmentValidationModel =
                validateResult!!.enrollmentValidationModel

            // A missing remark or reason is sent as an empty string rather than null.
            val comments = enrollmentValidationModel.enrollLearnersRemark ?: ""
            val notes = enrollmentValidationModel.enrollLearnersReason ?: ""
            val reasonCategoryId = enrollmentValidationModel.enrollmentReasonCategoryID
            val learningActivityID = enrollmentValidationModel.learningActivityID
            val learners = enrollmentValidationModel.learners


            // The session ID and workflow instance ID come from the validation response, which
            // ties this submission to that validation. The arguments are positional, so their
            // order must match the constructor of LearnersEnrollmentFinalApprovalRequest.
            submitLearnersEnrollmentFinalApprovalLiveData =
                requestsRepository.submitLearnersEnrollmentFinalApproval(
                    learnersEnrollmentRequest = LearnersEnrollmentFinalApprovalRequest(
                        notes,
                        comments,
                        reasonCategoryId,
                        0,
                        overrideWarningsLiveData.value ?: false,
                        learners,
                        learningActivityID,
                        validateResult!!.validateLearnersReponse!!.sessionId,
                        validateResult!!.validateLearnersReponse!!.workflowInstanceID
                    )
                )
        }
    }

}
