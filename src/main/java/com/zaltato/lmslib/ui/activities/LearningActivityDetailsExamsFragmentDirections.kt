/*
 * Defines the navigation actions that leave the exams list. The class cannot be instantiated;
 * callers use only its companion factories. The nested data class names the action leading to exam
 * details and packs its fields into a Bundle under the same keys the destination reads back.
 * toMainDirections instead delegates to a global action on NavMainDirections that opens the exam
 * priming screen.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zaltato.lmslib.NavMainDirections
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.Exam
import com.zaltato.lmslib.data.models.LearningActivity
import java.io.Serializable

class LearningActivityDetailsExamsFragmentDirections private constructor() {
    /**
     * Holds the values that the details destination receives; userId and isManagerMode default to
     * -1 and false when omitted.
     */
    data class ActionLearningActivityDetailsExamsFragmentToLearningActivityDetailsExamDetailsFragment(
        val exam: Exam,
        val learningActivity: LearningActivity,
        val userId: Int = -1,
        val isManagerMode: Boolean = false,
    ) : NavDirections {
        /**
         * Identifies the navigation graph action from the exams fragment to the exam details
         * fragment.
         */
        override fun getActionId(): Int =
                R.id.action_learningActivityDetailsExamsFragment_to_learningActivityDetailsExamDetailsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type implementing both is stored as
            // a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Exam::class.java)) {
                result.putParcelable("exam", this.exam as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Exam::class.java)) {
                result.putSerializable("exam", this.exam as Serializable)
            } else {
                throw UnsupportedOperationException(Exam::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The same Parcelable-then-Serializable order applies to the learning activity, and an
            // unsupported type throws before navigation happens.
            if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java)) {
                result.putParcelable("learningActivity", this.learningActivity as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
                result.putSerializable("learningActivity", this.learningActivity as Serializable)
            } else {
                throw UnsupportedOperationException(LearningActivity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Written even when left at -1 or false, so the destination always finds these keys
            // present.
            result.putInt("userId", this.userId)
            result.putBoolean("isManagerMode", this.isManagerMode)
            return result
        }
    }

    companion object {
        /**
         * learningActivityId defaults to 0 here, unlike the -1 default used for userId elsewhere,
         * so callers omitting it send 0.
         */
        fun toMainDirections(userId: Int, examId: Int, learningActivity: LearningActivity,
               learningActivityId: Int = 0): NavDirections =
                NavMainDirections.actionGlobalExamPrimingFragment(userId, examId, learningActivity, learningActivityId)

        /**
         * Used by LearningActivityDetailsExamsFragment when an exam row is tapped; it only wraps
         * its parameters in the action data class.
         */
        fun toExamDetailsDirections(
            exam: Exam,
            learningActivity: LearningActivity,
            userId: Int = -1,
            isManagerMode: Boolean = false
        ): NavDirections =
                ActionLearningActivityDetailsExamsFragmentToLearningActivityDetailsExamDetailsFragment(
                        exam, learningActivity, userId, isManagerMode)
    }
}
