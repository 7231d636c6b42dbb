package com.zaltato.lmslib.data

import android.os.Looper
import com.zaltato.lmslib.api.services.LookupsApi
import com.zaltato.lmslib.data.models.EnrollmentReasonCategory
import com.zaltato.lmslib.data.repositories.LookupsRepository
import com.zaltato.lmslib.data.sources.LookupsRemoteDataSource
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import java.io.IOException

/** What a repository's LiveData emits for a Retrofit call that succeeds, fails over HTTP or throws. */
@RunWith(RobolectricTestRunner::class)
class ResultLiveDataTest {

    private fun emitted(answer: () -> Response<List<EnrollmentReasonCategory>>): List<Resource<*>> {
        val api = object : LookupsApi {
            override suspend fun getEnrollmentReasonCategories() = answer()
        }
        val states = mutableListOf<Resource<*>>()
        LookupsRepository(LookupsRemoteDataSource(api)).getRequestInitializationData().observeForever { states.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        return states
    }

    @Test
    fun loadingThenTheCallsOutcome() {
        assertEquals(
            listOf(Resource(Resource.Status.LOADING, null, null), Resource(Resource.Status.SUCCESS, emptyList<Any>(), null)),
            emitted { Response.success(emptyList()) })
        assertEquals(
            Resource(Resource.Status.ERROR, null, "HTTP 401 Response.error()"),
            emitted { Response.error(401, "".toResponseBody()) }.last())
        assertEquals(
            Resource(Resource.Status.ERROR, null, "Connection refused"),
            emitted { throw IOException("Connection refused") }.last())
    }
}
