/*
 * Declares the catalogue calls: listing training providers and categories, filtering catalogue
 * items, reading one item's details, wish-list toggling, self-enrollment and enrolling other
 * learners. Query parameters travel in the URL, and request objects are sent as Gson-serialized
 * JSON bodies. Results come back in ApiResponse, ApiListResponse, ApiBooleanResponse or
 * ApiStringResponse wrappers inside Retrofit's Response.
 */
package com.zaltato.lmslib.api.services

import com.zaltato.lmslib.data.models.ApiBooleanResponse
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.ApiStringResponse
import com.zaltato.lmslib.data.models.CatalogItemDetails
import com.zaltato.lmslib.data.models.Category
import com.zaltato.lmslib.data.models.LearnersEnrollmentInitializationData
import com.zaltato.lmslib.data.models.requests.CatalogItemsRequest
import com.zaltato.lmslib.data.models.requests.LearnersEnrollmentRequest
import com.zaltato.lmslib.data.models.requests.SelfEnrollmentRequest
import com.zaltato.lmslib.data.models.responses.CatalogItemsResponse
import com.zaltato.lmslib.data.models.responses.EnrollmentValidationResult
import com.zaltato.lmslib.data.models.responses.LearnersEnrollmentResult
import com.zaltato.lmslib.data.models.responses.TrainingProviderResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CatalogApi {

    @GET("Catalogue/Initialize")
    suspend fun getTrainingProviders(
        @Query("catalogueSource") catalogueSource: Int
    ): Response<ApiResponse<TrainingProviderResponse>>

    @POST("Catalogue/RefinersFilter")
    suspend fun getCatalogItems(
        @Body catalogItemsRequest: CatalogItemsRequest
    ): Response<ApiResponse<CatalogItemsResponse>>

    /**
     * A non-null but empty searchKeyword is still sent, as an empty query value.
     */
    @GET("Catalogue/SearchCategories")
    suspend fun getCategories(
        @Query("internalTrainingProviderID") internalTrainingProviderId: Int,
        @Query("searchKeyword") searchKeyword: String
    ): Response<ApiListResponse<Category>>

    @GET("Catalogue/GetCatalogueItem")
    suspend fun getCatalogItemDetails(
        @Query("catalogueItemId") catalogItemId: Long,
        @Query("catalogueType") catalogueType: Int,
        @Query("requestSource") requestSource: Int
    ): Response<ApiResponse<CatalogItemDetails>>

    /**
     * A POST with no body; the activity id is sent only as a query parameter.
     */
    @POST("Catalogue/ValidateSelfEnrollmentRequest")
    suspend fun validateSelfEnrollment(
        @Query("learningActivityId") learningActivityId: Int
    ): Response<ApiResponse<EnrollmentValidationResult>>

    /**
     * Adding and removing use one endpoint and differ only in the isWishListed value fixed in the
     * path; the Kotlin catalogItemId is sent as learningActivityId.
     */
    @POST("Catalogue/AddRemoveFromWishList?isWishListed=true")
    suspend fun addToFavorite(
        @Query("learningActivityId") catalogItemId: Long
    ): Response<ApiBooleanResponse>

    @POST("Catalogue/AddRemoveFromWishList?isWishListed=false")
    suspend fun removeFromFavorite(
        @Query("learningActivityId") catalogItemId: Long
    ): Response<ApiBooleanResponse>

    @POST("Catalogue/AddSelfEnrollmentRequest")
    suspend fun addSelfEnrollmentRequest(
        @Body selfEnrollmentRequest: SelfEnrollmentRequest
    ): Response<ApiStringResponse>

    @GET("LearningActivityEnrollments/InitializePopup?")
    suspend fun getLearnersEnrollmentInitializationData(
        @Query("learningActivityId") catalogItemId: Int
    ): Response<ApiResponse<LearnersEnrollmentInitializationData>>

    /**
     * enrollLearners and validateLearnersEnrollmentRequest take the same request type, so a single
     * built request can be sent to either.
     */
    @POST("LearningActivityEnrollments/EnrollLearnersStep")
    suspend fun enrollLearners(
        @Body learnersEnrollmentRequest: LearnersEnrollmentRequest
    ): Response<ApiResponse<LearnersEnrollmentResult>>

    /**
     * requestSource is fixed to 1 in the path here, whereas getCatalogItemDetails takes it as an
     * argument.
     */
    @POST("LearningActivityEnrollments/ValidateLearners?requestSource=1")
    suspend fun validateLearnersEnrollmentRequest(
        @Body learnersEnrollmentRequest: LearnersEnrollmentRequest
    ): Response<ApiResponse<EnrollmentValidationResult>>
}
