/*
 * Runs the attachment sheet end to end on a signed-in activity. submit() picks the file type
 * through the nested lookup selector, answers the document-open request with a file written to the
 * cache, and taps submit. The sheet reports an accepted file through onChooseFile into chosen. A
 * refused file leaves chosen null and shows an alert instead, so submit waits for either outcome.
 * The test then reads the uploaded bytes back by their server id.
 */
package com.zaltato.lmslib.ui.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.FileDetails
import com.zaltato.lmslib.data.models.LookupEntity
import com.zaltato.lmslib.utils.SharedPreferencesUtil
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The attachment sheet: a type and a document are chosen, the bytes go to the stand-in's SaveAttachment. */
@RunWith(RobolectricTestRunner::class)
class FilePickerTest {
    /**
     * Signed in through StandIn.signIn, so that the upload and the later read carry the session's
     * token.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also { StandIn.signIn(it) }
    /**
     * Set only by the sheet's onChooseFile; the test clears it before the second submission so
     * that a null afterwards means nothing was accepted.
     */
    private var chosen: FileDetails? = null

    /** Shows the sheet, picks the type and the document as a user does, and submits. */
    private fun submit(fileName: String, content: ByteArray): FilePickerDialogFragment {
        // Exactly one type, id 3, is offered, so row 0 of the selector is that type.
        val picker = FilePickerDialogFragment.newInstance(listOf(LookupEntity(3, "Certificate")))
        picker.onChooseFile = { chosen = it }
        picker.show(activity.supportFragmentManager, picker.tagOf())
        shadowOf(Looper.getMainLooper()).idle()

        picker.requireView().findViewById<TextView>(R.id.fileTypeValueLabel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the type label opens a LookupSelectorDialogFragment on the activity's fragment
        // manager, found here by its tag.
        val types = activity.supportFragmentManager.findFragmentByTag(LookupSelectorDialogFragment.tagOf())!!
            .requireView().findViewById<RecyclerView>(R.id.lookupsRecyclerView)
        // The height is AT_MOST so that the list measures to its content while its rows still get
        // bound for findViewHolderForAdapterPosition.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        types.layout(0, 0, 1080, 1920)
        types.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Certificate", picker.requireView().findViewById<TextView>(R.id.fileTypeValueLabel).text.toString())

        picker.requireView().findViewById<View>(R.id.chooseFileButton).performClick()
        // The document is written to the cache directory before the result is delivered, so the
        // sheet can read it through the file: URI.
        val document = File(activity.cacheDir, fileName).apply { writeBytes(content) }
        // The choose button must have started ACTION_OPEN_DOCUMENT for a result; receiveResult
        // answers that same request.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.action)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(document)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(fileName, picker.requireView().findViewById<TextView>(R.id.fileValueLabel).text.toString())

        picker.requireView().findViewById<View>(R.id.submitButton).performClick()
        // Waits until either the callback has fired or a MaterialDialog alert is the latest
        // dialog.
        StandIn.await { chosen != null || ShadowDialog.getLatestDialog() is MaterialDialog }
        return picker
    }

    @Test
    fun theUploadedFileComesBackWithItsServerIdAndARefusedExtensionShowsTheAlert() {
        val bytes = "%PDF-1.4 report".toByteArray()
        val picker = submit("report.pdf", bytes)
        assertEquals(3, chosen!!.type.id)
        assertTrue(!picker.isAdded)
        // The file is read back with a plain client and the stored bearer token, under the /api
        // path of the server's base URL, and must match the uploaded bytes exactly.
        val stored = OkHttpClient().newCall(Request.Builder()
            .url("${StandIn.server.apiBaseUrl()}/api/Attachments/GetAttachment?attachmentId=${chosen!!.fileServerId}")
            .header("Authorization", "Bearer " + SharedPreferencesUtil.getToken()).build()).execute()
        assertArrayEquals(bytes, stored.body!!.bytes())

        chosen = null
        // An .exe file is refused: the callback never fires, and an alert with
        // _lms_error_file_type is showing.
        submit("tool.exe", byteArrayOf(1, 2, 3))
        assertNull(chosen)
        val alert = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(alert.isShowing && alert.view.hasText(activity.getString(R.string._lms_error_file_type)))
    }

    /**
     * Recursively checks whether this view, or any view beneath it, is a TextView with exactly
     * this text.
     */
    private fun View.hasText(text: String): Boolean = this is TextView && this.text.toString() == text ||
        this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).hasText(text) }
}
