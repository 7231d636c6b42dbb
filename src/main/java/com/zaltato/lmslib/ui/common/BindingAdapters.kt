/*
 * Data binding adapters that load avatars and other images into ImageViews through Picasso. Two
 * lazily built Picasso instances route downloads through LMSLib's image client or auth client, and
 * local drawables go through Picasso.get(). Every avatar path crops to fit and applies
 * RoundedTransformation, falling back to a default avatar drawable.
 */
package com.zaltato.lmslib.ui.common

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.zaltato.lmslib.LMSLib
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.ui.activities.LearningActivityHeaderView
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

/**
 * Built on first use and then reused, so LMSLib.context and the image client must be ready before
 * the first avatar binds.
 */
private val imageClientPicasso: Picasso by lazy {
    Picasso.Builder(LMSLib.context)
        .downloader(OkHttp3Downloader(LMSLib.createImageClient()))
        .build()
}

/**
 * Same as above, but downloads go through the auth client; loadImage uses it.
 */
private val authClientPicasso: Picasso by lazy {
    Picasso.Builder(LMSLib.context)
        .downloader(OkHttp3Downloader(LMSLib.createAuthClient()))
        .build()
}

/**
 * With requireAll = false, either attribute may be missing and arrives as null; the avatarSize
 * value is used as a drawable resource id for the placeholder.
 */
@BindingAdapter("avatarPath", "avatarSize", requireAll = false)
fun loadAvatarImage(
    view: ImageView,
    avatarImageDocumentName: String?,
    placeholderImage: Int?
) {
    if (!avatarImageDocumentName.isNullOrEmpty()) {

        val baseUrl = LMSLib.lmsConfigurations.apiBaseURL
        val imageUrl = "$baseUrl/Blob/GetFileContent?fileName=$avatarImageDocumentName"

        // A null, 0 or negative value picks the default avatar; 42 stays 42.
        val imageSrc =
            if (placeholderImage != null && placeholderImage > 0) placeholderImage
            else R.drawable._lms_ic_avatar_male

        // Set right away because the load below uses noPlaceholder, so the fallback stays visible
        // until the download finishes.
        view.setImageResource(imageSrc)

        // A dedicated Picasso instance, shared across calls, routes the download through LMSLib's
        // image client instead of the shared Picasso.get() one.
        imageClientPicasso.load(imageUrl)
            .noFade()
            .noPlaceholder()
            .fit()
            .centerCrop()
            .transform(RoundedTransformation())
            .into(view)

    } else {

        val imgId =
            if (placeholderImage != null && placeholderImage > 0) placeholderImage
            else R.drawable._lms_ic_avatar_male

        // Loads the local drawable through Picasso so it gets the same crop and rounding as a
        // downloaded avatar.
        Picasso.get()
            .load(imgId)
            .error(imgId)
            .fit()
            .centerCrop()
            .transform(RoundedTransformation())
            .into(view)

    }
}

@BindingAdapter("avatarUrl", "avatarSize", requireAll = false)
fun loadAvatarImageFromUrl(
    view: ImageView,
    avatarImageDocumentUrl: String?,
    placeholderImage: Int?
) {
    // Unlike loadAvatarImage, this takes a full URL and lets Picasso show the fallback drawable as
    // its placeholder.
    if (!avatarImageDocumentUrl.isNullOrEmpty()) {
        imageClientPicasso.load(avatarImageDocumentUrl)
            .placeholder(
                if (placeholderImage != null && placeholderImage > 0) placeholderImage
                else R.drawable._lms_ic_avatar_male
            )
            .fit()
            .centerCrop()
            .transform(RoundedTransformation())
            .into(view)
    } else {
        val placeholderResId =
            if (placeholderImage != null && placeholderImage > 0) placeholderImage
            else R.drawable._lms_ic_avatar_male

        Picasso.get()
            .load(placeholderResId)
            .error(placeholderResId)
            .fit()
            .centerCrop()
            .transform(RoundedTransformation())
            .into(view)
    }
}

@BindingAdapter("imageUrl")
fun loadImage(view: ImageView, imageUrl: String?) {
    // A null or empty URL does nothing, so the view keeps whatever image it already has.
    if (!imageUrl.isNullOrEmpty()) {
        authClientPicasso.load(imageUrl)
            .fit()
            .centerInside()
            .into(view)
    }
}

@BindingAdapter("learningActivity", "hideCourseButton", requireAll = false)
fun bindLearningActivityHeader(
    view: LearningActivityHeaderView,
    learningActivity: LearningActivity?,
    hideCourseButton: Boolean?
) {
    // Both values may be null, because requireAll = false; update decides how to treat them.
    view.update(learningActivity, hideCourseButton)
}
