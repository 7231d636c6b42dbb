/*
 * Supplies request initialization data as LiveData by calling the remote source's
 * getEnrollmentReasonCategories inside resultLiveData, with distinctUntilChanged suppressing equal
 * consecutive emissions.
 */
package com.zaltato.lmslib.data.repositories

import androidx.lifecycle.Transformations
import com.zaltato.lmslib.data.resultLiveData
import com.zaltato.lmslib.data.sources.LookupsRemoteDataSource

class LookupsRepository(private val remoteSource: LookupsRemoteDataSource) {

    fun getRequestInitializationData() =
        Transformations.distinctUntilChanged(resultLiveData { remoteSource.getEnrollmentReasonCategories() })
}
