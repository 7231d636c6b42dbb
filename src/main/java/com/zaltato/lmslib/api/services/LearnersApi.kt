/*
 * Declares three learner calls. Two of them POST the same LearnersRequest to different endpoints
 * and both return LearnerProfile lists, while the third fetches one user's LearnerProfileDetails
 * by user id.
 */
package com.zaltato.lmslib.api.services

import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.LearnerProfile
import com.zaltato.lmslib.data.models.LearnerProfileDetails
import com.zaltato.lmslib.data.models.requests.LearnersRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LearnersApi {

    /**
     * Because both list calls share request and result types, a caller can switch endpoints
     * without changing the request it builds.
     */
    @POST("LearningActivityEnrollments/ManagerViewLearners")
    suspend fun getEnrollmentLearners(
        @Body learnersRequest: LearnersRequest
    ): Response<ApiListResponse<LearnerProfile>>

    @POST("Shared/FilterMyTeamEmployees")
    suspend fun getLearners(
        @Body learnersRequest: LearnersRequest
    ): Response<ApiListResponse<LearnerProfile>>

    @GET("LearnerProfile/GetLearnerProfile")
    suspend fun getLearnerDetails(
        @Query("userId") userId: Int
    ): Response<ApiResponse<LearnerProfileDetails>>

}
