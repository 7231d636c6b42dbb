/*
 * Holds the library-wide Context, configuration and UI callbacks, and builds two OkHttp clients
 * that attach the stored bearer token to every request. initialize must run before context is
 * read, and lmsConfigurations must be assigned before anything reads it, because both are lateinit
 * and throw on early access. The image client also rewrites each response body, turning a Base64
 * JPEG data URI into raw image bytes.
 */
package com.zaltato.lmslib

import android.annotation.SuppressLint
import android.content.Context
import android.util.Base64
import com.zaltato.lmslib.data.models.LMSConfigurations
import com.zaltato.lmslib.utils.SharedPreferencesUtil
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException

/**
 * Lint flags a Context kept in a singleton as a possible leak; this suppresses that warning.
 */
@SuppressLint("StaticFieldLeak")
internal object LMSLib {

    lateinit var context: Context
    internal lateinit var lmsConfigurations: LMSConfigurations
    internal var titleHandler: ((title: String) -> Unit)? = null
    internal var cancelLoginHandler: (() -> Unit)? = null

    fun initialize(context: Context) {
        this.context = context
    }

    /**
     * With no stored token the header is still sent, as "Bearer " followed by an empty value.
     */
    private fun addAuthHeader(chain: Interceptor.Chain): Response {
        val newRequest = chain.request()
            .newBuilder()
            .addHeader("Authorization", "Bearer ${SharedPreferencesUtil.getToken() ?: ""}")
            .build()
        return chain.proceed(newRequest)
    }

    // Strips the data URI prefix and replaces the body with the decoded Base64 image bytes
    private fun decodeImageResponse(chain: Interceptor.Chain): Response {
        val newRequest = chain.request()
            .newBuilder()
            .addHeader("Authorization", "Bearer ${SharedPreferencesUtil.getToken() ?: ""}")
            .build()
        var response = chain.proceed(newRequest)
        // bytes() consumes the original body, so it is replaced below; the content type is
        // captured before that read.
        val contentType = response.body!!.contentType()
        val bodyBytes = response.body!!.bytes()
        try {
            // Only the exact JPEG data URI prefix is removed before decoding; for example, a body
            // of that prefix followed by four Base64 characters decodes to three bytes.
            val imageRaw = Base64.decode(
                String(bodyBytes).replace("data:image/jpeg;base64,", ""), Base64.DEFAULT
            )
            val responseBody = ResponseBody.create(contentType, imageRaw)
            response = response.newBuilder().body(responseBody).build()
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            response = response.newBuilder().body(ResponseBody.create(contentType, bodyBytes)).build()
        }
        return response
    }

    /**
     * Adds only the Authorization header, without the language or API key headers and without the
     * 60-second timeouts of RetrofitBuilder's client.
     */
    fun createAuthClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor { chain -> addAuthHeader(chain) }
            .build()
    }

    fun createImageClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor { chain -> decodeImageResponse(chain) }
            .build()
    }

}
