package com.zaltato.lmslib.ui.common

import android.content.Context
import android.os.Looper
import com.google.gson.JsonParser
import com.zaltato.lmslib.LMSLib
import com.zaltato.lmslib.data.models.LMSConfigurations
import com.zaltato.lmslib.utils.SharedPreferencesUtil
import java.time.Duration
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import stubs.lmsserver.LmsServer

/** One stand-in server for the test JVM (RetrofitBuilder keeps the first base URL), signed in as the seed's user. */
object StandIn {
    val server: LmsServer by lazy { LmsServer.startInProcess() }
    private val token: String by lazy {
        val client = OkHttpClient.Builder().followRedirects(false).build()
        val redirect = "sdglms://callbackurl"
        val code = client.newCall(Request.Builder().url("${server.authenticationUrl()}/authorize?response_type=code&client_id=LMS-Mobile-APP&redirect_uri=$redirect").build())
            .execute().header("Location")!!.substringAfter("code=").substringBefore("&")
        val form = FormBody.Builder().add("grant_type", "authorization_code").add("code", code).add("redirect_uri", redirect).build()
        val reply = client.newCall(Request.Builder().url("${server.authenticationUrl()}/token")
            .header("Authorization", Credentials.basic("LMS-Mobile-APP", "secret")).post(form).build()).execute()
        JsonParser.parseString(reply.body!!.string()).asJsonObject["access_token"].asString
    }

    /** Points the LMS library at the stand-in, as the host does, and stores the session's token. */
    fun signIn(context: Context) {
        val api = server.apiBaseUrl() + "/api"
        LMSLib.initialize(context)
        LMSLib.lmsConfigurations = LMSConfigurations("session", "en", server.authenticationUrl(), api, server.url(), api, "key", server.url())
        SharedPreferencesUtil.setAccessToken(token)
    }

    /** Runs the main looper (and the paused clock) until the condition holds or about 10 s pass. */
    fun await(condition: () -> Boolean) {
        for (n in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(50)
        }
    }
}
