/*
 * Turns an attachment upload into three multipart form parts and starts the request through
 * ContentRepository, exposing the result as LiveData. The fragment must call uploadAttachment
 * before reading saveAttachmentLiveData.
 */
package com.zaltato.lmslib.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zaltato.lmslib.LMSLib
import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.responses.SaveAttachmentResponse
import com.zaltato.lmslib.data.repositories.ContentRepository
import com.zaltato.lmslib.data.sources.ContentRemoteDataSource
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class FilePickerViewModel : ViewModel() {

    /**
     * Built directly from the shared Retrofit content API, with one repository per ViewModel.
     */
    private val contentRepository = ContentRepository(ContentRemoteDataSource(RetrofitBuilder.contentApi))

    /**
     * Replaced on every uploadAttachment call, so observers of an earlier instance do not see
     * later uploads.
     */
    lateinit var saveAttachmentLiveData: LiveData<Resource<ApiResponse<SaveAttachmentResponse>>>

    fun uploadAttachment(typeId: Int, attachmentReferenceType: Int, filename: String, file: ByteArray) {
        // The endpoint is the configured base URL plus a fixed path.
        val url = LMSLib.lmsConfigurations.apiBaseURL + "/Attachments/SaveAttachment"

        val type = MultipartBody.Part.createFormData("typeId", "$typeId")
        val attachmentType = MultipartBody.Part.createFormData("attachmentReferenceType", "$attachmentReferenceType")
        // The file part carries the filename given by the caller and is sent as raw octet-stream
        // bytes, whatever the document's real type.
        val fileData = MultipartBody.Part.createFormData("file", filename, file.toRequestBody("application/octet-stream".toMediaType()))

        saveAttachmentLiveData = contentRepository.saveAttachment(url, type, attachmentType, fileData)
    }

}
