/*
 * A Parcelable catalog entry that Gson parses from either of two JSON shapes: a lower-camel key
 * set and a capitalized one, mapped through the SerializedName alternates. Most backing fields are
 * private and nullable. Public getters replace a missing value with an empty string, the current
 * date or a default enum, so display code never sees null. The display helpers for description,
 * date range, sub-item text, icon and share message branch on catalogueTypeID, and for
 * instructor-led items also on courseTypeId. isWishListed is the only field that can be reassigned
 * after parsing.
 */
package com.zaltato.lmslib.data.models

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.enums.CatalogItemType
import com.zaltato.lmslib.data.models.enums.CourseType
import com.zaltato.lmslib.ui.common.formatDate
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class CatalogItem(
    @SerializedName(value = "aboutCourse", alternate = ["AboutCourse"])
    private val _aboutCourse: String?,

    @SerializedName(value = "catalogueType", alternate = ["CourseType"])
    private val _catalogueType: String?,

    @SerializedName(value = "catalogueTypeID", alternate = ["CourseCategoryID", "CatalogueTypeID"])
    private val _catalogueTypeID: CatalogItemType,

    @SerializedName(value = "code", alternate = ["CourseCode"])
    private val _code: String?,

    @SerializedName("contentUri")
    private val _contentUri: String?,

    @SerializedName(value = "courseID", alternate = ["CourseID"])
    val courseID: Long,

    @SerializedName(value = "courseTypeId", alternate = ["CourseTypeId"])
    private val _courseTypeId: CourseType?,

    @SerializedName(value = "coverUri", alternate = ["CoverPageURL"])
    private val _coverUri: String?,

    @SerializedName("cridetHours")
    private val _cridetHours: String?,

    @SerializedName(value = "duration", alternate = ["Duration"])
    private val duration: Int,

    @SerializedName(value = "durationName", alternate = ["DurationText"])
    private val _durationName: String?,

    @SerializedName("durationNumber")
    private val _durationNumber: String?,

    @SerializedName(value = "end", alternate = ["CourseEndDate"])
    private val _endDate: Date?,

    @SerializedName("id")
    val id: Long,

    @SerializedName("isHaveThisCatalogue")
    private val isHaveThisCatalogue: Boolean,

    @SerializedName("isInMyLearningObjects")
    private val isInMyLearningObjects: Boolean,

    @SerializedName(value = "isWishListed", alternate = ["IsWishListed"])
    var isWishListed: Boolean,

    @SerializedName(value = "learningActivityId", alternate = ["LearningActivityID"])
    private val learningActivityId: Int,

    @SerializedName(value = "level", alternate = ["LevelName"])
    private val _level: String?,

    @SerializedName(value = "language", alternate = ["Language"])
    private val _language: String?,

    @SerializedName("pointTypeName")
    private val _pointTypeName: String?,

    @SerializedName("points")
    private val points: Double,

    @SerializedName("programType")
    private val programType: Int,

    @SerializedName(value = "rating", alternate = ["CourseRate"])
    private val rating: Int,

    @SerializedName(value = "start", alternate = ["CorseStartDate"])
    private val _startDate: Date?,

    @SerializedName("subItemsCount")
    private val subItemsCount: Int,

    @SerializedName(value = "subTitle", alternate = ["SubTitle"])
    private val _subTitle: String?,

    @SerializedName(value = "title", alternate = ["Title"])
    private val _title: String?,

    @SerializedName("totalHours")
    private val _totalHours: String?,

    @SerializedName(value = "totalReviews", alternate = ["ReviewCount"])
    private val _totalReviews: String?,
) : Parcelable {

    // A missing value becomes an empty string, so the string templates in getDescription and
    // buildShareMessage print nothing there instead of the word "null".
    fun getCatalogueType(): String {
        return _catalogueType ?: ""
    }

    // Gson may leave the non-null field unset, so fall back to self-paced
    val catalogueTypeID: CatalogItemType
        get() = _catalogueTypeID ?: CatalogItemType.SELF_PACED

    fun getCode(): String {
        return _code ?: ""
    }

    // Only programs report a count. For subItemsCount 3, the value 3 is passed twice: once as the
    // quantity that selects the plural form, and once as the format argument. Every other catalog
    // type gets an empty string.
    fun getSubItemsText(context: Context): String {
        return if (catalogueTypeID == CatalogItemType.PROGRAM) {
            context.resources.getQuantityString(
                R.plurals._lms_plural_courses, subItemsCount, subItemsCount
            )
        } else {
            ""
        }
    }

    // This goes through the courseTypeId getter, so an item without a course type gets the
    // classroom label.
    fun getCourseTypeName(context: Context): String {
        return context.getString(courseTypeId.labelResId)
    }

    // If the field is absent this falls back to CLASSROOM. iconResId, getDescription and
    // getCourseTypeName all read this getter rather than the raw field, so they share the same
    // default.
    val courseTypeId: CourseType
        get() = _courseTypeId ?: CourseType.CLASSROOM

    // A missing end date becomes the time of this call, so two calls can return different values.
    // getDateRange will then show the current moment as the end.
    fun getEndDate(): Date {
        return _endDate ?: Date()
    }

    // isInMyLearningObjects picks the enrolled icon set or the plain one. Inside each set,
    // instructor-led items split further by courseTypeId, so with no course type they get the
    // classroom icon.
    val iconResId: Int get() {
        return if (isInMyLearningObjects) {
            when (catalogueTypeID) {
                CatalogItemType.SELF_PACED -> R.drawable._lms_ic_course_type_self_paced_enrolled
                CatalogItemType.PROGRAM -> R.drawable._lms_ic_course_type_program_enrolled
                CatalogItemType.INSTRUCTOR_LED -> when (courseTypeId) {
                    CourseType.CLASSROOM -> R.drawable._lms_ic_course_type_classroom_enrolled
                    CourseType.WEBINAR -> R.drawable._lms_ic_course_type_webinar_enrolled
                }
            }
        } else {
            when (catalogueTypeID) {
                CatalogItemType.SELF_PACED -> R.drawable._lms_ic_course_type_self_paced
                CatalogItemType.PROGRAM -> R.drawable._lms_ic_course_type_program
                CatalogItemType.INSTRUCTOR_LED -> when (courseTypeId) {
                    CourseType.CLASSROOM -> R.drawable._lms_ic_course_type_classroom
                    CourseType.WEBINAR -> R.drawable._lms_ic_course_type_webinar
                }
            }
        }
    }

    // Self-paced items return an empty string. Instructor-led items and programs show "start -
    // end", and each side uses the current-time fallback when its date is missing.
    fun getDateRange(): String {
        return if (listOf(CatalogItemType.INSTRUCTOR_LED, CatalogItemType.PROGRAM)
                .contains(catalogueTypeID)
        ) {
            "${getStartDate().formatDate()} - ${getEndDate().formatDate()}"
        } else {
            ""
        }
    }

    // Example: a program with catalogue type "Program", 2 sub-items and level "Beginner" gives
    // "Program (<plural text for 2>) - Beginner". If the level is empty, the trailing " - " is
    // still there.
    fun getDescription(context: Context): String {
        return when (catalogueTypeID) {
            CatalogItemType.SELF_PACED -> "${getCatalogueType()} - ${getLevel()}"
            CatalogItemType.PROGRAM -> "${getCatalogueType()} (${
                context.resources.getQuantityString(
                    R.plurals._lms_plural_courses, subItemsCount, subItemsCount
                )
            }) - ${getLevel()}"
            CatalogItemType.INSTRUCTOR_LED -> "${getCatalogueType()} - ${
                context.getString(
                    courseTypeId.labelResId
                )
            } - ${getLevel()}"
        }
    }

    fun getLanguage(): String {
        return _language ?: ""
    }

    fun getLevel(): String {
        return _level ?: ""
    }

    // An empty subtitle selects the shorter template. That template gets six format arguments,
    // with the subtitle left out, while the other gets seven. Each string resource's placeholders
    // must match the order of its own argument list.
    fun buildShareMessage(ctx: Context, username: String, catalogName: String): String {
        return if (getSubTitle().isNotEmpty()) {
            ctx.getString(
                R.string._lms_msg_catalog_item_share_template,
                username,
                getTitle(),
                catalogName,
                getCode(),
                getSubTitle(),
                getLanguage(),
                getCatalogueType()
            )
        } else {
            ctx.getString(
                R.string._lms_msg_catalog_item_share_template_no_desc,
                username,
                getTitle(),
                catalogName,
                getCode(),
                getLanguage(),
                getCatalogueType()
            )
        }
    }

    // As with the end date, a missing start becomes the current time, and getDateRange shows that
    // value.
    fun getStartDate(): Date {
        return _startDate ?: Date()
    }

    // An empty result here is what makes buildShareMessage use the template without a description.
    fun getSubTitle(): String {
        return _subTitle ?: ""
    }

    fun getTitle(): String {
        return _title ?: ""
    }
}
