/*
 * Fetches the signed-in user's details with a GET that takes no parameters, so the user is
 * identified only by the Authorization header the client adds.
 */
package com.zaltato.lmslib.api.services

import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.UserDetails
import retrofit2.Response
import retrofit2.http.GET

interface AuthApi {

    @GET("UserClaims/GetAllRequiredClaimsOnLogin")
    suspend fun getUserDetails(): Response<ApiResponse<UserDetails>>

}
