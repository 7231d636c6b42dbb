/*
 * Holds the form state for creating a learning request and turns it into repository calls. The UI
 * writes each selection and text field into a MutableLiveData. The four public methods read those
 * current values, build a request object and replace the matching lateinit result LiveData with
 * the one the repository returns. Because each call assigns a new LiveData, a caller must run the
 * method before reading its result property and must observe the newly assigned instance after
 * every call.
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
import com.zaltato.lmslib.data.models.AttachmentDetails
import com.zaltato.lmslib.data.models.CatalogItem
import com.zaltato.lmslib.data.models.FileDetails
import com.zaltato.lmslib.data.models.LearnerProfile
import com.zaltato.lmslib.data.models.LookupEntity
import com.zaltato.lmslib.data.models.NewRequestInitializationData
import com.zaltato.lmslib.data.models.requests.LearnersRequest
import com.zaltato.lmslib.data.models.requests.LearningRequestCoursesRequest
import com.zaltato.lmslib.data.models.requests.NewLearningRequestRequest
import com.zaltato.lmslib.data.repositories.CatalogRepository
import com.zaltato.lmslib.data.repositories.ContentRepository
import com.zaltato.lmslib.data.repositories.LearnersRepository
import com.zaltato.lmslib.data.repositories.RequestsRepository
import com.zaltato.lmslib.data.sources.CatalogRemoteDataSource
import com.zaltato.lmslib.data.sources.ContentRemoteDataSource
import com.zaltato.lmslib.data.sources.LearnersRemoteDataSource
import com.zaltato.lmslib.data.sources.RequestsRemoteDataSource
import com.zaltato.lmslib.ui.common.formatDate
import java.time.LocalDate

class NewRequestViewModel : ViewModel() {

    /**
     * Each repository is built per ViewModel instance over its own remote data source, created
     * from the matching RetrofitBuilder API.
     */
    private val catalogRepository = CatalogRepository(CatalogRemoteDataSource(RetrofitBuilder.catalogApi))

    private val requestsRepository =
        RequestsRepository(RequestsRemoteDataSource(RetrofitBuilder.requestsApi))

    private val learnersRepository =
        LearnersRepository(LearnersRemoteDataSource(RetrofitBuilder.learnersApi))

    private val contentRepository =
        ContentRepository(ContentRemoteDataSource(RetrofitBuilder.learnerBinderApi))


    /**
     * Lookup selections for the form. On submit only each entity's key is sent: an unset training
     * provider or reason category becomes 0, and any other unset selection becomes null.
     */
    val selectedTrainingProviderLiveData = MutableLiveData<LookupEntity>()
    val selectedReasonCategoryLiveData = MutableLiveData<LookupEntity>()
    val selectedPriorityLiveData = MutableLiveData<LookupEntity>()
    val selectedLanguageLiveData = MutableLiveData<LookupEntity>()
    val selectedTimeLiveData = MutableLiveData<LookupEntity>()
    val selectedLocationLiveData = MutableLiveData<LookupEntity>()
    val selectedExternalLearningProviderLiveData = MutableLiveData<LookupEntity>()

    /**
     * This is used by the filter as well as the request submit.
     */
    var searchParamLiveData: MutableLiveData<String> = MutableLiveData("")
    /**
     * The submit pattern puts a literal 12:00:00 time after the date, so a chosen day is sent as
     * that day at noon; with no date chosen an empty string is sent.
     */
    val selectedExpectedDate = MutableLiveData<LocalDate>()

    val selectedFiles = MutableLiveData<ArrayList<FileDetails>>()

    /**
     * Starts the list empty so screens can add files to value without a null check; init blocks
     * run in declaration order, so this must stay below the property it sets.
     */
    init {
        selectedFiles.value = ArrayList()
    }

    val selectedLearnersLiveData = MutableLiveData<ArrayList<LearnerProfile>>()

    /**
     * Read only by searchLearners, which passes the value to the learners request unchanged.
     */
    var learnerSearchParamLiveData: MutableLiveData<String> = MutableLiveData("")

    /**
     * Same empty-list start as selectedFiles, placed after selectedLearnersLiveData for the same
     * ordering reason.
     */
    init {
        selectedLearnersLiveData.value = ArrayList()
    }

    var reasonLiveData: MutableLiveData<String> = MutableLiveData("")
    var remarksLiveData: MutableLiveData<String> = MutableLiveData("")

    val isManagerModeLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Assigned only by the methods below; reading one before its method has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var catalogItemsLiveData: LiveData<Resource<ApiListResponse<CatalogItem>>>
    lateinit var addRequestLiveData: LiveData<Resource<ApiStringResponse>>
    lateinit var newRequestInitializationLiveData: LiveData<Resource<ApiResponse<NewRequestInitializationData>>>
    lateinit var learnersLiveData: LiveData<Resource<ApiListResponse<LearnerProfile>>>

    /**
     * Snapshots the whole form at call time, so later edits do not change an already submitted
     * request; the title is the same search text used to filter catalog items, and requestSource
     * is forwarded as is.
     */
    fun submitNewRequest(requestSource: Int) {
        addRequestLiveData = requestsRepository.addLearningRequest(
            requestSource,
            NewLearningRequestRequest(
                locationId = selectedLocationLiveData.value?.key,
                enrollmentReasonCategoryId = selectedReasonCategoryLiveData.value?.key ?: 0,
                expectedDate = selectedExpectedDate.value?.formatDate("yyyy-MM-dd'T'12:00:00") ?: "",
                externalTrainingProviderId = selectedExternalLearningProviderLiveData.value?.key,
                internalTrainingProviderId = selectedTrainingProviderLiveData.value?.key ?: 0,
                languageId = selectedLanguageLiveData.value?.key,
                learningRequestReason = reasonLiveData.value ?: "",
                priorityId = selectedPriorityLiveData.value?.key,
                requestTitle = searchParamLiveData.value ?: "",
                timeId = selectedTimeLiveData.value?.key,
                remarks = remarksLiveData.value ?: "",
                learners = selectedLearnersLiveData.value,
                attachments = selectedFiles.value?.map {
                    // Each selected file becomes an attachment of its type id and server id, with
                    // an empty string when the file has no server id; a null file list sends null
                    // attachments.
                    AttachmentDetails(
                        it.type.id,
                        it.fileServerId ?: ""
                    )
                }
            )
        )
    }

    fun searchLearners() {
        learnersLiveData = learnersRepository.getEnrollmentLearners(
            LearnersRequest(
                searchParameter = learnerSearchParamLiveData.value
            )
        )
    }

    fun loadNewRequestInitialization() {
        newRequestInitializationLiveData = requestsRepository.getNewRequestInitializationData()
    }

    /**
     * Catalog items are filtered by the selected internal training provider (0 when none is
     * chosen) and the current search text (empty when null).
     */
    fun loadCatalogItems() {
        catalogItemsLiveData = requestsRepository.getRequestCatalogItems(
            LearningRequestCoursesRequest(
                internalTrainingProviderId = selectedTrainingProviderLiveData.value?.key ?: 0,
                searchParameter = searchParamLiveData.value ?: ""
            )
        )
    }
}
