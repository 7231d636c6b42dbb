/*
 * Models the exam a learner sees, with Gson reading each property from the JSON key named in its
 * SerializedName annotation and Parcelize letting the whole tree be passed as a Parcelable. The
 * top-level class nests a list of questions with their answers, the course details, the latest
 * test result and a per-language title. Helper members turn second counts into mm:ss text and pick
 * the title from the device's first preferred locale. Three properties are var (isZero,
 * ExamTestResult.time and Question.userSubmittedAnswer), so they can change after loading, and
 * they take part in data class equality and copy.
 */
package com.zaltato.lmslib.data.models

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.core.os.LocaleListCompat
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.enums.ExamQuestionType
import com.zaltato.lmslib.data.models.enums.ExamResult
import com.zaltato.lmslib.data.models.enums.ExamType
import com.zaltato.lmslib.data.models.enums.TimeBoundType
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading from the primary constructor, so every
 * constructor property is parceled, private ones included.
 */
@Parcelize
data class ExamDetailsForLearner(
    @SerializedName("remainingAttempts")
    val remainingAttempts:Int,
    @SerializedName("showStart")
    val showStart: Boolean,
    @SerializedName("showRetake")
    val showRetake: Boolean,
    @SerializedName("courseDetails")
    private val courseDetails: CourseDetails,
    @SerializedName("examTestResult")
    val examTestResult: ExamTestResult,
    @SerializedName("examTitle")
    private val examTitle: ExamTitle,
    @SerializedName("examType")
    val examType: ExamType,
    @SerializedName("failedMessage")
    val failedMessage: String,
    @SerializedName("hasExamFinished")
    private val hasExamFinished: Boolean,
    @SerializedName("id")
    private val id: Int,
    @SerializedName("instructorId")
    private val instructorId: Int,
    @SerializedName("introductionMessage")
    val introductionMessage: String,
    @SerializedName("isAllowedToResubmit")
    private val isAllowedToResubmit: Boolean,
    @SerializedName("isMaxNumberOfAttemptsAllowed")
    private val isMaxNumberOfAttemptsAllowed: Boolean,
    @SerializedName("isScoreWeightPerQuestion")
    private val isScoreWeightPerQuestion: Boolean,
    @SerializedName("isTimeBound")
    val isTimeBound: Boolean,
    @SerializedName("isZero")
    var isZero: Boolean,
    @SerializedName("maxNumberOfAttempts")
    private val maxNumberOfAttempts: Int,
    @SerializedName("passScore")
    val passScore: Int,
    @SerializedName("passedMessage")
    val passedMessage: String,
    @SerializedName("questions")
    val questions: List<Question>,
    @SerializedName("startDate")
    private val startDate: Date,
    @SerializedName("tableContentDefinitionId")
    val tableContentDefinitionId: String,
    @SerializedName("timeBoundDuration")
    private val timeBoundDuration: Int,
    @SerializedName("timeBoundDurationByQuestion")
    private val timeBoundDurationByQuestion: Int,
    @SerializedName("timeBoundDurationInSeconds")
    val timeBoundDurationInSeconds: Int,
    @SerializedName("timeBoundType")
    val timeBoundType: TimeBoundType,
) : Parcelable {
    // One exam question as delivered to the learner; learnerAnswers is a mutable ArrayList of
    // ints, and userSubmittedAnswer has no SerializedName, so Gson matches it by its field name.
    @Parcelize
    data class Question(
        @SerializedName("answerExplanatory")
        val answerExplanatory: String,
        @SerializedName("answerScore")
        private val answerScore: Double,
        @SerializedName("answers")
        val answers: List<Answer>,
        @SerializedName("categoryIds")
        private val categoryIds: List<Int>,
        @SerializedName("categoryIdsList")
        private val categoryIdsList: String,
        @SerializedName("code")
        private val code: String,
        @SerializedName("createdBy")
        private val createdBy: String,
        @SerializedName("createdOn")
        private val createdOn: Date,
        @SerializedName("difficultyId")
        private val difficultyId: Int,
        @SerializedName("id")
        private val id: Int,
        @SerializedName("isAdded")
        private val isAdded: Boolean,
        @SerializedName("isEnabled")
        private val isEnabled: Boolean,
        @SerializedName("learnerAnswers")
        val learnerAnswers: ArrayList<Int>,
        @SerializedName("learnerAnswersList")
        private val learnerAnswersList: String,
        @SerializedName("questionScore")
        private val questionScore: String,
        @SerializedName("questionTypeId")
        val questionTypeId: ExamQuestionType,
        @SerializedName("scoreWeight")
        private val scoreWeight: Int,
        @SerializedName("sequence")
        private val sequence: Int,
        @SerializedName("submitted")
        private val submitted: Boolean,
        @SerializedName("time")
        val time: Int,
        @SerializedName("title")
        val title: String,
        var userSubmittedAnswer: Boolean,
    ) : Parcelable {
        // Reports whether at least one learner answer is recorded for this question.
        fun hasLearnerAnswers(): Boolean {
            // An empty list yields false; no other field is consulted.
            return learnerAnswers.isNotEmpty()
        }

        // One selectable option of a question, carrying its display text, its id and whether it is
        // the correct choice.
        @Parcelize
        data class Answer(
            @SerializedName("answerText")
            val answerText: String,
            @SerializedName("answerTypeId")
            private val answerTypeId: Int,
            @SerializedName("id")
            val id: Int,
            @SerializedName("isCorrect")
            val isCorrect: Boolean,
        ) : Parcelable
    }

    // Course information attached to the exam; all of its properties are private, so nothing
    // outside this class reads them.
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
        @SerializedName("trainingProviderLogo")
        private val trainingProviderLogo: String,
        @SerializedName("trainingProviderName")
        private val trainingProviderName: String,
    ) : Parcelable

    // Outcome of the learner's attempt; time is a Long in seconds, as formatResultTime reads it,
    // and is var so it can be replaced after loading.
    @Parcelize
    data class ExamTestResult(
        @SerializedName("allowToRetake")
        private val allowToRetake: Boolean,
        @SerializedName("attemptNumber")
        private val attemptNumber: Int,
        @SerializedName("correctAnswers")
        val correctAnswers: Int,
        @SerializedName("result")
        val result: ExamResult,
        @SerializedName("time")
        var time: Long,
        @SerializedName("totalScore")
        val totalScore: Int,
        @SerializedName("wrongAnswers")
        val wrongAnswers: Int,
    ) : Parcelable
    // Exam title in four languages; only ar and en are public, and localizedExamTitle reads just
    // those two.
    @Parcelize
    data class ExamTitle(
        @SerializedName("ar")
        val ar: String,
        @SerializedName("de")
        private val de: String,
        @SerializedName("en")
        val en: String,
        @SerializedName("fr")
        private val fr: String,
    ) : Parcelable

    /**
     * Format the exam time limit as mm:ss.
     */
    fun formatTimeBoundDuration(): String {
        // Integer division drops the remainder, so 125 seconds gives 2 and pads to "02"; padStart
        // only adds zeros, so 6000 seconds gives "100".
        val minutes = (timeBoundDurationInSeconds / 60).toString().padStart(2, '0')
        // mod keeps the leftover seconds, so 125 gives 5, padded to "05", for "02:05".
        val seconds = timeBoundDurationInSeconds.mod(60).toString().padStart(2, '0')
        return "$minutes:$seconds"
    }

    /**
     * Format the result time as mm:ss.
     */
    fun formatResultTime(): String {
        // Same split as the time limit, on a Long; with no hours part, 3600 seconds gives "60:00".
        val minutes = (examTestResult.time / 60).toString().padStart(2, '0')
        val seconds = examTestResult.time.mod(60).toString().padStart(2, '0')
        return "$minutes:$seconds"
    }

    /**
     * Returns the Arabic title when the current locale is Arabic, otherwise the English one.
     */
    @get:SuppressLint("RestrictedApi")
    val localizedExamTitle: String get() {
        // Takes the first entry of the user's preferred locale list; the safe call below covers a
        // null entry.
        val currentLocale = LocaleListCompat.getDefault()[0]
        // Only the language code is compared, so "ar" with any region picks Arabic, and every
        // other language, German and French included, falls back to English.
        return if (currentLocale?.language == "ar") examTitle.ar else examTitle.en
    }
}
