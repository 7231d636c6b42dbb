/*
 * Exposes attachment fetch and upload as LiveData: each call hands resultLiveData a lambda that
 * calls the remote source, and distinctUntilChanged then drops any emission equal to the previous
 * one.
 */
package com.zaltato.lmslib.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.responses.SaveAttachmentResponse
import com.zaltato.lmslib.data.resultLiveData
import com.zaltato.lmslib.data.sources.ContentRemoteDataSource
import okhttp3.MultipartBody
import retrofit2.http.Part

class ContentRepository(private val remoteSource: ContentRemoteDataSource) {

    fun getAttachment(url: String) =
        Transformations.distinctUntilChanged(resultLiveData { remoteSource.getAttachment(url) })

    /**
     * Forwards url and the three multipart parts to the remote source unchanged and in the same
     * order.
     */
    fun saveAttachment(
        url: String, @Part typeId: MultipartBody.Part, @Part attachmentReferenceType: MultipartBody.Part,  @Part file: MultipartBody.Part
    ): LiveData<Resource<ApiResponse<SaveAttachmentResponse>>> =
        Transformations.distinctUntilChanged(resultLiveData { remoteSource.saveAttachment(url,typeId, attachmentReferenceType, file) })
}
