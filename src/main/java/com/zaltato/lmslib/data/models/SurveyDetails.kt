/*
 * Holds a survey as Gson reads it from JSON and as it is passed between Android components as a
 * Parcelable: course details, intro text and a list of questions with their answer options. Most
 * identity fields are private, so callers reach only the questions, the title and the combined
 * description. Each question's average, feedback and learnerAnswers are mutable and hold the
 * learner's input, and isAnswered derives completion from them by question type.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.enums.SurveyQuestionType
import kotlinx.parcelize.Parcelize

@Parcelize
data class SurveyDetails(
    @SerializedName("courseDetails")
    private val courseDetails: CourseDetails,
    @SerializedName("description")
    private val description: String,
    @SerializedName("id")
    private val id: Int,
    @SerializedName("instructorId")
    private val instructorId: Int,
    @SerializedName("introduction")
    private val introduction: String,
    @SerializedName("learnerUserId")
    private val learnerUserId: Int,
    @SerializedName("learningActivityId")
    private val learningActivityId: Int,
    @SerializedName("learningActivityType")
    private val learningActivityType: Int,
    @SerializedName("questions")
    val questions: List<Question>,
    @SerializedName("title")
    val title: String
) : Parcelable {
    /**
     * Joins introduction and description with a blank line between, so "Hi" and "Rate us" give
     * "Hi\n\nRate us".
     */
    fun getFullDescription(): String = "$introduction\n\n$description"

    /**
     * Every field is private and no accessors are declared, so this is only filled by Gson and
     * carried along when parceling.
     */
    @Parcelize
    data class CourseDetails(
        @SerializedName("code")
        private val code: String,
        @SerializedName("courseImg")
        private val courseImg: String,
        @SerializedName("courseSubTitle")
        private val courseSubTitle: String,
        @SerializedName("courseTitle")
        private val courseTitle: String,
        @SerializedName("learnerId")
        private val learnerId: Int,
        @SerializedName("learningActivityType")
        private val learningActivityType: Int,
        @SerializedName("trainingProviderLogo")
        private val trainingProviderLogo: String,
        @SerializedName("trainingProviderName")
        private val trainingProviderName: String
    ) : Parcelable

    /**
     * The learner's input lives in average, feedback and learnerAnswers; learnerAnswers is an
     * ArrayList, so selections can be added or removed in place.
     */
    @Parcelize
    data class Question(
        @SerializedName("answers")
        val answers: List<Answer>,
        @SerializedName("average")
        var average: Double,
        @SerializedName("criteriaType")
        private val criteriaType: Int,
        @SerializedName("feedback")
        var feedback: String?,
        @SerializedName("feedbackIsMandatory")
        val feedbackIsMandatory: Boolean,
        @SerializedName("id")
        private val id: Int,
        @SerializedName("learnerAnswers")
        val learnerAnswers: ArrayList<Int>,
        @SerializedName("minimumRating")
        val minimumRating: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("questionType")
        val questionType: SurveyQuestionType
    ) : Parcelable {
        // Rating-style questions count as answered once a value was given; selection questions once an answer is picked
        val isAnswered: Boolean
            get() = when (questionType) {
                SurveyQuestionType.SATISFACTION_STARS,
                SurveyQuestionType.RATING,
                SurveyQuestionType.HAPPINESS_METER -> {
                    // Zero counts as no rating, so a question with average 0.0 is unanswered while
                    // 3.5 is answered.
                    average > 0
                }

                SurveyQuestionType.SINGLE_SELECTION,
                SurveyQuestionType.MULTIPLE_SELECTION -> {
                    // As a when expression over an enum this must be exhaustive, so a new
                    // SurveyQuestionType constant will not compile until it is handled here.
                    learnerAnswers.isNotEmpty()
                }
            }

        @Parcelize
        data class Answer(
            @SerializedName("id")
            val id: Int,
            @SerializedName("name")
            val name: String
        ) : Parcelable
    }
}
