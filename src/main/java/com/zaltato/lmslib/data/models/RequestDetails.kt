/*
 * Maps the JSON details of one learning request onto a Kotlin model through Gson's SerializedName
 * keys and makes it Parcelable so it can be passed between Android components. The outer class
 * carries the request, the learner and the course fields, and it nests a Tag type for name and
 * value pairs and a CourseTitle type for the per-language titles. Private properties are still
 * written to the parcel and still count in the generated equals, hashCode and toString, although
 * code outside the class cannot read them.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.enums.RequestType
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize builds writeToParcel and the CREATOR from the primary constructor, so adding, removing
 * or reordering a constructor property changes the parcel layout. Each JSON key is taken from its
 * SerializedName rather than the property name; for example, learningRequestId is read from
 * "learningRequestID" with a capital D. The courseLanguageName field also accepts "languageName"
 * as an alternate key. Only attachments and the five Date fields are declared nullable.
 * learningActivityTypeId is the one var, so it can be reassigned after parsing, and doing so
 * changes equality and hashCode for that instance.
 */
@Parcelize
data class RequestDetails(

    @SerializedName("isSubscribedToNotifications")
    val subscribedToNotifications: Boolean,

    @SerializedName("learningObjectName")
    val learningObjectName: String,

    @SerializedName("reasonCategoryName")
    val reasonCategoryName: String,

    @SerializedName("reasonText")
    val reasonText: String,

    @SerializedName("priorityName")
    val priorityName: String,

    @SerializedName("aboutCourse")
    private val aboutCourse: String,

    @SerializedName("attachments")
    val attachments: List<Attachment>?,

    @SerializedName("courseCode")
    private val courseCode: String,

    @SerializedName("courseCost")
    private val courseCost: Double,

    @SerializedName("courseLanguageId")
    private val courseLanguageId: Int,

    @SerializedName(value = "courseLanguageName", alternate = ["languageName"])
    val courseLanguageName: String,

    @SerializedName("courseLevelId")
    private val courseLevelId: Int,

    @SerializedName("courseLevelName")
    private val courseLevelName: String,

    @SerializedName("courseNatureId")
    private val courseNatureId: Int,

    @SerializedName("courseNatureName")
    private val courseNatureName: String,

    @SerializedName("courseTitle")
    private val courseTitle: CourseTitle,

    @SerializedName("coverURL")
    private val coverURL: String,

    @SerializedName("creditHours")
    private val creditHours: Double,

    @SerializedName("currencyId")
    private val currencyId: Int,

    @SerializedName("currencyName")
    private val currencyName: String,

    @SerializedName("endDate")
    val endDate: Date?,

    @SerializedName("equivalentCourseFamilyId")
    private val equivalentCourseFamilyId: Int,

    @SerializedName("equivalentCourseFamilyName")
    private val equivalentCourseFamilyName: String,

    @SerializedName("learningRequestID")
    val learningRequestId: Int,

    @SerializedName("learnerUserId")
    private val learnerUserId: Int,

    @SerializedName("learningActivityTypeId")
    var learningActivityTypeId: RequestType,

    @SerializedName("learningActivityTypeName")
    private val learningActivityTypeName: String,

    @SerializedName("learningRequestStatusId")
    private val learningRequestStatusId: Int,

    @SerializedName("learningRequestStatuses")
    private val learningRequestStatuses: Int,

    @SerializedName("needPopover")
    private val needPopover: Boolean,

    @SerializedName("needToTranslate")
    private val needToTranslate: Boolean,

    @SerializedName("pendingAt")
    val pendingAt: String,

    @SerializedName("pendingSince")
    val pendingSince: Date?,

    @SerializedName("pointTypeName")
    private val pointTypeName: String,

    @SerializedName("pointTypesId")
    private val pointTypesId: Int,

    @SerializedName("pointsCount")
    private val pointsCount: Double,

    @SerializedName("startDate")
    val startDate: Date?,

    @SerializedName("submittedOn")
    val submittedOn: Date?,

    @SerializedName("expectedDate")
    val expectedDate : Date?,


    @SerializedName("timeName")
    val timeName : String ,

    @SerializedName("locationName")
    val locationName: String,

    @SerializedName("remarks")
    val remarks: String,

    @SerializedName("tags")
    private val tags: List<Tag>,

    @SerializedName("trainingHours")
    private val trainingHours: Double,

    @SerializedName("catalogueName")
    val catalogueName: String,

    @SerializedName("workflowInstanceId")
    private val workflowInstanceId: Int,

    @SerializedName("externalTrainingProviderName")
    val externalTrainingProviderName: String,

    @SerializedName("learningObjectType")
    val learningObjectType: String
) : Parcelable {

    // Holds a name and value pair read from the "tags" JSON array. Both properties are private, so
    // outside this class they are only seen through the parcel and the generated equals, hashCode
    // and toString.
    @Parcelize
    data class Tag(
        @SerializedName("name")
        private val name: String,
        @SerializedName("value")
        private val value: String
    ) : Parcelable

    // Holds one title per language under the JSON keys "ar", "de", "en" and "fr", with one
    // property for each key. All four properties are private, so no code outside this class can
    // read a title directly.
    @Parcelize
    data class CourseTitle(
        @SerializedName("ar")
        private val ar: String,
        @SerializedName("de")
        private val de: String,
        @SerializedName("en")
        private val en: String,
        @SerializedName("fr")
        private val fr: String
    ) : Parcelable

}
