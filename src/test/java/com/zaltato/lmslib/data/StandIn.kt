package com.zaltato.lmslib.data

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.gson.JsonParser
import com.zaltato.lmslib.LMSLib
import com.zaltato.lmslib.data.models.LMSConfigurations
import com.zaltato.lmslib.ui.MainFragment
import com.zaltato.lmslib.utils.SharedPreferencesUtil
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.lmsserver.LmsServer

/**
 * The stand-in LMS server, one for the whole test JVM: RetrofitBuilder keeps the base URL and the
 * trust it finds when first touched, so the server starts (and the JVM trusts it) before that.
 */
object StandIn {
    val server: LmsServer = LmsServer.startInProcess()
    val apiBaseUrl = server.apiBaseUrl() + "/api"

    /** A token from the sign-in's code exchange (/authorize, then /token with the client's credentials). */
    val token: String by lazy {
        val http = OkHttpClient.Builder().followRedirects(false).followSslRedirects(false).build()
        val authorize = "${server.authenticationUrl()}/authorize?response_type=code&client_id=LMS-Mobile-APP&redirect_uri=sdglms%3A%2F%2Fcallbackurl"
        val code = http.newCall(Request.Builder().url(authorize).build()).execute()
            .use { it.header("Location")!!.substringAfter("code=") }
        val form = FormBody.Builder().add("grant_type", "authorization_code").add("code", code)
            .add("redirect_uri", "sdglms://callbackurl").build()
        http.newCall(Request.Builder().url("${server.authenticationUrl()}/token")
            .header("Authorization", Credentials.basic("LMS-Mobile-APP", "secret")).post(form).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["access_token"].asString }
    }

    /** The library as the host's LMSFragment and the sign-in leave it: configured, token stored. */
    fun open(token: String? = this.token) {
        LMSLib.initialize(RuntimeEnvironment.getApplication())
        MainFragment.newInstance(LMSConfigurations("session-1", "en", server.authenticationUrl(), apiBaseUrl,
            server.url(), apiBaseUrl, "key-1", server.widevineBaseUrl()))
        SharedPreferencesUtil.setAccessToken(token)
    }
}

/** Observes as a screen does until the call's outcome replaces LOADING. */
fun <T> LiveData<Resource<T>>.await(): Resource<T> {
    var last: Resource<T>? = null
    val observer = Observer<Resource<T>> { last = it }
    observeForever(observer)
    val until = System.currentTimeMillis() + 30_000
    while (last == null || last!!.status == Resource.Status.LOADING) {
        check(System.currentTimeMillis() < until) { "no answer" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(2)
    }
    removeObserver(observer)
    return last!!
}

/** The data of a SUCCESS outcome. */
fun <T> LiveData<Resource<T>>.data(): T = await().let {
    assertEquals(it.message, Resource.Status.SUCCESS, it.status)
    it.data!!
}

/** The message of an ERROR outcome. */
fun <T> LiveData<Resource<T>>.error(): String = await().let {
    assertEquals(Resource.Status.ERROR, it.status)
    it.message!!
}
