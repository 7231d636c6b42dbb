/*
 * Each constant pairs a string resource for the media label with a drawable for its icon, so a
 * view can show a unit's media from one value. The eight codes run from 1 to 8, and Gson reads any
 * other int as null.
 */
package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.R

/**
 * The media of a course content unit, with its label and icon. Each constant is read from the int
 * in @SerializedName.
 */
enum class ContentMediaType(val titleResId: Int, val iconResId: Int) {
    @SerializedName("1")
    TEXT(R.string._lms_label_content_media_type_text, R.drawable._lms_ic_content_media_type_text),
    @SerializedName("2")
    VIDEO(R.string._lms_label_content_media_type_video, R.drawable._lms_ic_content_media_type_video),
    @SerializedName("3")
    AUDIO(R.string._lms_label_content_media_type_audio, R.drawable._lms_ic_content_media_type_audio),
    @SerializedName("4")
    DOCUMENT(R.string._lms_label_content_media_type_document, R.drawable._lms_ic_content_media_type_document),
    @SerializedName("5")
    IMAGE(R.string._lms_label_content_media_type_image, R.drawable._lms_ic_content_media_type_image),
    @SerializedName("6")
    SCORM(R.string._lms_label_content_media_type_scorm, R.drawable._lms_ic_content_media_type_scorm),
    @SerializedName("7")
    EXAM(R.string._lms_label_content_media_type_exam, R.drawable._lms_ic_content_media_type_exam),
    @SerializedName("8")
    EMBED(R.string._lms_label_content_media_type_embed, R.drawable._lms_ic_content_media_type_embed)
}
