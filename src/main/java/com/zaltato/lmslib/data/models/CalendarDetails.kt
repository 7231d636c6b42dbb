/*
 * Holds a calendar response that Gson fills from JSON into three lists: enrollments, exams and
 * surveys. Each entry type implements Event by mapping its own fields onto the shared properties.
 * Where a type has nothing to map, it returns a fixed value such as 0 or false. Every type,
 * including the outer holder, is Parcelable through @Parcelize, so the whole structure can be
 * passed between Android components.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.enums.SurveyStatus
import com.zaltato.lmslib.data.models.interfaces.Event
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Each list holds only one kind of entry. All three element types implement Event, so a caller can
 * merge them into one list of Event and read them the same way.
 */
@Parcelize
data class CalendarDetails(
    @SerializedName("enrollmentCalendarDetails")
    val enrollmentCalendarDetails: List<EnrollmentCalendarDetail>,
    @SerializedName("examCalendarDetails")
    val examCalendarDetails: List<ExamCalendarDetail>,
    @SerializedName("surveyCalendarDetails")
    val surveyCalendarDetails: List<SurveyCalendarDetail>
) : Parcelable {
    /**
     * Enrollment entries have no exam or survey, so eventExamId and eventSurveyId are 0 and
     * isCompleted is always false. The JSON key "displayName" is stored as courseDisplayName
     * because the class already overrides Event's displayName and cannot declare a second property
     * with that name.
     */
    @Parcelize
    data class EnrollmentCalendarDetail(
        @SerializedName("catalougeName")
        val catalougeName: String,
        @SerializedName("courseCode")
        val courseCode: String,
        @SerializedName("courseTitle")
        val courseTitle: String,
        @SerializedName("courseTypeId")
        val courseTypeId: Int,
        @SerializedName("displayName")
        val courseDisplayName: String,
        @SerializedName("endDate")
        val endDate: Date,
        @SerializedName("learningActivityId")
        val learningActivityId: Int,
        @SerializedName("learningActivityType")
        val learningActivityType: String,
        @SerializedName("learningActivityTypeId")
        val learningActivityTypeId: Int,
        @SerializedName("startDate")
        override val startDate: Date
    ) : Parcelable, Event {
        /**
         * Returns startDate rather than the parsed endDate, so Event sees the same start and end
         * date even for an enrollment that runs over many days.
         */
        override val eventEndDate: Date
            get() = startDate
        override val eventSurveyId: Int
            get() = 0
        override val title: String
            get() = catalougeName
        override val isCompleted: Boolean
            get() = false
        override val eventExamId: Int
            get() = 0

        override val displayName: String
            get() = courseDisplayName

        /**
         * All three detail types report learningActivityId as eventLearningActivityId.
         */
        override val eventLearningActivityId: Int
            get() = learningActivityId
    }

    /**
     * Here endDate may be null, unlike in the enrollment type. Event never reads it, because
     * eventEndDate returns startDate.
     */
    @Parcelize
    data class ExamCalendarDetail(
        @SerializedName("endDate")
        val endDate: Date?,
        @SerializedName("examTitle")
        val examTitle: String,
        @SerializedName("examId")
        val examId: Int,
        @SerializedName("learningActivityId")
        val learningActivityId: Int,
        @SerializedName("startDate")
        override val startDate: Date,
        @SerializedName("catalougeName")
        val catalougeName: String,
        @SerializedName("courseCode")
        val courseCode: String,
        @SerializedName("courseTitle")
        val courseTitle: String,
        @SerializedName("courseType")
        val courseType: String
    ) : Parcelable, Event {
        override val eventEndDate: Date
            get() = startDate
        override val eventSurveyId: Int
            get() = 0
        override val title: String
            get() = catalougeName
        override val isCompleted: Boolean
            get() = false
        /**
         * The only type whose eventExamId comes from the JSON; the other two always return 0.
         */
        override val eventExamId: Int
            get() = examId
        /**
         * Builds a two-line label. For example, courseType "Lab", courseCode "CS101", courseTitle
         * "Intro" and examTitle "Final" give "Lab: CS101 - Intro", a newline, then "Final".
         */
        override val displayName: String
            get() = "$courseType: $courseCode - $courseTitle\n$examTitle"

        override val eventLearningActivityId: Int
            get() = learningActivityId
    }

    /**
     * Survey entries carry an optional surveyStatus, the only field among the three types that can
     * make isCompleted true.
     */
    @Parcelize
    data class SurveyCalendarDetail(
        @SerializedName("learningActivityId")
        val learningActivityId: Int,
        @SerializedName("startDate")
        override val startDate: Date,
        @SerializedName("surveyTitle")
        val surveyTitle: String,
        @SerializedName("surveyId")
        val surveyId: Int,
        @SerializedName("catalougeName")
        val catalougeName: String,
        @SerializedName("courseCode")
        val courseCode: String,
        @SerializedName("courseTitle")
        val courseTitle: String,
        @SerializedName("courseType")
        val courseType: String,
        @SerializedName("surveyStatus")
        val surveyStatus: SurveyStatus?
    ) : Parcelable, Event {
        /**
         * As in the other two types, the end date reported to Event is the start date.
         */
        override val eventEndDate: Date
            get() = startDate
        /**
         * Only survey details return a non-zero eventSurveyId; the other two detail types return 0.
         */
        override val eventSurveyId: Int
            get() = surveyId
        override val title: String
            get() = catalougeName
        /**
         * Only a survey whose status is SUBMITTED counts as completed. A null status, for example
         * when the JSON omits "surveyStatus", gives false.
         */
        override val isCompleted: Boolean
            get() = surveyStatus == SurveyStatus.SUBMITTED
        override val eventExamId: Int
            get() = 0
        /**
         * Same two-line layout as the exam label, with surveyTitle on the second line.
         */
        override val displayName: String
            get() = "$courseType: $courseCode - $courseTitle\n$surveyTitle"

        override val eventLearningActivityId: Int
            get() = learningActivityId
    }
}
