/*
 * Loads enrollment reason categories from LookupsApi with no arguments, wrapped by the inherited
 * safeApiCall.
 */
package com.zaltato.lmslib.data.sources

import com.zaltato.lmslib.api.services.LookupsApi

class LookupsRemoteDataSource(private val service: LookupsApi) :
    BaseRemoteDataSource() {

    suspend fun getEnrollmentReasonCategories() =
        safeApiCall { service.getEnrollmentReasonCategories() }
}
