/*
 * Holds one learning activity as parsed by Gson and passed between Android components as a
 * Parcelable. Several fields accept an alternate JSON key, so the same class reads two response
 * shapes. Most raw values are private and nullable, and public getters replace a missing value
 * with a default: an empty string, zero, the current time or a fixed enum constant. The icon and
 * the schedule text are chosen from the catalogue type, and instructor-led items are further split
 * by course type.
 */
package com.zaltato.lmslib.data.models

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.enums.CatalogItemType
import com.zaltato.lmslib.data.models.enums.CourseType
import com.zaltato.lmslib.data.models.enums.LearningActivityStatus
import com.zaltato.lmslib.data.models.enums.Priority
import com.zaltato.lmslib.ui.common.formatDate
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel from the primary constructor properties, so the private backing
 * fields travel with the object while the derived getters are recomputed on the receiving side.
 */
@Parcelize
data class LearningActivity(
    @SerializedName("code") val code: String,
    @SerializedName("completionCertificateGenerationStatusID") private val completionCertificateGenerationStatusID: Int,
    @SerializedName(value = "subTitle", alternate = ["courseSubTitle"]) private val _courseSubTitle: String?,
    @SerializedName(value = "title", alternate = ["courseTitle"]) private val _courseTitle: String?,
    @SerializedName(value = "level", alternate = ["levelName"]) private val _level: String?,
    @SerializedName("courseTypeName") private val _courseTypeName: String?,
    @SerializedName("coverURL") private val _coverURL: String?,
    @SerializedName("dueDate") private val _dueDate: Date?,
    @SerializedName("enrollmentStatus") private val _enrollmentStatus: String?,
    @SerializedName("isMandatory") val isMandatory: Boolean,
    @SerializedName("isOverdue") private val isOverdue: Boolean,
    @SerializedName("learnerId") private val learnerId: Int,
    @SerializedName("learningActivityCompletionName") private val _learningActivityCompletionName: String?,
    @SerializedName("learningActivityCompletionStatusID") private val learningActivityCompletionStatusID: Int,
    @SerializedName(value = "id", alternate = ["learningActivityID"]) val learningActivityID: Int,
    @SerializedName("priorityName") private val _learningActivityPriorityName: String?,
    @SerializedName(value = "catalogueTypeID", alternate = ["learningActivityTypeID"]) private val _catalogueTypeID: CatalogItemType?,
    @SerializedName("courseTypeID") private val _courseTypeId: CourseType?,
    @SerializedName(value = "progressBar", alternate = ["learningObjectProgressBar"]) val learningObjectProgressBar: Double,
    @SerializedName("notifyLearner") private val notifyLearner: Boolean,
    @SerializedName("priorityID") private val priorityID: Priority,
    @SerializedName("surveyId") private val surveyId: Int,
    @SerializedName("learningActivityStatusId") private val _learningActivityStatusId: LearningActivityStatus?,
    @SerializedName(value = "catalogueType", alternate = ["learningActivityTypesName"]) private val _catalogueType: String?,
    @SerializedName("internalTrainingProviderName") private val _internalTrainingProviderName: String?,
    @SerializedName("startDate") private val _startDate: Date?,
    @SerializedName("endDate") private val _endDate: Date?,
    @SerializedName("creditHoursCount") private val _creditHours: Double?,
    @SerializedName("trainingHours") private val _trainingHours: Double?,
    @SerializedName("pointName") private val _pointType: String?,
    @SerializedName("pointCount") private val _points: Double?
) : Parcelable {
    val catalogueType: String
        get() = _catalogueType ?: ""

    // A missing catalogue type counts as self-paced, which also decides the icon and makes the
    // schedule text show a due date.
    val catalogueTypeId: CatalogItemType
        get() = _catalogueTypeID ?: CatalogItemType.SELF_PACED

    val courseSubTitle: String
        get() = _courseSubTitle ?: ""

    val courseTitle: String
        get() = _courseTitle ?: ""


    val courseTypeId: CourseType
        get() = _courseTypeId ?: CourseType.CLASSROOM

    val creditHours: Double
        get() = _creditHours ?: 0.0

    // Date() is created on every read, so a missing due date shows the current moment and can
    // differ between two reads of the same object.
    val dueDate: Date
        get() = _dueDate ?: Date()

    val endDate: Date
        get() = _endDate ?: Date()

    // Both when expressions have no else branch, so together they must name every CatalogItemType
    // and CourseType constant. A new enum constant stops this from compiling until it gets an
    // icon.
    val iconResId: Int
        get() = when (catalogueTypeId) {
            CatalogItemType.SELF_PACED -> R.drawable._lms_ic_course_type_self_paced
            CatalogItemType.PROGRAM -> R.drawable._lms_ic_course_type_program
            CatalogItemType.INSTRUCTOR_LED -> when(courseTypeId) {
                CourseType.CLASSROOM -> R.drawable._lms_ic_course_type_classroom
                CourseType.WEBINAR -> R.drawable._lms_ic_course_type_webinar
            }
        }

    val internalTrainingProviderName: String
        get() = _internalTrainingProviderName ?: ""

    val priorityName: String
        get() = _learningActivityPriorityName ?: ""

    // A missing status is treated as in progress rather than staying null.
    val status: LearningActivityStatus
        get() = _learningActivityStatusId ?: LearningActivityStatus.IN_PROGRESS

    val level: String
        get() = _level ?: ""

    val pointType: String
        get() = _pointType ?: ""

    val points: Double
        get() = _points ?: 0.0

    val startDate: Date
        get() = _startDate ?: Date()

    val trainingHours: Double
        get() = _trainingHours ?: 0.0

    // Self-paced items show only the formatted due date inside a string resource. Program and
    // instructor-led items show a range such as "start - end". A date the server left out is shown
    // as today.
    fun getScheduleText(context: Context): String {
        return when (catalogueTypeId) {
            CatalogItemType.SELF_PACED -> context.getString(R.string._lms_label_due_date_x, dueDate.formatDate())
            CatalogItemType.PROGRAM,
            CatalogItemType.INSTRUCTOR_LED -> "${startDate.formatDate()} - ${endDate.formatDate()}"
        }
    }

    // Joins two fallback strings, so catalogueType "Course" with level "Beginner" gives "Course -
    // Beginner", and a missing level gives "Course - " with the separator kept.
    fun getDisplayTitle(context: Context): String {
        return "$catalogueType - $level"
    }

}
