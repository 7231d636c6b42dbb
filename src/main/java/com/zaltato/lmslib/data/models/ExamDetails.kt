/*
 * Models one learner's exam result as an immutable tree: an ExamDetails holds one LearnerDetails
 * and a list of Question records, and each Question holds a list of Answer records. Gson fills
 * each property from the JSON key in its @SerializedName, so a property can be renamed but the
 * annotation string must match the payload. @Parcelize generates the Parcelable code at every
 * level, so a whole result can travel through a Bundle or Intent.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.enums.ExamQuestionType
import kotlinx.parcelize.Parcelize

/**
 * As a data class, its equality and copy cover every field, so two results are equal only when
 * their learner, questions and answers all match too.
 */
@Parcelize
data class ExamDetails(
    @SerializedName("completionStatus")
    val completionStatus: Int,
    @SerializedName("isScorePerWeightPerQuestion")
    val isScorePerWeightPerQuestion: Boolean,
    @SerializedName("learnerDetails")
    val learnerDetails: LearnerDetails,
    @SerializedName("manualResult")
    val manualResult: Int,
    @SerializedName("manualScore")
    val manualScore: Int,
    @SerializedName("questions")
    val questions: List<Question>,
    @SerializedName("resultId")
    val resultId: Int,
    @SerializedName("score")
    val score: Int
) : Parcelable {
    /**
     * This nested type must itself be Parcelable, because the generated code writes it into its
     * parent's parcel.
     */
    @Parcelize
    data class LearnerDetails(
        @SerializedName("code")
        val code: String,
        @SerializedName("department")
        val department: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("employeeImg")
        val employeeImg: String,
        @SerializedName("examStatus")
        val examStatus: Int,
        @SerializedName("gender")
        val gender: Int,
        @SerializedName("jobTitle")
        val jobTitle: String,
        @SerializedName("learnerTypeId")
        val learnerTypeId: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("showUserImage")
        val showUserImage: Boolean,
        @SerializedName("totalScore")
        val totalScore: Int
    ) : Parcelable

    /**
     * Some values come in two forms, a list and a string: categoryIds with categoryIdsList, and
     * learnerAnswers with learnerAnswersList. They are separate fields, and nothing here derives
     * one from the other. questionScore and time are strings, while answerScore and scoreWeight
     * are integers. questionTypeId is read directly into the ExamQuestionType enum.
     */
    @Parcelize
    data class Question(
        @SerializedName("answerExplanatory")
        val answerExplanatory: String,
        @SerializedName("answerScore")
        val answerScore: Int,
        @SerializedName("answers")
        val answers: List<Answer>,
        @SerializedName("categoryIds")
        val categoryIds: List<Int>,
        @SerializedName("categoryIdsList")
        val categoryIdsList: String,
        @SerializedName("code")
        val code: String,
        @SerializedName("createdBy")
        val createdBy: String,
        @SerializedName("createdOn")
        val createdOn: String,
        @SerializedName("difficultyId")
        val difficultyId: Int,
        @SerializedName("id")
        val id: Int,
        @SerializedName("isAdded")
        val isAdded: Boolean,
        @SerializedName("isEnabled")
        val isEnabled: Boolean,
        @SerializedName("learnerAnswers")
        val learnerAnswers: List<Int>,
        @SerializedName("learnerAnswersList")
        val learnerAnswersList: String,
        @SerializedName("questionScore")
        val questionScore: String,
        @SerializedName("questionTypeId")
        val questionTypeId: ExamQuestionType,
        @SerializedName("scoreWeight")
        val scoreWeight: Int,
        @SerializedName("sequence")
        val sequence: Int,
        @SerializedName("submitted")
        val submitted: Boolean,
        @SerializedName("time")
        val time: String,
        @SerializedName("title")
        val title: String
    ) : Parcelable {
        // Each answer option carries its own isCorrect flag, so correctness is stored per option
        // rather than on the Question.
        @Parcelize
        data class Answer(
            @SerializedName("answerText")
            val answerText: String,
            @SerializedName("answerTypeId")
            val answerTypeId: Int,
            @SerializedName("id")
            val id: Int,
            @SerializedName("isCorrect")
            val isCorrect: Boolean
        ) : Parcelable
    }
}
