package com.zaltato.lmslib.data

/**
 * The state of one call as the screens observe it: LOADING while it runs, then SUCCESS with the
 * response body as data, or ERROR with a message to show. A data class, so distinctUntilChanged
 * drops a repeated equal state.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }
}
