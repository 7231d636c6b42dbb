/*
 * Holds request-detail state shared by a parent fragment and its child pages. Each load or submit
 * method asks a repository, built on RetrofitBuilder's APIs, for a new LiveData and stores it in a
 * lateinit field. Callers must therefore call the method before observing that field and observe
 * again after each call. The MutableLiveData fields keep values the screens set directly, such as
 * the note being typed.
 */
package com.zaltato.lmslib.ui.requests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiBooleanResponse
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.ApiStringResponse
import com.zaltato.lmslib.data.models.Request
import com.zaltato.lmslib.data.models.RequestApproval
import com.zaltato.lmslib.data.models.RequestDetails
import com.zaltato.lmslib.data.models.RequestHistoryItem
import com.zaltato.lmslib.data.models.RequestLearnerProfile
import com.zaltato.lmslib.data.models.requests.AddRequestHistoryNoteRequest
import com.zaltato.lmslib.data.models.requests.NotificationsSubscriptionRequest
import com.zaltato.lmslib.data.models.requests.RequestLearnersRequest
import com.zaltato.lmslib.data.repositories.ContentRepository
import com.zaltato.lmslib.data.repositories.RequestsRepository
import com.zaltato.lmslib.data.sources.ContentRemoteDataSource
import com.zaltato.lmslib.data.sources.RequestsRemoteDataSource
import okhttp3.ResponseBody

class RequestDetailsViewModel: ViewModel() {

    private val requestsRepository = RequestsRepository(RequestsRemoteDataSource(
        RetrofitBuilder.requestsApi))

    private val contentRepository = ContentRepository(ContentRemoteDataSource(
        RetrofitBuilder.contentApi))

    /**
     * Reading any of these lateinit fields before its matching method has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestDetailsLiveData: LiveData<Resource<ApiResponse<RequestDetails>>>

    lateinit var requestHistoryLiveData: LiveData<Resource<ApiListResponse<RequestHistoryItem>>>

    lateinit var requestLearnersLiveData: LiveData<Resource<ApiListResponse<RequestLearnerProfile>>>

    lateinit var addHistoryNoteLiveData: LiveData<Resource<ApiStringResponse>>

    lateinit var updateHistoryNotificationsSubscriptionLiveData: LiveData<Resource<ApiBooleanResponse>>

    lateinit var attachmentFileLiveData: LiveData<Resource<ResponseBody>>

    /**
     * Starts as an empty string; submitHistoryNote reads it and treats null as empty too.
     */
    val historyNoteLiveData = MutableLiveData("")

    /**
     * This has no initial value, so it reads as null until something sets it.
     */
    val selectedRequestLiveData = MutableLiveData<Request>()

    val selectedRequestApprovalLiveData = MutableLiveData<RequestApproval>()

    fun subscribeToHistoryNotifications(requestId: Int, typeId: Int, notify: Boolean) {
        // The request object takes notify first, then the request id and the type id.
        updateHistoryNotificationsSubscriptionLiveData = requestsRepository.updateHistoryNotificationsSubscription(
            NotificationsSubscriptionRequest(
                notify,
                requestId,
                typeId
            )
        )
    }

    fun submitHistoryNote(requestId: Int, typeId: Int) {
        addHistoryNoteLiveData = requestsRepository.addRequestHistoryNote(AddRequestHistoryNoteRequest(
            requestId,
            typeId,
            historyNoteLiveData.value ?: ""
        ))
    }

    /**
     * Each call yields a new LiveData, so observers of an earlier one do not see this download.
     */
    fun fetchAttachment(url: String) {
        attachmentFileLiveData = contentRepository.getAttachment(url)
    }

    fun loadLearners(requestId: Int, typeId: Int) {
        requestLearnersLiveData = requestsRepository.getLearningRequestLearnersList(
            RequestLearnersRequest(
                requestId,
                typeId
            )
        )
    }

    fun loadRequestDetails(requestId: Int, typeId: Int) {
        requestDetailsLiveData = requestsRepository.getRequestDetails(requestId, typeId)
    }

    fun loadRequestHistory(requestId: Int, typeId: Int) {
        requestHistoryLiveData = requestsRepository.getRequestHistory(requestId, typeId)
    }

    /**
     * True once loadRequestDetails has run at least once, so a caller can check before observing
     * requestDetailsLiveData or skip a reload.
     */
    fun hasRequestDetails() = ::requestDetailsLiveData.isInitialized
}
