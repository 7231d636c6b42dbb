package com.zaltato.lmslib.ui.common

import android.app.Activity
import android.os.Looper
import android.util.Base64
import android.widget.FrameLayout
import android.widget.ImageView
import com.sun.net.httpserver.HttpServer
import com.zaltato.lmslib.LMSLib
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.LMSConfigurations
import com.zaltato.lmslib.utils.SharedPreferencesUtil
import java.net.InetSocketAddress
import java.time.Duration
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pictures come through the LMS clients with the bearer token; avatars arrive as base64 data URIs. */
@RunWith(RobolectricTestRunner::class)
class BindingAdaptersTest {
    // A 1x1 PNG.
    private val png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", Base64.DEFAULT)
    private val authorizations = mutableListOf<String?>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/") { exchange ->
            authorizations += exchange.requestHeaders.getFirst("Authorization")
            val body = when ("${exchange.requestURI}") {
                "/api/Blob/GetFileContent?fileName=photo.png" -> ("data:image/jpeg;base64," + Base64.encodeToString(png, Base64.NO_WRAP)).toByteArray()
                "/api/images/photo.png" -> png
                else -> null
            }
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/api"
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
        LMSLib.initialize(applicationContext)
        LMSLib.lmsConfigurations = LMSConfigurations("s", "en", url, url, url, url, "key", url)
        SharedPreferencesUtil.setAccessToken("token-1")
    }

    @After
    fun stop() = server.stop(0)

    /** Binds the view as the layouts do and waits until Picasso has placed a picture or given up. */
    private fun bind(adapter: (ImageView) -> Unit): ImageView {
        val view = ImageView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view, 48, 48) })
        val requests = authorizations.size
        val before = view.drawable
        adapter(view)
        val placeholder = view.drawable
        var settled = 0
        while (settled < 10 && view.drawable.let { it === placeholder || it === before }) {
            // Picasso hands results over in batches on a delay of the (paused) Android clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            if (authorizations.size > requests) settled++
            Thread.sleep(50)
        }
        return view
    }

    @Test
    fun picturesLoadWithTheTokenAndAMissingAvatarStaysThePlaceholder() {
        val avatar = bind { loadAvatarImage(it, "photo.png", null) }
        assertNotEquals(R.drawable._lms_ic_avatar_male, shadowOf(avatar.drawable).createdFromResId)
        // The image client hands Picasso the decoded bytes of the data URI.
        val decoded = LMSLib.createImageClient().newCall(Request.Builder().url("$url/Blob/GetFileContent?fileName=photo.png").build()).execute()
        assertArrayEquals(png, decoded.body!!.bytes())

        assertEquals(R.drawable._lms_ic_avatar_male, shadowOf(bind { loadAvatarImage(it, "missing.png", null) }.drawable).createdFromResId)

        assertNotEquals(null, bind { loadImage(it, "$url/images/photo.png") }.drawable)
        assertEquals(List(4) { "Bearer token-1" }, authorizations)
    }
}
