/*
 * Provides the learner summary as LiveData, forwarding viewAsOf and learnerUserId to the remote
 * source inside resultLiveData and dropping repeated equal values via distinctUntilChanged.
 */
package com.zaltato.lmslib.data.repositories

import androidx.lifecycle.Transformations
import com.zaltato.lmslib.data.resultLiveData
import com.zaltato.lmslib.data.sources.LandingRemoteDataSource

class LandingRepository(private val remoteSource: LandingRemoteDataSource) {

    fun getLearnerSummary(viewAsOf: Int, learnerUserId: Int? = null) =
        Transformations.distinctUntilChanged(resultLiveData { remoteSource.getLearnerSummary(viewAsOf, learnerUserId) })
}
