/*
 * Fetches user details from AuthApi as a Resource, with failures returned rather than thrown.
 */
package com.zaltato.lmslib.data.sources

import com.zaltato.lmslib.api.services.AuthApi

class AuthRemoteDataSource(private val service: AuthApi) :
    BaseRemoteDataSource() {

    suspend fun getUserDetails() =
        safeApiCall { service.getUserDetails() }
}
