/*
 * Searches employees by posting an EmployeeSearchRequest as JSON; matches come back as a list
 * inside ApiListResponse, wrapped in Retrofit's Response for status checks.
 */
package com.zaltato.lmslib.api.services

import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.EmployeeDetails
import com.zaltato.lmslib.data.models.requests.EmployeeSearchRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EmployeesApi {

    @POST("Shared/SearchEmployees")
    suspend fun searchEmployees(
        @Body employeeSearchRequest: EmployeeSearchRequest
    ): Response<ApiListResponse<EmployeeDetails>>

}
