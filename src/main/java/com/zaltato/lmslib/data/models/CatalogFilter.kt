package com.zaltato.lmslib.data.models

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.interfaces.Lookup
import kotlinx.parcelize.Parcelize

/**
 * One refiner group of the catalog search (CatalogItemsResponse.filters). Gson leaves group or
 * inputType null when the JSON names none of the constants; the filter view skips such groups.
 */
@Parcelize
data class CatalogFilter(
    @SerializedName("group")
    val group: Group?,
    @SerializedName("inputType")
    val inputType: InputType?,
    @SerializedName("data")
    val data: List<GroupData>
) : Parcelable {

    /**
     * CHECKBOX entries are ticked on and off; a SELECT entry picks one of its options.
     */
    enum class InputType {
        @SerializedName("1")
        CHECKBOX,
        @SerializedName("2")
        SELECT
    }

    /**
     * Read from the group's name, the same string its entries carry in GroupData.group.
     */
    enum class Group(val labelResId: Int) {
        @SerializedName("Subjects")
        SUBJECTS(R.string._lms_label_catalog_filter_group_subjects),
        @SerializedName("Levels")
        LEVELS(R.string._lms_label_catalog_filter_group_levels),
        @SerializedName("Languages")
        LANGUAGES(R.string._lms_label_catalog_filter_group_languages),
        @SerializedName("Countries")
        COUNTRIES(R.string._lms_label_catalog_filter_group_countries),
        @SerializedName("Venue")
        VENUE(R.string._lms_label_catalog_filter_group_venue),
        @SerializedName("Instructor")
        INSTRUCTOR(R.string._lms_label_catalog_filter_group_instructor),
        @SerializedName("CourseFamilies")
        COURSE_FAMILIES(R.string._lms_label_catalog_filter_group_course_families),
        @SerializedName("CourseNatures")
        COURSE_NATURES(R.string._lms_label_catalog_filter_group_course_natures),
        @SerializedName("CourseStatuses")
        COURSE_STATUSES(R.string._lms_label_catalog_filter_group_course_statuses),
        @SerializedName("CourseClassifications")
        COURSE_CLASSIFICATIONS(R.string._lms_label_catalog_filter_group_course_classifications),
        @SerializedName("JobFamilies")
        JOB_FAMILIES(R.string._lms_label_catalog_filter_group_job_families),
        @SerializedName("CompetencyBehavioralCategories")
        COMPETENCY_BEHAVIORAL_CATEGORIES(R.string._lms_label_catalog_filter_group_competency_behavioral_categories),
        @SerializedName("CompetencyProficiencyLevels")
        COMPETENCY_PROFICIENCY_LEVELS(R.string._lms_label_catalog_filter_group_competency_proficiency_levels),
        @SerializedName("ExternalTrainingProviders")
        EXTERNAL_TRAINING_PROVIDERS(R.string._lms_label_catalog_filter_group_external_training_providers),
        @SerializedName("LearningObjects")
        LEARNING_OBJECTS(R.string._lms_label_catalog_filter_group_learning_objects),
        @SerializedName("Period")
        PERIOD(R.string._lms_label_catalog_filter_group_period),
        @SerializedName("OtherRefiners")
        OTHER_REFINERS(R.string._lms_label_catalog_filter_group_other_refiners)
    }

    /**
     * One entry of a group. group, value and text go back unchanged in the CatalogRefiner that
     * selects it; a SELECT entry sends the chosen option's value instead of its own.
     */
    @Parcelize
    data class GroupData(
        @SerializedName("group")
        val group: String,
        @SerializedName("value")
        val value: String,
        @SerializedName("text")
        val text: String?,
        @SerializedName("count")
        val count: Int,
        @SerializedName("inputType")
        val inputType: InputType?,
        @SerializedName("options")
        val options: List<Data>
    ) : Parcelable {

        /**
         * The entries whose text is one of the keys below are shown with the app's own label;
         * any other text is shown as sent.
         */
        fun getLabel(context: Context): String =
            LABELS[text]?.let { context.getString(it) } ?: text ?: ""

        /**
         * One option of a SELECT entry.
         */
        @Parcelize
        data class Data(
            @SerializedName("value")
            val value: Int,
            @SerializedName("name")
            val name: String
        ) : Parcelable, Lookup {
            override val id: Int
                get() = value

            override fun getDisplayName(context: Context?): String = name
        }

        companion object {
            private val LABELS = mapOf(
                "Year" to R.string._lms_label_catalog_filter_data_group_year,
                "Quarter" to R.string._lms_label_catalog_filter_data_group_quarter,
                "Month" to R.string._lms_label_catalog_filter_data_group_month,
                "InMyWishlist" to R.string._lms_label_catalog_filter_data_group_in_my_wishlist,
                "MyLearningObjects" to R.string._lms_label_catalog_filter_data_group_my_learning_objects,
                "PlannedCourses" to R.string._lms_label_catalog_filter_data_group_planned_courses,
                "CoursesWithWaitingList" to R.string._lms_label_catalog_filter_data_group_courses_with_waitinglist,
                "EmptyCoursesOnly" to R.string._lms_label_catalog_filter_data_group_empty_courses_only,
                "CoursesPendingMinAttendees" to R.string._lms_label_catalog_filter_data_group_courses_pending_min_attendees
            )
        }
    }
}
