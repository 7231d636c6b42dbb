/*
 * Posts a DashboardRequest as JSON and returns DashboardDetails in ApiResponse; non-2xx replies
 * come back as a Response with a null body rather than as an exception.
 */
package com.zaltato.lmslib.api.services

import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.DashboardDetails
import com.zaltato.lmslib.data.models.requests.DashboardRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DashboardApi {

    @POST("Dashboard/PopulateLearnerDashboard")
    suspend fun getDashboardDetails(
        @Body dashboardRequest: DashboardRequest
    ): Response<ApiResponse<DashboardDetails>>

}
