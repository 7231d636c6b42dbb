/*
 * Plain, non-parcelable holder for session, language, key and base URLs; only payload is mutable
 * and it defaults to null.
 */
package com.zaltato.lmslib.data.models

class LMSConfigurations(
    val sessionId: String,
    val language: String,
    val authenticationURL: String,
    val apiBaseURL: String,
    val scormBaseURL: String,
    val utilitiesBaseURL: String,
    val apiKey: String,
    val widevineBaseURL: String,
    var payload : String? = null
)
