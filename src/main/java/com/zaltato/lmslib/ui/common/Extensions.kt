package com.zaltato.lmslib.ui.common

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.core.content.contentValuesOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.snackbar.Snackbar
import com.zaltato.lmslib.R
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

private const val DEFAULT_DATE_PATTERN = "dd/MM/yyyy"

// region Dialogs and messages

/**
 * A message with one button that closes it. A null title shows no title row.
 */
fun Fragment.showAlertDialog(title: String? = null, message: String, positiveButtonText: String): MaterialDialog =
    MaterialDialog(requireContext()).show {
        title?.let { title(text = it) }
        message(text = message)
        positiveButton(text = positiveButtonText)
    }

/**
 * A question with two buttons; each callback gets the dialog, which closes after it runs.
 */
fun Fragment.showConfirmDialog(
    title: String? = null,
    message: String,
    positiveButtonText: String,
    positiveButtonCallback: (MaterialDialog) -> Unit,
    negativeButtonText: String,
    negativeButtonCallback: (MaterialDialog) -> Unit
): MaterialDialog =
    MaterialDialog(requireContext()).show {
        title?.let { title(text = it) }
        message(text = message)
        positiveButton(text = positiveButtonText, click = positiveButtonCallback)
        negativeButton(text = negativeButtonText, click = negativeButtonCallback)
    }

fun showSnackbar(view: View, @StringRes messageResId: Int) {
    Snackbar.make(view, messageResId, Snackbar.LENGTH_LONG).show()
}

/**
 * A blocking spinner; the caller keeps it and dismisses it.
 */
fun Fragment.showLoadingDialog(): Dialog =
    Dialog(requireContext()).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout._lms_view_progress_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        show()
    }

// endregion

// region Fragments and navigation

/**
 * Called on a fragment's companion object: the fragment class name, used as the fragment tag.
 */
fun Any.tagOf(): String = (javaClass.enclosingClass ?: javaClass).simpleName

/**
 * Hands a value to the previous back-stack entry, which reads it with getResult when it is shown
 * again.
 */
fun <T> Fragment.putResult(value: T, key: String) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}

fun <T> Fragment.getResult(key: String): T? =
    findNavController().currentBackStackEntry?.savedStateHandle?.get<T>(key)

fun Fragment.removeResult(key: String) {
    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
}

/**
 * The page a FragmentStateAdapter shows: it tags each page fragment "f" + its item id, which is
 * the position unless the adapter overrides getItemId.
 */
fun ViewPager2.findCurrentFragment(fragmentManager: FragmentManager): Fragment? =
    fragmentManager.findFragmentByTag("f$currentItem")

// endregion

// region Formatting

@JvmOverloads
fun Date?.formatDate(pattern: String = DEFAULT_DATE_PATTERN, locale: Locale = Locale.getDefault()): String =
    this?.let { SimpleDateFormat(pattern, locale).format(it) } ?: ""

@JvmOverloads
fun LocalDate?.formatDate(pattern: String = DEFAULT_DATE_PATTERN, locale: Locale = Locale.getDefault()): String =
    this?.format(DateTimeFormatter.ofPattern(pattern, locale)) ?: ""

fun Date.toLocalDate(): LocalDate = toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

/**
 * Up to two decimals, none for whole numbers: 2.5 gives "2.5", 3.0 gives "3".
 */
fun formatNumber(value: Double): String = DecimalFormat("0.##").format(value)

// endregion

// region Files

/**
 * The MIME type from a file name's extension; unknown ones are sent as binary.
 */
fun String?.getMimeType(): String =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(this?.substringAfterLast('.', "")?.lowercase())
        ?: "application/octet-stream"

fun getFileName(uri: Uri, activity: Activity): String =
    activity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst()) it.getString(0) else null
    } ?: uri.lastPathSegment.orEmpty()

/**
 * Saves downloaded bytes under Downloads and offers to open them (from Android 10 through the media
 * store; earlier into the app's own Downloads folder, which needs no permission).
 */
fun Fragment.saveFile(bytes: ByteArray?, fileName: String?, mimeType: String?) {
    val context = requireContext()
    val name = fileName.orEmpty().ifEmpty { "download" }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val uri = context.contentResolver.insert(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            contentValuesOf(MediaStore.MediaColumns.DISPLAY_NAME to name, MediaStore.MediaColumns.MIME_TYPE to mimeType)
        ) ?: return
        context.contentResolver.openOutputStream(uri)?.use { it.write(bytes ?: ByteArray(0)) }
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(view, name))
    } else {
        File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir, name)
            .writeBytes(bytes ?: ByteArray(0))
    }
}

// endregion

/**
 * Adds a hidden full-window PlayerView over the activity and wires the fullscreen icons of both
 * views to move the player between them, then prepares the player (the video screen prepares it
 * here; its audio branch calls prepare itself). Returns the full-window view.
 */
fun SimpleExoPlayer.attachFullscreenPlayerView(playerView: PlayerView, allowSeek: Boolean): PlayerView {
    val player = playerView.player ?: this
    val fullscreenView = PlayerView(playerView.context).apply {
        visibility = View.GONE
        setBackgroundColor(Color.BLACK)
        setShowNextButton(false)
        setShowPreviousButton(false)
        setShowRewindButton(allowSeek)
        setShowFastForwardButton(allowSeek)
        keepScreenOn = true
    }
    (playerView.rootView as ViewGroup).addView(
        fullscreenView,
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    )
    playerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)?.setOnClickListener {
        PlayerView.switchTargetView(player, playerView, fullscreenView)
        fullscreenView.visibility = View.VISIBLE
    }
    fullscreenView.findViewById<ImageView>(R.id.exo_fullscreen_icon)?.apply {
        setImageResource(R.drawable._lms_ic_fullscreen_close)
        setOnClickListener {
            PlayerView.switchTargetView(player, fullscreenView, playerView)
            fullscreenView.visibility = View.GONE
        }
    }
    prepare()
    return fullscreenView
}
