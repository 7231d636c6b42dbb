/*
 * Offers three learner queries as LiveData, each giving resultLiveData a lambda that calls the
 * matching remote-source method and filtering repeats with distinctUntilChanged.
 */
package com.zaltato.lmslib.data.repositories

import androidx.lifecycle.Transformations
import com.zaltato.lmslib.data.models.requests.LearnersRequest
import com.zaltato.lmslib.data.resultLiveData
import com.zaltato.lmslib.data.sources.LearnersRemoteDataSource

class LearnersRepository(private val remoteSource: LearnersRemoteDataSource) {

    /**
     * Takes the same LearnersRequest type as getLearners, and the two differ only in which remote
     * method receives it.
     */
    fun getEnrollmentLearners(learnersRequest: LearnersRequest) =
        Transformations.distinctUntilChanged(resultLiveData { remoteSource.getEnrollmentLearners(learnersRequest) })

    fun getLearnerDetails(userId: Int) =
        Transformations.distinctUntilChanged(resultLiveData { remoteSource.getLearnerDetails(userId) })

    fun getLearners(learnersRequest: LearnersRequest) =
        Transformations.distinctUntilChanged(resultLiveData { remoteSource.getLearners(learnersRequest) })
}
