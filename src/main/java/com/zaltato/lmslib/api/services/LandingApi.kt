/*
 * Fetches a learner summary. viewAsOf is always sent, while learnerUserId defaults to null, which
 * Retrofit leaves out of the query string.
 */
package com.zaltato.lmslib.api.services

import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.LearnerSummary
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface LandingApi {

    @GET("Landing/LearnerSummary")
    suspend fun getLearnerSummary(
        @Query("viewAsOf") viewAsOf: Int,
        @Query("learnerUserId") learnerUserId: Int? = null
    ): Response<ApiResponse<LearnerSummary>>

}
