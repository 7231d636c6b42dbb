/*
 * Passes an employee search request unchanged to EmployeesApi, with the call wrapped by the
 * inherited safeApiCall helper.
 */
package com.zaltato.lmslib.data.sources

import com.zaltato.lmslib.api.services.EmployeesApi
import com.zaltato.lmslib.data.models.requests.EmployeeSearchRequest

class EmployeesRemoteDataSource(private val service: EmployeesApi) :
    BaseRemoteDataSource() {

    suspend fun searchEmployees(employeeSearchRequest: EmployeeSearchRequest) =
        safeApiCall { service.searchEmployees(employeeSearchRequest) }
}
