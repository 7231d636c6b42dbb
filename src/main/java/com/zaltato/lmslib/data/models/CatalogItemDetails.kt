/*
 * Holds the Gson-parsed detail response for one catalog item as a tree of Parcelable data classes,
 * so the whole tree can be passed between Android components. The top-level class keeps the
 * optional text sections (FAQ, competencies, job families, prerequisites) private and turns each
 * into one display string through a computed property. hasDisplayableText then checks some of
 * those strings to decide whether any descriptive text exists. ProgramCourse maps its catalogue
 * type and course category enums to an icon drawable and a localized type label.
 */
package com.zaltato.lmslib.data.models

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.enums.CatalogItemType
import com.zaltato.lmslib.data.models.enums.ContentMediaType
import com.zaltato.lmslib.data.models.enums.CourseAction
import com.zaltato.lmslib.data.models.enums.CourseType
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from every primary-constructor property, private ones included,
 * so adding a constructor field also changes what is parceled. The nullable sections are read only
 * through the text properties below, which turn a missing section into an empty string.
 * courseContent, coursesJson, sessions and similarCourses are exposed directly as non-null lists.
 */
@Parcelize
data class CatalogItemDetails(
    @SerializedName("catalogueFAQ")
    private val catalogueFAQ: List<FAQ>?,

    @SerializedName("catalogueItemDetails")
    val catalogItemDetails: Details,

    @SerializedName("competenciesJson")
    private val competencies: List<Competency>?,

    @SerializedName("courseContentJson")
    val courseContent: List<CourseContent>,

    @SerializedName("coursesJson")
    val coursesJson: List<ProgramCourse>,

    @SerializedName("jobFamiliesJson")
    private val jobFamilies: List<JobFamily>?,

    @SerializedName("prerequisitesJson")
    private val prerequisites: Prerequisites?,

    @SerializedName("sessionsJson")
    val sessions: List<Session>,

    @SerializedName("similerCoursesJson")
    val similarCourses: List<CatalogItem>

) : Parcelable {
    /**
     * One competency line; competenciesText joins caption and name with a space.
     */
    @Parcelize
    data class Competency(
        @SerializedName("CompetencyName")
        val name: String,

        @SerializedName("LabelCaption")
        val caption: String
    ) : Parcelable

    /**
     * One question and answer pair; faqText puts the question and the answer on separate lines.
     */
    @Parcelize
    data class FAQ(
        @SerializedName("Question")
        val question: String,

        @SerializedName("Answer")
        val answer: String
    ) : Parcelable

    /**
     * A content page with its units; only pageTitle and unit are public, and the other fields are
     * kept only so that they are parsed and parceled.
     */
    @Parcelize
    data class CourseContent(
        @SerializedName("ContentMediaTypeID")
        private val contentMediaTypeID: Int,

        @SerializedName("CourseID")
        private val courseID: Int,

        @SerializedName("CreatedBy")
        private val createdBy: String,

        @SerializedName("CreatedOn")
        private val createdOn: String,

        @SerializedName("IsDeleted")
        private val isDeleted: Boolean,

        @SerializedName("IsHeader")
        private val isHeader: Boolean,

        @SerializedName("OrganizationID")
        private val organizationID: Int,

        @SerializedName("PageTitle")
        val pageTitle: String,

        @SerializedName("Sort")
        private val sort: Int,

        @SerializedName("TableContaintDefinitionID")
        private val tableContaintDefinitionID: String,

        @SerializedName("Unit")
        val unit: List<Unit>
    ) : Parcelable {

        /**
         * One unit of a content page. The ContentMediaTypeID key is read straight into
         * ContentMediaType, so that enum's Gson mapping decides how each id converts.
         * contentTimeInMinutes is nullable because the ContentTime key may be absent.
         */
        @Parcelize
        data class Unit(
            @SerializedName("ContentCompletedByID")
            private val contentCompletedByID: Int,

            @SerializedName("ContentMediaTypeID")
            val contentMediaType: ContentMediaType,

            @SerializedName("ContentText")
            private val contentText: String,

            @SerializedName("CourseID")
            private val courseID: Int,

            @SerializedName("CreatedBy")
            private val createdBy: String,

            @SerializedName("CreatedOn")
            private val createdOn: String,

            @SerializedName("IsDeleted")
            private val isDeleted: Boolean,

            @SerializedName("IsHeader")
            private val isHeader: Boolean,

            @SerializedName("OrganizationID")
            private val organizationID: Int,

            @SerializedName("PageParentID")
            private val pageParentID: String,

            @SerializedName("PageTitle")
            val pageTitle: String,

            @SerializedName("Sort")
            val sort: Int,

            @SerializedName("ContentTime")
            val contentTimeInMinutes: Int?,

            @SerializedName("TableContaintDefinitionID")
            private val tableContaintDefinitionID: String
        ) : Parcelable
    }

    /**
     * Core metadata of the catalog item. enrollmentStartDate and enrollmentEndDate are typed Date,
     * so the Gson instance that parses this must read the server's date format for them.
     * courseStartDate and courseEndDate stay raw strings. Only the contact fields are nullable,
     * and combinedDetailsText skips each of them when it is null or empty.
     */
    @Parcelize
    data class Details(
        @SerializedName("catalogName")
        val catalogName: String,

        @SerializedName("aboutCourse")
        val aboutCourse: String,

        @SerializedName("action")
        private val action: String,

        @SerializedName("allowedActions")
        val allowedActions: List<CourseAction>,

        @SerializedName("calssification")
        val calssification: String,

        @SerializedName("city")
        private val city: String,

        @SerializedName("code")
        private val code: String,

        @SerializedName("contactEmail")
        val contactEmail: String?,

        @SerializedName("contactName")
        val contactName: String?,

        @SerializedName("contactPhone")
        val contactPhone: String?,

        @SerializedName("contentObjectId")
        private val contentObjectId: Long,

        @SerializedName("contentObjectName")
        private val contentObjectName: String,

        @SerializedName("contentUrl")
        private val contentUrl: String,

        @SerializedName("country")
        private val country: String,

        @SerializedName("courseEndDate")
        private val courseEndDate: String,

        @SerializedName("courseFamily")
        val courseFamily: String,

        @SerializedName("courseStartDate")
        private val courseStartDate: String,

        @SerializedName("courseType")
        val courseType: String,

        @SerializedName("coverImageUri")
        private val coverImageUri: String,

        @SerializedName("creditHours")
        val creditHours: Double,

        @SerializedName("duration")
        private val duration: Int,

        @SerializedName("durationNumber")
        private val durationNumber: String,

        @SerializedName("durationTypeName")
        private val durationTypeName: String,

        @SerializedName("enrolledLearnersCount")
        val enrolledLearnersCount: Int,

        @SerializedName("enrollmentEndDate")
        val enrollmentEndDate: Date,

        @SerializedName("enrollmentStartDate")
        val enrollmentStartDate: Date,

        @SerializedName("enumReferenceId")
        private val enumReferenceId: Int,

        @SerializedName("externalTrainingProviderLogo")
        private val externalTrainingProviderLogo: String,

        @SerializedName("externalTrainingProviderName")
        private val externalTrainingProviderName: String,

        @SerializedName("hasExternalTrainingProvider")
        private val hasExternalTrainingProvider: Boolean,

        @SerializedName("id")
        val id: Int,

        @SerializedName("instructorRate")
        private val instructorRate: Int,

        @SerializedName("intendedAudience")
        val intendedAudience: String,

        @SerializedName("isAdmin")
        private val isAdmin: Boolean,

        @SerializedName("isAvailableForSelfEnrollment")
        private val isAvailableForSelfEnrollment: Boolean,

        @SerializedName("isEnrollmentAvailable")
        private val isEnrollmentAvailable: Boolean,

        @SerializedName("isEnrollmentNotificationEnabled")
        private val isEnrollmentNotificationEnabled: Boolean,

        @SerializedName("isSocialRatingEnabled")
        private val isSocialRatingEnabled: Boolean,

        @SerializedName("isWishListed")
        private val isWishListed: Boolean,

        @SerializedName("language")
        val language: String,

        @SerializedName("learningActivityId")
        val learningActivityId: Int,

        @SerializedName("level")
        val level: String,

        @SerializedName("nature")
        val nature: String,

        @SerializedName("pointType")
        val pointType: String,

        @SerializedName("points")
        val points: Double,

        @SerializedName("subTitle")
        private val subTitle: String,

        @SerializedName("subject")
        val subject: String,

        @SerializedName("title")
        private val title: String,

        @SerializedName("trainingHours")
        val trainingHours: Double,

        @SerializedName("whatWillYouLearn")
        val whatWillYouLearn: String,

        @SerializedName("xLocation")
        private val xLocation: String
    ) : Parcelable

    /**
     * A course inside a program. The alternate names let one class parse two JSON shapes, for
     * example a title key or a courseTitle key, and a catalogueType key or a
     * learningActivityTypesName key. catalogueTypeID and courseTypeId drive the icon and the label
     * below.
     */
    @Parcelize
    data class ProgramCourse(
        @SerializedName("code")
        val code: String,

        @SerializedName("language")
        private val language: String,

        @SerializedName(value = "level", alternate = ["levelName"])
        private val level: String,

        @SerializedName("AboutCourse")
        private val aboutCourse: String,

        @SerializedName("CourseEndDate")
        private val courseEndDate: String,

        @SerializedName("courseID")
        private val courseID: Int,

        @SerializedName("CourseStartDate")
        private val courseStartDate: String,

        @SerializedName(value = "title", alternate = ["courseTitle"])
        val courseTitle: String,

        @SerializedName(value = "subtitle", alternate = ["courseSubTitle"])
        val courseSubtitle: String,

        @SerializedName("CourseType")
        private val courseType: Int,

        @SerializedName(value = "catalogueType", alternate = ["learningActivityTypesName"])
        private val catalogueType: String,

        @SerializedName("duration")
        private val duration: String,

        @SerializedName(value = "catalogueTypeID", alternate = ["learningActivityTypeID"])
        private val catalogueTypeID: CatalogItemType,

        @SerializedName("courseCategoryID")
        private val courseTypeId: CourseType
    ) : Parcelable {

        /**
         * Recomputed on each access. Because this when is an expression with no else branch, it
         * must cover every CatalogItemType entry, so adding an enum entry requires a new branch
         * here.
         */
        val iconResId: Int
            get() = catalogueTypeID.let { catalogueTypeID ->
                when (catalogueTypeID) {
                    CatalogItemType.SELF_PACED -> R.drawable._lms_ic_course_type_self_paced
                    CatalogItemType.PROGRAM -> R.drawable._lms_ic_course_type_program
                    // Instructor-led items are the only ones whose icon depends on the course
                    // category, which separates classroom and webinar delivery.
                    CatalogItemType.INSTRUCTOR_LED -> {
                        // Gson may leave the category unset; fall back to the classroom icon
                        courseTypeId?.let { courseTypeId ->
                            when (courseTypeId) {
                                CourseType.CLASSROOM -> R.drawable._lms_ic_course_type_classroom
                                CourseType.WEBINAR -> R.drawable._lms_ic_course_type_webinar
                            }
                        } ?: R.drawable._lms_ic_course_type_classroom
                    }
                }
            }

        /**
         * Builds "type - level" or "type - category - level" from the raw catalogueType text. For
         * example, SELF_PACED with catalogueType "Course" and level "Beginner" gives "Course -
         * Beginner". Given the exhaustive when in iconResId, the else branch here can only be
         * PROGRAM, so programs get an empty label.
         */
        fun getTypeLabel(context: Context): String = catalogueTypeID.let { catalogueTypeID ->
            when (catalogueTypeID) {
                // level is declared non-null, but the elvis guards against Gson leaving it null.
                // In that case the result ends with the separator, as in "Course - ".
                CatalogItemType.SELF_PACED -> "$catalogueType - ${level ?: ""}"
                CatalogItemType.INSTRUCTOR_LED -> {
                    // With WEBINAR the middle part is the string resource at that category's
                    // labelResId, giving "Course - <webinar label> - Beginner". A null category
                    // drops the middle part, just as the icon falls back to classroom.
                    courseTypeId?.let { courseTypeId ->
                        "$catalogueType - ${context.getString(courseTypeId.labelResId)} - ${level ?: ""}"
                    } ?: "$catalogueType - ${level ?: ""}"
                }
                else -> ""
            }
        }
    }

    /**
     * Only jobFamilyName is used; jobFamiliesText ignores labelCaption.
     */
    @Parcelize
    data class JobFamily(
        @SerializedName("JobFamilyName")
        val jobFamilyName: String,

        @SerializedName("LabelCaption")
        private val labelCaption: String
    ) : Parcelable

    /**
     * The prerequisites JSON object wraps its list under a "Course" key, so prerequisitesText has
     * to check both this object and its list for null.
     */
    @Parcelize
    data class Prerequisites(
        @SerializedName("Course")
        val courses: List<Course>
    ) : Parcelable {

        /**
         * TypeName is stored as caption and shown before the name, as in "Course: Intro".
         */
        @Parcelize
        data class Course(
            @SerializedName("PrerequisiteName")
            val name: String,

            @SerializedName("TypeName")
            val caption: String
        ) : Parcelable
    }

    /**
     * One scheduled session. startTime, endTime, aboutSession and webinarLink may be null, while
     * sessionDate is non-null. The instructor's rating, type and review count and the coordinates
     * are kept private.
     */
    @Parcelize
    data class Session(
        @SerializedName("aboutSession")
        val aboutSession: String?,

        @SerializedName("cityName")
        val cityName: String,

        @SerializedName("coursesNo")
        val coursesNo: Int,

        @SerializedName("employeeID")
        private val employeeID: Int,

        @SerializedName("endTime")
        val endTime: Date?,

        @SerializedName("genderID")
        private val genderID: Int,

        @SerializedName("instructorAbout")
        private val instructorAbout: String,

        @SerializedName("instructorCode")
        val instructorCode: Int,

        @SerializedName("instructorImageURL")
        val instructorImageURL: String,

        @SerializedName("instructorName")
        val instructorName: String,

        @SerializedName("instructorRate")
        private val instructorRate: Int,

        @SerializedName("instructorType")
        private val instructorType: Int,

        @SerializedName("latitude")
        private val latitude: Double,

        @SerializedName("locationName")
        val locationName: String,

        @SerializedName("longitude")
        private val longitude: Double,

        @SerializedName("reviewsCount")
        private val reviewsCount: Int,

        @SerializedName("sessionCountry")
        val sessionCountry: String,

        @SerializedName("sessionDate")
        val sessionDate: Date,

        @SerializedName("showUserImage")
        private val showUserImage: Boolean,

        @SerializedName("startTime")
        val startTime: Date?,

        @SerializedName("title")
        val title: String,

        @SerializedName("webinarLink")
        val webinarLink: String?
    ) : Parcelable

    /**
     * Gives one line per competency, such as "Level Leadership", and an empty string when the
     * section is missing.
     */
    val competenciesText: String
        get() = competencies?.joinToString("\n") { "${it.caption} ${it.name}" } ?: ""

    /**
     * A blank line separates entries, so two FAQs give "Q1\nA1\n\nQ2\nA2".
     */
    val faqText: String
        get() = catalogueFAQ?.joinToString("\n\n") { "${it.question}\n${it.answer}" } ?: ""

    /**
     * joinToString's default ", " separator puts the families on one line, as in "A, B".
     */
    val jobFamiliesText: String
        get() = jobFamilies?.joinToString { it.jobFamilyName } ?: ""

    /**
     * Gives one "caption: name" line per prerequisite, and an empty string when either the object
     * or its list is null.
     */
    val prerequisitesText: String
        get() = prerequisites?.courses?.joinToString("\n") { "${it.caption}: ${it.name}" } ?: ""

    /**
     * Joins whichever contact fields are set. Name and phone each carry a trailing newline, while
     * email does not.
     */
    val combinedDetailsText: String
        get() = buildString {
            // Null and empty both count as absent, so a missing name adds nothing and leaves no
            // blank line.
            append(
                if (catalogItemDetails.contactName.isNullOrEmpty()) {
                    ""
                } else {
                    "${catalogItemDetails.contactName}\n"
                }
            )
            // With only name and phone set, the result is "name\nphone\n" and keeps a trailing
            // newline.
            append(
                if (catalogItemDetails.contactPhone.isNullOrEmpty()) {
                    ""
                } else {
                    "${catalogItemDetails.contactPhone}\n"
                }
            )
            // The email is last and has no newline, so all three set gives "name\nphone\nemail",
            // and name plus email gives "name\nemail".
            append(
                if (catalogItemDetails.contactEmail.isNullOrEmpty()) {
                    ""
                } else {
                    "${catalogItemDetails.contactEmail}"
                }
            )
        }

    /**
     * True if any of about text, intended audience, competencies or prerequisites is non-empty.
     * TextUtils.isEmpty treats null and zero length as empty, so whitespace-only text still counts
     * as displayable. FAQ, job family and contact text are not checked.
     */
    fun hasDisplayableText(): Boolean =
        !TextUtils.isEmpty(catalogItemDetails.aboutCourse) ||
                !TextUtils.isEmpty(catalogItemDetails.intendedAudience) ||
                !TextUtils.isEmpty(competenciesText) ||
                !TextUtils.isEmpty(prerequisitesText)
}
