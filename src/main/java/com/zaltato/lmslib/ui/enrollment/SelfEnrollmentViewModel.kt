/*
 * Holds the self-enrollment form state and uses the lookups and catalog repositories, each built
 * on a Retrofit API from RetrofitBuilder. The two result LiveData fields are lateinit and exist
 * only after loadReasonCategories or submitSelfEnrollmentRequest assigns them.
 */
package com.zaltato.lmslib.ui.enrollment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiStringResponse
import com.zaltato.lmslib.data.models.EnrollmentReasonCategory
import com.zaltato.lmslib.data.models.requests.SelfEnrollmentRequest
import com.zaltato.lmslib.data.repositories.CatalogRepository
import com.zaltato.lmslib.data.repositories.LookupsRepository
import com.zaltato.lmslib.data.sources.CatalogRemoteDataSource
import com.zaltato.lmslib.data.sources.LookupsRemoteDataSource

class SelfEnrollmentViewModel : ViewModel() {
    private val lookupsRepository = LookupsRepository(
            LookupsRemoteDataSource(
                    RetrofitBuilder.lookupsApi
            )
    )
    private val catalogRepository = CatalogRepository(
            CatalogRemoteDataSource(
                    RetrofitBuilder.catalogApi
            )
    )

    lateinit var reasonCategoriesLiveData: LiveData<Resource<List<EnrollmentReasonCategory>>>
    lateinit var addSelfEnrollmentRequestLiveData: LiveData<Resource<ApiStringResponse>>

    var selectedReasonCategoryLiveData: MutableLiveData<EnrollmentReasonCategory> = MutableLiveData()
    /**
     * Reason and remarks start as empty strings, so an untouched reason fails the fragment's
     * isNullOrEmpty check.
     */
    var reasonLiveData: MutableLiveData<String> = MutableLiveData("")
    var remarksLiveData: MutableLiveData<String> = MutableLiveData("")

    /**
     * Builds the request from the current form values, using 0 for a missing category key and
     * empty strings for missing text. For example, key 3, reason "busy", no remarks and activity
     * 42 give SelfEnrollmentRequest(3, "busy", "", 42, 1).
     */
    fun submitSelfEnrollmentRequest(learningActivityId: Int) {
        val request = SelfEnrollmentRequest(
                selectedReasonCategoryLiveData.value?.key ?: 0,
                reasonLiveData.value ?: "",
                remarksLiveData.value ?: "",
                learningActivityId,
                1
        )

        addSelfEnrollmentRequestLiveData = catalogRepository.addSelfEnrollmentRequest(request)
    }

    fun loadReasonCategories() {
        reasonCategoriesLiveData = lookupsRepository.getRequestInitializationData()

    }
}
