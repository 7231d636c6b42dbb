/*
 * Holds the search text in two-way LiveData and, on each search, asks the employees repository for
 * matching employees.
 */
package com.zaltato.lmslib.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.EmployeeDetails
import com.zaltato.lmslib.data.models.requests.EmployeeSearchRequest
import com.zaltato.lmslib.data.repositories.EmployeesRepository
import com.zaltato.lmslib.data.sources.EmployeesRemoteDataSource

class EmployeeSearchViewModel : ViewModel() {

    private val employeesRepository = EmployeesRepository(EmployeesRemoteDataSource(RetrofitBuilder.employeesApi))

    /**
     * Replaced on every search, so observers must attach after search runs and reattach after each
     * new search; reading it before the first search throws.
     */
    lateinit var employeesLiveData: LiveData<Resource<ApiListResponse<EmployeeDetails>>>

    val searchParamLiveData = MutableLiveData("")

    fun search() {
        // A null value falls back to an empty search string.
        val searchParam: String = searchParamLiveData.value ?: ""

        employeesLiveData =
            employeesRepository.searchEmployees(EmployeeSearchRequest(searchParam))
    }
}
