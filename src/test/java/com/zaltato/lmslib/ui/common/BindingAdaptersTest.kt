package com.zaltato.lmslib.ui.common

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.gson.JsonParser
import com.zaltato.lmslib.LMSLib
import com.zaltato.lmslib.R
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Pictures come from the stand-in through the LMS clients with the session's token (it answers
 * nothing without one); avatars from its Blob endpoint as base64 data URIs.
 */
@RunWith(RobolectricTestRunner::class)
class BindingAdaptersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { StandIn.signIn(this) }

    private fun get(client: OkHttpClient, path: String) =
        client.newCall(Request.Builder().url("${LMSLib.lmsConfigurations.apiBaseURL}/$path").build()).execute().body!!.bytes()

    /** Binds the view as the layouts do and waits until Picasso has placed a picture, or about 3 s. */
    private fun bind(adapter: (ImageView) -> Unit): ImageView {
        val view = ImageView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view, 48, 48) })
        adapter(view)
        val placeholder = view.drawable
        for (n in 0 until 12) {
            if (view.drawable !== placeholder) break
            // Picasso hands results over in batches on a delay of the (paused) Android clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(250)
        }
        return view
    }

    @Test
    fun picturesLoadWithTheTokenAndAMissingAvatarStaysThePlaceholder() {
        // A team member's avatar, by the file name the screens bind (documentURL).
        val photo = JsonParser.parseString(String(get(LMSLib.createAuthClient(), "LearnerProfile/GetLearnerProfile?userId=102")))
            .asJsonObject["result"].asJsonObject["documentURL"].asString
        val avatar = bind { loadAvatarImage(it, photo, null) }
        assertNotEquals(R.drawable._lms_ic_avatar_male, shadowOf(avatar.drawable).createdFromResId)
        // The image client hands Picasso the decoded bytes of the Blob endpoint's data URI: the file itself.
        assertArrayEquals(get(LMSLib.createAuthClient(), "Attachments/GetAttachment?attachmentId=$photo"),
            get(LMSLib.createImageClient(), "Blob/GetFileContent?fileName=$photo"))

        assertEquals(R.drawable._lms_ic_avatar_male, shadowOf(bind { loadAvatarImage(it, "missing.jpg", null) }.drawable).createdFromResId)

        // An image unit's picture.
        assertNotEquals(null, bind { loadImage(it, "${LMSLib.lmsConfigurations.apiBaseURL}/Attachments/GetAttachment?attachmentId=ae517403-chart.png") }.drawable)
    }
}
