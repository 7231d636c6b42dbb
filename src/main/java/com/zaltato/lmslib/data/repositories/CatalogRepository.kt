/*
 * Exposes the catalog, category, training-provider, favorite and enrollment calls as LiveData.
 * Each method hands one call on the remote data source to resultLiveData inside a lambda, then
 * wraps the result in Transformations.distinctUntilChanged. That wrapper notifies observers only
 * when a new value is not equal to the previous one. The class keeps no state besides the remote
 * source, and each call builds its own LiveData, so two calls with the same arguments do not share
 * results.
 */
package com.zaltato.lmslib.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.resultLiveData
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.CatalogItemDetails
import com.zaltato.lmslib.data.models.Category
import com.zaltato.lmslib.data.models.requests.CatalogItemsRequest
import com.zaltato.lmslib.data.models.requests.LearnersEnrollmentRequest
import com.zaltato.lmslib.data.models.requests.SelfEnrollmentRequest
import com.zaltato.lmslib.data.models.responses.CatalogItemsResponse
import com.zaltato.lmslib.data.models.responses.TrainingProviderResponse
import com.zaltato.lmslib.data.sources.CatalogRemoteDataSource

/**
 * The remote source is the only dependency and is supplied through the constructor.
 */
class CatalogRepository(private val remoteSource: CatalogRemoteDataSource) {
    fun getCategories(
        internalTrainingProviderId: Int,
        searchKeyword: String
    ): LiveData<Resource<ApiListResponse<Category>>> = Transformations.distinctUntilChanged(resultLiveData {
        // The remote call sits in a lambda handed to resultLiveData, which decides when and how it
        // runs.
        remoteSource.getCategories(internalTrainingProviderId, searchKeyword)
    })

    fun getTrainingProviders(catalogueSource: Int): LiveData<Resource<ApiResponse<TrainingProviderResponse>>>
    {
        return Transformations.distinctUntilChanged(resultLiveData { remoteSource.getTrainingProviders(catalogueSource) })
    }

    fun getCatalogItems(catalogItemsRequest: CatalogItemsRequest): LiveData<Resource<ApiResponse<CatalogItemsResponse>>> =
        Transformations.distinctUntilChanged(resultLiveData {
            remoteSource.getCatalogItems(catalogItemsRequest)
        })

    fun getCatalogItemDetails(
        catalogItemId: Long,
        catalogType: Int,
        requestSource: Int
    ): LiveData<Resource<ApiResponse<CatalogItemDetails>>> = Transformations.distinctUntilChanged(resultLiveData {
        remoteSource.getCatalogItemDetails(catalogItemId, catalogType, requestSource)
    })

    /**
     * Unlike the explicitly typed methods above, this return type is inferred from resultLiveData
     * and the remote method, so changing either one changes this signature.
     */
    fun addSelfEnrollmentRequest(selfEnrollmentRequest: SelfEnrollmentRequest) = Transformations.distinctUntilChanged(resultLiveData {
        remoteSource.addSelfEnrollmentRequest(selfEnrollmentRequest)
    })

    fun addToFavorite(courseId: Long) = Transformations.distinctUntilChanged(resultLiveData {
        remoteSource.addToFavorite(courseId)
    })

    fun removeFromFavorite(courseId: Long) = Transformations.distinctUntilChanged(resultLiveData {
        remoteSource.removeFromFavorite(courseId)
    })

    fun getLearnersEnrollmentInitializationData(catalogItemId: Int) = Transformations.distinctUntilChanged(resultLiveData {
        remoteSource.getLearnersEnrollmentInitializationData(catalogItemId)
    })

    fun validateSelfEnrollment(catalogItemId: Int) = Transformations.distinctUntilChanged(resultLiveData {
        remoteSource.validateSelfEnrollment(catalogItemId)
    })

    /**
     * The same request type feeds both this validation and enrollLearners. They are independent
     * calls, and this class does not require validation to run first.
     */
    fun validateLearnersEnrollmentRequest(learnersEnrollmentRequest: LearnersEnrollmentRequest)
    = Transformations.distinctUntilChanged(resultLiveData {
        remoteSource.validateLearnersEnrollmentRequest(learnersEnrollmentRequest)
    })

    fun enrollLearners(learnersEnrollmentRequest: LearnersEnrollmentRequest)
    = Transformations.distinctUntilChanged(resultLiveData {
        remoteSource.enrollLearners(learnersEnrollmentRequest)
    })

}
