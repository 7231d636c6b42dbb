/*
 * Fetches a learner summary from LandingApi through safeApiCall. A null learnerUserId is forwarded
 * to the service as is.
 */
package com.zaltato.lmslib.data.sources

import com.zaltato.lmslib.api.services.LandingApi

class LandingRemoteDataSource(private val service: LandingApi) :
    BaseRemoteDataSource() {

    suspend fun getLearnerSummary(viewAsOf: Int, learnerUserId: Int?) =
        safeApiCall { service.getLearnerSummary(viewAsOf, learnerUserId) }
}
