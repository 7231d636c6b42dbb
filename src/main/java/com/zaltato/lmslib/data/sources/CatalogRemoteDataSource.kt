/*
 * Forwards catalog operations (enrollment, favorites, item details and listings, categories,
 * training providers and validation) unchanged to the injected CatalogApi. Each call runs inside
 * safeApiCall from BaseRemoteDataSource, so callers receive whatever that helper returns. Only the
 * service reference is held between calls.
 */
package com.zaltato.lmslib.data.sources

import com.zaltato.lmslib.api.services.CatalogApi
import com.zaltato.lmslib.data.models.requests.CatalogItemsRequest
import com.zaltato.lmslib.data.models.requests.LearnersEnrollmentRequest
import com.zaltato.lmslib.data.models.requests.SelfEnrollmentRequest

/**
 * The service is supplied by the caller; this class neither creates nor configures it.
 */
class CatalogRemoteDataSource(
    private val service: CatalogApi
) : BaseRemoteDataSource() {


    /**
     * The return type is inferred from safeApiCall, so changing that helper's signature changes
     * every method here.
     */
    suspend fun addSelfEnrollmentRequest(selfEnrollmentRequest: SelfEnrollmentRequest) =
        safeApiCall {
            service.addSelfEnrollmentRequest(selfEnrollmentRequest)
        }


    suspend fun addToFavorite(catalogItemId: Long) =
        safeApiCall {
            service.addToFavorite(catalogItemId)
        }


    suspend fun enrollLearners(learnersEnrollmentRequest: LearnersEnrollmentRequest) =
        safeApiCall {
            service.enrollLearners(learnersEnrollmentRequest)
        }


    /**
     * Arguments pass straight through in the order given, with no checks on catalogType or
     * requestSource.
     */
    suspend fun getCatalogItemDetails(catalogItemId:Long,
                                      catalogType:Int,
                                      requestSource:Int
    ) =
        safeApiCall {
            service.getCatalogItemDetails(catalogItemId, catalogType,requestSource )
        }


    suspend fun getCatalogItems(catalogItemsRequest: CatalogItemsRequest) =
        safeApiCall {
            service.getCatalogItems(catalogItemsRequest)
        }


    suspend fun getCategories(internalTrainingProviderId:Int, searchKeyword:String) =
        safeApiCall {
            service.getCategories(internalTrainingProviderId, searchKeyword)
        }


    /**
     * Takes the item id as Int, while the favorite methods take Long, so callers may need to
     * convert.
     */
    suspend fun getLearnersEnrollmentInitializationData(catalogItemId:Int) =
        safeApiCall {
            service.getLearnersEnrollmentInitializationData(catalogItemId)
        }


    suspend fun getTrainingProviders(catalogueSource:Int) =
        safeApiCall {
            service.getTrainingProviders(catalogueSource)
        }


    suspend fun removeFromFavorite(catalogItemId: Long) =
        safeApiCall {
            service.removeFromFavorite(catalogItemId)
        }


    /**
     * Takes the same request type as enrollLearners, so one request object can be validated and
     * then submitted.
     */
    suspend fun validateLearnersEnrollmentRequest(learnersEnrollmentRequest: LearnersEnrollmentRequest) =
        safeApiCall {
            service.validateLearnersEnrollmentRequest(learnersEnrollmentRequest)
        }


    suspend fun validateSelfEnrollment(catalogItemId: Int) =
        safeApiCall {
            service.validateSelfEnrollment(catalogItemId)
        }

}
