/*
 * Holds the catalog screen's selection state and sends catalog requests through a repository built
 * over the Retrofit catalog API. The selected provider, category, search text and refiner list
 * live in MutableLiveData fields. Each load method reads those fields to build a request, and the
 * LiveData it gets back replaces one of the lateinit result fields. Because each call assigns a
 * new LiveData, observers must subscribe after the matching load call. Reading a result field
 * before its first load throws UninitializedPropertyAccessException.
 */
package com.zaltato.lmslib.ui.catalog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiBooleanResponse
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.CatalogItem
import com.zaltato.lmslib.data.models.CatalogItemDetails
import com.zaltato.lmslib.data.models.CatalogRefiner
import com.zaltato.lmslib.data.models.Category
import com.zaltato.lmslib.data.models.TrainingProvider
import com.zaltato.lmslib.data.models.enums.CatalogItemType
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.data.models.requests.CatalogItemsRequest
import com.zaltato.lmslib.data.models.responses.CatalogItemsResponse
import com.zaltato.lmslib.data.models.responses.EnrollmentValidationResult
import com.zaltato.lmslib.data.models.responses.TrainingProviderResponse
import com.zaltato.lmslib.data.repositories.CatalogRepository
import com.zaltato.lmslib.data.sources.CatalogRemoteDataSource

class CatalogViewModel : ViewModel() {
    private val catalogRepository: CatalogRepository

    /**
     * The load methods read these selection and search fields when they build a request, so they
     * must be set before categories or items are loaded.
     */
    var selectedTrainingProviderLiveData: MutableLiveData<TrainingProvider>
    var selectedCategoryLiveData: MutableLiveData<Category>
    var searchParamLiveData: MutableLiveData<String?>
    var filtersLiveData: MutableLiveData<ArrayList<CatalogRefiner>?>
    var selectedCatalogItemLiveData: MutableLiveData<CatalogItem?>
    /**
     * Starts as false, and nothing in this class changes it.
     */
    var isSearchParametersInitialized: MutableLiveData<Boolean?>

    /**
     * Each lateinit result is reassigned by its load method, which replaces the previous LiveData
     * instance instead of posting a value into it.
     */
    lateinit var validateSelfEnrollmentLiveData: LiveData<Resource<ApiResponse<EnrollmentValidationResult>>>
    lateinit var trainingProvidersLiveData: LiveData<Resource<ApiResponse<TrainingProviderResponse>>>
    lateinit var categoriesLiveData: LiveData<Resource<ApiListResponse<Category>>>
    lateinit var catalogItemsLiveData: LiveData<Resource<ApiResponse<CatalogItemsResponse>>>
    lateinit var addToFavoriteLiveData: LiveData<Resource<ApiBooleanResponse>>
    lateinit var removeFromFavoriteLiveData: LiveData<Resource<ApiBooleanResponse>>
    lateinit var catalogItemDetailsLiveData: LiveData<Resource<ApiResponse<CatalogItemDetails>>>
    lateinit var catalogFiltersLiveData: LiveData<Resource<ApiResponse<CatalogItemsResponse>>>

    init {
        val catalogApi = RetrofitBuilder.catalogApi
        catalogRepository = CatalogRepository(CatalogRemoteDataSource(catalogApi))
        selectedTrainingProviderLiveData = MutableLiveData()
        selectedCategoryLiveData = MutableLiveData()
        selectedCatalogItemLiveData = MutableLiveData()
        searchParamLiveData = MutableLiveData<String?>("")
        filtersLiveData = MutableLiveData(ArrayList())
        isSearchParametersInitialized = MutableLiveData<Boolean?>(false)
    }

    fun loadTrainingProviders(requestSource: Int) {
        trainingProvidersLiveData = catalogRepository.getTrainingProviders(requestSource)
    }

    /**
     * True once loadCatalogItemDetails has run at least once, whether or not that request has
     * finished.
     */
    fun hasCatalogItemDetails(): Boolean {
        return this::catalogItemDetailsLiveData.isInitialized
    }

    /**
     * Reports whether the latest catalog items response holds a non-empty filters list. A missing
     * load, any null along the chain, or an empty list gives false.
     */
    fun hasCatalogItems(): Boolean {
        if (this::catalogItemsLiveData.isInitialized) {
            val itemsResponse = catalogItemsLiveData.getValue()?.data?.result
            if (itemsResponse != null) {
                val items = itemsResponse.filters
                if (items != null) {
                    return items.isNotEmpty()
                }
            }
        }
        return false
    }

    /**
     * True only when a selected refiner matches the group, value and text shown here exactly. A
     * null or empty list gives false.
     */
    fun hasInMyWishlistFilter(): Boolean {
        val filters = filtersLiveData.getValue()
        if (filters != null) {
            if (filters.isNotEmpty()) {
                for (filter in filters) {
                    if (filter.group == "OtherRefiners" && filter.value == "-2" && filter.text == "InMyWishlist") {
                        return true
                    }
                }
            } else {
                return false
            }
        }
        return false
    }

    /**
     * When no provider is selected, the id falls back to 0.
     */
    fun loadCategories() {
        val selectedTrainingProvider = selectedTrainingProviderLiveData.getValue()
        categoriesLiveData = catalogRepository.getCategories(
            selectedTrainingProvider?.id ?: 0,
            ""
        )
    }

    /**
     * The second request argument is built by string concatenation, so a missing provider or
     * category prints as null. For example, provider 5 with no category gives
     * {"internalTrainingProviderId":5,"learningCategoryId":null}. Unlike loadCatalogItems, this
     * method uses the refiners passed in and an empty search string, and it writes to
     * catalogFiltersLiveData.
     */
    fun loadCatalogFilters(refinerType: Int, refiners: ArrayList<CatalogRefiner>) {
        val selectedTrainingProvider = selectedTrainingProviderLiveData.getValue()
        val selectedCategory = selectedCategoryLiveData.getValue()
        catalogFiltersLiveData = catalogRepository.getCatalogItems(
            CatalogItemsRequest(
                refinerType, "{\"internalTrainingProviderId\":" + selectedTrainingProvider?.id +
                    ",\"learningCategoryId\":" + selectedCategory?.id + "}", refiners,
                ""
            )
        )
    }

    fun validateSelfEnrollment(courseId: Int) {
        validateSelfEnrollmentLiveData = catalogRepository.validateSelfEnrollment(courseId)
    }

    /**
     * Sends the current selections, the stored refiner list (empty when null) and the search text
     * (empty when null). The response lands in catalogItemsLiveData, which hasCatalogItems
     * inspects.
     */
    fun loadCatalogItems(refinerType: Int) {
        val selectedTrainingProvider = selectedTrainingProviderLiveData.getValue()
        val selectedCategory = selectedCategoryLiveData.getValue()
        val selectedAreaRefinerList = filtersLiveData.getValue() ?: emptyList()
        val searchParam = searchParamLiveData.getValue() ?: ""
        catalogItemsLiveData = catalogRepository.getCatalogItems(
            CatalogItemsRequest(
                refinerType, "{\"internalTrainingProviderId\":" + selectedTrainingProvider?.id +
                    ",\"learningCategoryId\":" + selectedCategory?.id + "}",
                selectedAreaRefinerList, searchParam
            )
        )
    }

    /**
     * The enum arguments are passed on as their value fields.
     */
    fun loadCatalogItemDetails(catalogItemId: Long, catalogType: CatalogItemType, requestSource: RequestSource) {
        catalogItemDetailsLiveData =
            catalogRepository.getCatalogItemDetails(catalogItemId, catalogType.value, requestSource.value)
    }

    fun addToFavorite(courseId: Long) {
        addToFavoriteLiveData = catalogRepository.addToFavorite(courseId)
    }

    fun removeFromFavorite(courseId: Long) {
        removeFromFavoriteLiveData = catalogRepository.removeFromFavorite(courseId)
    }
}
