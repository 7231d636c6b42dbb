/*
 * Holds the selection state for the requests screens and exposes repository results as LiveData.
 * The UI sets the filter selections: type, catalog, search text and refiner key. loadRequests
 * reads their current values into a RequestsFilterRequest. Each load method assigns a fresh
 * LiveData from the repository to a lateinit property. Observers must attach after the load call,
 * and reading a property before its load throws UninitializedPropertyAccessException.
 */
package com.zaltato.lmslib.ui.requests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.ApiStringResponse
import com.zaltato.lmslib.data.models.Catalog
import com.zaltato.lmslib.data.models.Request
import com.zaltato.lmslib.data.models.RequestDetails
import com.zaltato.lmslib.data.models.RequestHistoryItem
import com.zaltato.lmslib.data.models.RequestInitializationData
import com.zaltato.lmslib.data.models.RequestType
import com.zaltato.lmslib.data.models.RequestsRefiner
import com.zaltato.lmslib.data.models.requests.RequestsFilterRequest
import com.zaltato.lmslib.data.repositories.RequestsRepository
import com.zaltato.lmslib.data.sources.RequestsRemoteDataSource

class RequestsViewModel : ViewModel() {

    /**
     * Each ViewModel instance creates its own repository over RetrofitBuilder.requestsApi.
     */
    private val requestsRepository = RequestsRepository(
        RequestsRemoteDataSource(RetrofitBuilder.requestsApi))

    var selectedRequestTypeLiveData = MutableLiveData<RequestType>()
    var selectedRequestCatalogLiveData = MutableLiveData<Catalog>()
    /**
     * The search text starts as an empty string.
     */
    var searchParamLiveData = MutableLiveData("")
    /**
     * loadRequests parses this key with toInt, so it must hold digits, for example "3" becomes 3.
     */
    var selectedRefinerLiveData = MutableLiveData("")
    private var historyNoteLiveData = MutableLiveData("")

    lateinit var requestInitializationLiveData: LiveData<Resource<ApiResponse<RequestInitializationData>>>
    lateinit var requestsLiveData: LiveData<Resource<ApiListResponse<Request>>>
    lateinit var requestDetailsLiveData: LiveData<Resource<ApiResponse<RequestDetails>>>
    lateinit var requestHistoryLiveData: LiveData<Resource<ApiListResponse<RequestHistoryItem>>>
    lateinit var addHistoryNoteLiveData: LiveData<Resource<ApiStringResponse>>
    lateinit var requestsRefinersLiveData: LiveData<Resource<ApiListResponse<RequestsRefiner>>>

    /**
     * Every call replaces the property, so observers of the earlier LiveData never receive the new
     * result.
     */
    fun loadRequestInitialization(catalogueSource: Int) {
        requestInitializationLiveData =
            requestsRepository.getRequestInitializationData(catalogueSource)
    }

    fun loadRequests(catalogueSource: Int) {
        // A missing catalog or type becomes -1, so choosing only type key 2 sends catalog -1 and
        // type 2.
        requestsLiveData = requestsRepository.getRequests(
            catalogueSource, RequestsFilterRequest(
                selectedRequestCatalogLiveData.value?.key ?: -1,
                selectedRequestTypeLiveData.value?.key ?: -1,
                (selectedRefinerLiveData.value ?: "1").toInt(),
                searchParamLiveData.value
            )
        )
    }

    /**
     * refinerType is passed straight through to the repository.
     */
    fun loadRequestsRefiners(refinerType: Int) {
        requestsRefinersLiveData = requestsRepository.getRequestsRefiners(refinerType)
    }

    /**
     * LiveData.setValue has to run on the main thread.
     */
    fun setSelectedRefiner(key: String) {
        selectedRefinerLiveData.value = key
    }
}
