/*
 * Builds the Retrofit service proxies for the LMS backend, each over its own OkHttpClient. Each
 * client's interceptor adds language, content type, accept and gateway API key headers, plus a
 * bearer Authorization header when a token is stored. The service properties are initialized when
 * the object is first accessed, so LMSLib.lmsConfigurations must already be set by then. Base URLs
 * are read once at that point, while language, API key and token are read again on every request.
 * Gson parses responses using a fixed date pattern.
 */
package com.zaltato.lmslib.api

import com.google.gson.GsonBuilder
import com.zaltato.lmslib.LMSLib
import com.zaltato.lmslib.api.services.AttendanceApi
import com.zaltato.lmslib.api.services.AuthApi
import com.zaltato.lmslib.api.services.CalendarApi
import com.zaltato.lmslib.api.services.CatalogApi
import com.zaltato.lmslib.api.services.ContentApi
import com.zaltato.lmslib.api.services.DashboardApi
import com.zaltato.lmslib.api.services.EmployeesApi
import com.zaltato.lmslib.api.services.LandingApi
import com.zaltato.lmslib.api.services.LearnersApi
import com.zaltato.lmslib.api.services.LearningActivitiesApi
import com.zaltato.lmslib.api.services.LookupsApi
import com.zaltato.lmslib.api.services.RequestsApi
import com.zaltato.lmslib.utils.SharedPreferencesUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

internal object RetrofitBuilder {

    fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder().apply {
            // The interceptor runs for each request, so a token saved or cleared after startup is
            // picked up without rebuilding any client.
            addInterceptor { chain ->
                val newRequest = chain.request()
                    .newBuilder()
                    .addHeader("Language", LMSLib.lmsConfigurations.language)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Accept", "*/*")
                    .addHeader("x-Gateway-APIKey", LMSLib.lmsConfigurations.apiKey)
                // Unlike LMSLib's clients, no Authorization header is sent at all when no token is
                // stored.
                SharedPreferencesUtil.getToken()?.let {
                    newRequest.addHeader("Authorization", "Bearer $it")
                }
                chain.proceed(newRequest.build())
            }
            // Both connect and read time out after 60 seconds instead of OkHttp's defaults.
            connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()
        }

        return builder.build()
    }

    fun createRetrofit(baseUrl: String = LMSLib.lmsConfigurations.apiBaseURL): Retrofit {
        // Dates are parsed and written as year-month-day, a literal T, the time to the second,
        // then an RFC 822 zone offset such as +0300; strings in other shapes fail to parse.
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()
        val retrofit = Retrofit.Builder()
            .baseUrl("$baseUrl/")
            .client(createHttpClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit
    }

    /**
     * Each property calls createRetrofit anew, so every service gets its own Retrofit instance and
     * HTTP client.
     */
    val authApi = createRetrofit().create(AuthApi::class.java)
    val catalogApi = createRetrofit().create(CatalogApi::class.java)
    val calendarApi = createRetrofit().create(CalendarApi::class.java)
    val dashboardApi = createRetrofit().create(DashboardApi::class.java)
    val landingApi = createRetrofit().create(LandingApi::class.java)
    val contentApi = createRetrofit().create(ContentApi::class.java)
    val lookupsApi = createRetrofit().create(LookupsApi::class.java)
    val attendanceApi = createRetrofit().create(AttendanceApi::class.java)
    val learningActivitiesApi = createRetrofit().create(LearningActivitiesApi::class.java)
    val requestsApi = createRetrofit().create(RequestsApi::class.java)
    val employeesApi = createRetrofit().create(EmployeesApi::class.java)
    val learnersApi = createRetrofit().create(LearnersApi::class.java)
    /**
     * The ContentApi of the utilities service, the one base URL the others leave unused.
     */
    val learnerBinderApi = createRetrofit(LMSLib.lmsConfigurations.utilitiesBaseURL).create(ContentApi::class.java)

}
