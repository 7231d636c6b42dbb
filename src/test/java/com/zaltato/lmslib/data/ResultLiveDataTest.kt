/*
 * Points a LookupsApi at a local port where nothing listens. It checks that the repository's
 * LiveData first emits LOADING with no data and no message, then an ERROR whose message starts
 * "Failed to connect".
 */
package com.zaltato.lmslib.data

import android.os.Looper
import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.api.services.LookupsApi
import com.zaltato.lmslib.data.repositories.LookupsRepository
import com.zaltato.lmslib.data.sources.LookupsRemoteDataSource
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What a repository's LiveData emits when the app's Retrofit client cannot reach the server. */
@RunWith(RobolectricTestRunner::class)
class ResultLiveDataTest {
    @Test
    fun loadingThenTheFailedConnectionsMessage() {
        StandIn.open()
        // Binds port 0 to get a free port and closes the socket at once, so connections to that
        // port are refused.
        val closed = ServerSocket(0).use { it.localPort }
        val api = RetrofitBuilder.createRetrofit("https://127.0.0.1:$closed/api").create(LookupsApi::class.java)
        val states = mutableListOf<Resource<*>>()
        LookupsRepository(LookupsRemoteDataSource(api)).getRequestInitializationData().observeForever { states.add(it) }
        val until = System.currentTimeMillis() + 20_000
        // Idles the main looper until two states have arrived or 20 seconds have passed; if fewer
        // arrive, the asserts below fail.
        while (states.size < 2 && System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Resource(Resource.Status.LOADING, null, null), states.first())
        assertEquals(Resource.Status.ERROR, states.last().status)
        // The message doubles as the assertion text, so a failure shows what was emitted.
        assertTrue(states.last().message, states.last().message!!.startsWith("Failed to connect"))
    }
}
