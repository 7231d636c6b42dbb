/*
 * Offers three LearnersApi calls, each wrapped by the inherited safeApiCall. The
 * enrollment-learner and learner-list calls both take the same LearnersRequest type, while the
 * details call takes a single user id.
 */
package com.zaltato.lmslib.data.sources

import com.zaltato.lmslib.api.services.LearnersApi
import com.zaltato.lmslib.data.models.requests.LearnersRequest

class LearnersRemoteDataSource(private val service: LearnersApi) :
    BaseRemoteDataSource() {

    suspend fun getEnrollmentLearners(learnersRequest: LearnersRequest) =
        safeApiCall { service.getEnrollmentLearners(learnersRequest) }

    suspend fun getLearnerDetails(userId: Int) =
        safeApiCall { service.getLearnerDetails(userId) }

    suspend fun getLearners(learnersRequest: LearnersRequest) =
        safeApiCall { service.getLearners(learnersRequest) }
}
