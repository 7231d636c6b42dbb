/*
 * Turns a dashboard request into LiveData by passing a remote-source call to resultLiveData, with
 * distinctUntilChanged suppressing consecutive equal values.
 */
package com.zaltato.lmslib.data.repositories

import androidx.lifecycle.Transformations
import com.zaltato.lmslib.data.models.requests.DashboardRequest
import com.zaltato.lmslib.data.resultLiveData
import com.zaltato.lmslib.data.sources.DashboardRemoteDataSource

class DashboardRepository(private val remoteSource: DashboardRemoteDataSource) {

    fun getDashboardDetails(dashboardRequest: DashboardRequest) =
        Transformations.distinctUntilChanged(resultLiveData { remoteSource.getDashboardDetails(dashboardRequest) })
}
