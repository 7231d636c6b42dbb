/*
 * Sends a dashboard request to DashboardApi through the inherited safeApiCall and returns whatever
 * that helper produces.
 */
package com.zaltato.lmslib.data.sources

import com.zaltato.lmslib.api.services.DashboardApi
import com.zaltato.lmslib.data.models.requests.DashboardRequest

class DashboardRemoteDataSource(private val service: DashboardApi) :
    BaseRemoteDataSource() {

    suspend fun getDashboardDetails(dashboardRequest: DashboardRequest) =
        safeApiCall { service.getDashboardDetails(dashboardRequest) }
}
