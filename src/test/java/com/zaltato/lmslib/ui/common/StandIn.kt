package com.zaltato.lmslib.ui.common

import android.content.Context
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import stubs.lmsserver.LmsServer

/** The run's one stand-in server (data/StandIn: RetrofitBuilder keeps the first base URL), signed in as the seed's user. */
object StandIn {
    val server: LmsServer get() = com.zaltato.lmslib.data.StandIn.server

    /** Points the LMS library at the stand-in, as the host does, and stores the session's token. */
    fun signIn(@Suppress("UNUSED_PARAMETER") context: Context) = com.zaltato.lmslib.data.StandIn.open()

    /** Runs the main looper (and the paused clock) until the condition holds or about 10 s pass. */
    fun await(condition: () -> Boolean) {
        for (n in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(50)
        }
    }
}
