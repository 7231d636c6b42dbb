/*
 * Stores and reads the access token and the user details in a private SharedPreferences file
 * reached through LMSLib.context; the details are kept as Gson JSON.
 */
package com.zaltato.lmslib.utils

import android.content.Context
import com.google.gson.Gson
import com.zaltato.lmslib.LMSLib
import com.zaltato.lmslib.data.models.UserDetails

/**
 * The signed-in user's access token and details, kept in the library's SharedPreferences.
 */
object SharedPreferencesUtil {
    private const val PREFERENCES_NAME = "lms_preferences"
    private const val KEY_ACCESS_TOKEN = "access_token"
    private const val KEY_USER_DETAILS = "user_details"

    /**
     * Looked up on each access, so LMSLib.context must be set before any call.
     */
    private val preferences
        get() = LMSLib.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getToken(): String? = preferences.getString(KEY_ACCESS_TOKEN, null)

    fun setAccessToken(token: String?) {
        // apply writes in the background; a null token removes the key, as putString with null
        // does.
        preferences.edit().putString(KEY_ACCESS_TOKEN, token).apply()
    }

    /**
     * Returns null when no details are stored.
     */
    fun getUserDetails(): UserDetails? =
        preferences.getString(KEY_USER_DETAILS, null)?.let { Gson().fromJson(it, UserDetails::class.java) }

    fun setUserDetails(userDetails: UserDetails?) {
        preferences.edit().putString(KEY_USER_DETAILS, userDetails?.let { Gson().toJson(it) }).apply()
    }
}
