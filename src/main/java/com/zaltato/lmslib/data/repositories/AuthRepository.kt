/*
 * Exposes user details as LiveData built by resultLiveData from a lambda that calls the remote
 * source.
 */
package com.zaltato.lmslib.data.repositories

import androidx.lifecycle.distinctUntilChanged

import com.zaltato.lmslib.data.resultLiveData
import com.zaltato.lmslib.data.sources.AuthRemoteDataSource

class AuthRepository(
    private val remoteSource: AuthRemoteDataSource
) {
    fun getUserDetails() = resultLiveData(
        networkCall = { remoteSource.getUserDetails() }
    ).distinctUntilChanged()
}
