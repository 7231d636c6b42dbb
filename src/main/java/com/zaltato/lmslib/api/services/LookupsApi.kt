/*
 * Declares one Retrofit suspend endpoint with its query string fixed in the path, returning
 * enrollment reason categories as a bare list.
 */
package com.zaltato.lmslib.api.services

import com.zaltato.lmslib.data.models.EnrollmentReasonCategory
import retrofit2.Response
import retrofit2.http.GET

interface LookupsApi {
    @GET("Lookups/GetLookupsByType?type=89&organizationId=")
    suspend fun getEnrollmentReasonCategories(
    ): Response<List<EnrollmentReasonCategory>>
}
