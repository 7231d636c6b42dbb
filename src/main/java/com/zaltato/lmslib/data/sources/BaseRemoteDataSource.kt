package com.zaltato.lmslib.data.sources

import com.zaltato.lmslib.data.Resource
import retrofit2.Response

open class BaseRemoteDataSource {

    /**
     * A 2xx response with a body becomes SUCCESS with that body, even when the body itself reports
     * isSuccessful = false. Any other status, a 2xx without a body, or a thrown exception (no
     * connection, unreadable JSON...) becomes ERROR with a message.
     */
    protected suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Resource<T> {
        return try {
            val response = call()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Resource(Resource.Status.SUCCESS, body, null)
            } else {
                Resource(Resource.Status.ERROR, null, "HTTP ${response.code()} ${response.message()}".trim())
            }
        } catch (e: Exception) {
            Resource(Resource.Status.ERROR, null, e.message ?: e.toString())
        }
    }
}
