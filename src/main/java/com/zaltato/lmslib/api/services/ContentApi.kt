/*
 * Fetches and uploads attachments at a URL chosen for each call through @Url. A full URL replaces
 * the client's base URL, while a relative one resolves against it, and that base differs between
 * RetrofitBuilder's contentApi and learnerBinderApi.
 */
package com.zaltato.lmslib.api.services

import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.responses.SaveAttachmentResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface ContentApi {

    /**
     * Returns the raw body unparsed, so the caller must read or close it.
     */
    @GET
    suspend fun getAttachment(@Url url: String): Response<ResponseBody>

    @Multipart
    @POST
    suspend fun saveAttachment(
        @Url url: String,
        @Part typeId: MultipartBody.Part,
        @Part attachmentReferenceType: MultipartBody.Part,
        @Part file: MultipartBody.Part
    ): Response<ApiResponse<SaveAttachmentResponse>>
}
