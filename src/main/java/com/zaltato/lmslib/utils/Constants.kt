/*
 * Shared string constants for HTTP header names and values, plus the date pattern used for server
 * timestamps.
 */
package com.zaltato.lmslib.utils

object Constants {
    // HTTP 头
    const val HTTP_HEADER_AUTH = "Authorization"
    const val HTTP_HEADER_ACCEPT = "Accept"
    /**
     * Accepts any response media type.
     */
    const val HTTP_HEADER_VALUE_ACCEPT = "*/*"
    const val HTTP_HEADER_LANGUAGE = "Language"
    const val HTTP_HEADER_CONTENT_TYPE = "Content-Type"
    const val HTTP_HEADER_VALUE_CONTENT_TYPE = "application/json"
    /**
     * Header name only; the API key value is not held here.
     */
    const val HTTP_API_KEY = "x-Gateway-APIKey"

    // 常量
    const val FORMAT_SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ssZ"
}
