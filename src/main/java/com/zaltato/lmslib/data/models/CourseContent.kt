/*
 * Models a course's content tree as read from JSON through Gson field names, and makes it
 * Parcelable so it can be passed between Android components. A CourseContent holds an overall
 * progress value and an ordered list of sections, and each section holds its units. Raw values
 * that may be absent land in underscore-prefixed nullable fields. Public getters then swap in a
 * default, so callers read non-null values without their own null checks.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.enums.CompletionType
import com.zaltato.lmslib.data.models.enums.ContentMediaType
import com.zaltato.lmslib.data.models.enums.ProgressCompletionStatus
import kotlinx.parcelize.Parcelize

/**
 * Represents the structural list of Sections and Units for a course.
 */
@Parcelize
data class CourseContent(
    @SerializedName("overallProgress")
    val overallProgress: Int,
    @SerializedName("sections")
    val sections: List<Section>
) : Parcelable {

    /**
     * Section groups units under one heading; isSelected and the unit list come from the payload
     * as they are.
     */
    @Parcelize
    data class Section(
        @SerializedName("isSelected")
        val isSelected: Boolean,
        @SerializedName("key")
        val _key: String?,
        @SerializedName("title")
        val _title: String?,
        @SerializedName("units")
        val units: List<Unit>
    ) : Parcelable {

        /**
         * A missing title becomes a fixed placeholder, so a section always has text to show.
         */
        val title: String get() = _title ?: "Untitled Section"

        /**
         * Unit describes one content item together with the learner's saved position in it: page
         * number, time spent, media offset and completion status.
         */
        @Parcelize
        data class Unit(
            @SerializedName("amsContentPolicyKeyID") val _amsContentPolicyKeyID: String?,
            @SerializedName("attachmentID") val _attachmentID: String?,
            @SerializedName("attachmentURL") val _attachmentURL: String?,
            @SerializedName("completedByID") val _completedByID: CompletionType?,
            @SerializedName("contentText") val _contentText: String?,
            @SerializedName("contentTimeInMinutes") val _contentTimeInMinutes: Int?,
            @SerializedName("examId") val examId: Int,
            @SerializedName("isAllowRetakeExam") val isAllowRetakeExam: Boolean,
            @SerializedName("isAutoPlay") val isAutoPlay: Boolean,
            @SerializedName("isSelected") val isSelected: Boolean,
            @SerializedName("isSkippingAllowed") val isSkippingAllowed: Boolean,
            @SerializedName("key") val key: String,
            @SerializedName("mediaProgressInSeconds") val mediaProgressInSeconds: Int,
            @SerializedName("mediaTypeID") val _mediaTypeID: ContentMediaType?,
            @SerializedName("objectID") val objectID: Int,
            @SerializedName("progressCompletionStatus") val _progressCompletionStatus: ProgressCompletionStatus?,
            @SerializedName("progressPageNumber") val progressPageNumber: Int,
            @SerializedName("progressTimeInSeconds") val progressTimeInSeconds: Int,
            @SerializedName("title") val _title: String?,
            @SerializedName("unitOrder") val unitOrder: Int
        ) : Parcelable {

            // --- Getters for Enums ---
            val completedByID: CompletionType get() = _completedByID ?: CompletionType.MANUAL
            // An absent media type is treated as plain text; for example, a null mediaTypeID reads
            // as ContentMediaType.TEXT.
            val mediaTypeID: ContentMediaType get() = _mediaTypeID ?: ContentMediaType.TEXT
            // An absent status reads as not started, so a unit with no saved progress shows as
            // fresh.
            val progressCompletionStatus: ProgressCompletionStatus get() = _progressCompletionStatus ?: ProgressCompletionStatus.NOT_STARTED

            // --- Getters for Strings (empty when missing) ---
            val title: String get() = _title ?: ""
            // An absent field and an explicit JSON null both read as "", so callers can test for
            // emptiness instead of null.
            val amsContentPolicyKeyID: String get() = _amsContentPolicyKeyID ?: ""
            val attachmentID: String get() = _attachmentID ?: ""
            val attachmentURL: String get() = _attachmentURL ?: ""
            val contentText: String get() = _contentText ?: ""

            // --- Getters for Nullable Primitives (zero when missing) ---
            val contentTimeInMinutes: Int get() = _contentTimeInMinutes ?: 0
        }
    }
}
