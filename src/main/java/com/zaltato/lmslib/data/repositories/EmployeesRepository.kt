/*
 * Runs employee searches through resultLiveData, forwarding the request as is to the remote
 * source, while distinctUntilChanged stops an equal result from being emitted twice in a row.
 */
package com.zaltato.lmslib.data.repositories

import androidx.lifecycle.Transformations
import com.zaltato.lmslib.data.models.requests.EmployeeSearchRequest
import com.zaltato.lmslib.data.resultLiveData
import com.zaltato.lmslib.data.sources.EmployeesRemoteDataSource

class EmployeesRepository(private val remoteSource: EmployeesRemoteDataSource) {

    fun searchEmployees(employeeSearchRequest: EmployeeSearchRequest) =
        Transformations.distinctUntilChanged(resultLiveData { remoteSource.searchEmployees(employeeSearchRequest) })
}
