/*
 * Holds the user-details request for the login screen, built on a repository over the auth API.
 */
package com.zaltato.lmslib.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.UserDetails
import com.zaltato.lmslib.data.repositories.AuthRepository
import com.zaltato.lmslib.data.sources.AuthRemoteDataSource

class LoginViewModel: ViewModel() {

    private val authRepository = AuthRepository(AuthRemoteDataSource(RetrofitBuilder.authApi))
    /**
     * Uninitialized until loadUserDetails runs, so reading it earlier throws; each load replaces
     * it with a new LiveData.
     */
    lateinit var userDetailsLiveData: LiveData<Resource<ApiResponse<UserDetails>>>

    fun loadUserDetails() {
        userDetailsLiveData = authRepository.getUserDetails()
    }

}
