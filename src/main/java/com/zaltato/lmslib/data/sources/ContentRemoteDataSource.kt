/*
 * Sends attachment downloads and uploads to ContentApi. Each call goes through the inherited
 * safeApiCall, so callers get that helper's wrapped result rather than the raw service reply.
 */
package com.zaltato.lmslib.data.sources

import com.zaltato.lmslib.api.services.ContentApi
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.responses.SaveAttachmentResponse
import okhttp3.MultipartBody
import retrofit2.http.Part

class ContentRemoteDataSource(private val service: ContentApi) :
    BaseRemoteDataSource() {

    suspend fun getAttachment(url: String) = safeApiCall {
        service.getAttachment(url)
    }

    /**
     * Forwards the target url and the three multipart parts to the service unchanged and in the
     * same order. The caller must build each part before calling.
     */
    suspend fun saveAttachment(
        url: String,
        @Part typeId: MultipartBody.Part,
        @Part attachmentReferenceType: MultipartBody.Part,
        @Part file: MultipartBody.Part
    ): Resource<ApiResponse<SaveAttachmentResponse>> = safeApiCall {
        service.saveAttachment(
            url,
            typeId,
            attachmentReferenceType,
            file
        )
    }
}
