/*
 * Builds the navigation action from the surveys screen to one survey's details screen.
 * actionToSurveyDetails wraps a survey, its learning activity, a user id and the manager flag in
 * an action object. The navigation library then reads the destination through getActionId and the
 * payload through getArguments, which writes each value into a new Bundle under fixed string keys.
 * equals and hashCode compare all four values, so two actions with the same payload are equal.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.Survey
import java.io.Serializable

/**
 * The outer class is never instantiated; it only groups the action type and its factory.
 */
class LearningActivityDetailsSurveysFragmentDirections private constructor() {
    class ActionLearningActivityDetailsSurveysFragmentToLearningActivityDetailsSurveyDetailsFragment(
        private val survey: Survey,
        private val learningActivity: LearningActivity,
        private val userId: Int = -1,
        private val isManagerMode: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_learningActivityDetailsSurveysFragment_to_learningActivityDetailsSurveyDetailsFragment

        /**
         * Each call builds a new Bundle. userId and isManagerMode are always written, so the
         * receiver sees -1 and false when the defaults were kept.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("userId", userId)

                // The branch depends on Survey's declared type, and Parcelable takes priority over
                // Serializable. A type that is neither throws here, when arguments are requested,
                // and not when the action is created.
                if (Parcelable::class.java.isAssignableFrom(Survey::class.java)) {
                    result.putParcelable("survey", this.survey as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Survey::class.java)) {
                    result.putSerializable("survey", this.survey as Serializable)
                } else {
                    throw UnsupportedOperationException(Survey::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The same Parcelable-then-Serializable choice applies to LearningActivity, under
                // the learningActivity key.
                if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java)) {
                    result.putParcelable("learningActivity", this.learningActivity as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
                    result.putSerializable("learningActivity", this.learningActivity as Serializable)
                } else {
                    throw UnsupportedOperationException(LearningActivity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putBoolean("isManagerMode", isManagerMode)

                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is ActionLearningActivityDetailsSurveysFragmentToLearningActivityDetailsSurveyDetailsFragment) {
                return false
            }

            if (survey != other.survey) {
                return false
            }
            if (learningActivity != other.learningActivity) {
                return false
            }
            if (userId != other.userId) {
                return false
            }
            return isManagerMode == other.isManagerMode
        }

        override fun hashCode(): Int {
            // Uses the same 31-multiplier fold as the arguments class, starting from the survey's
            // hash instead of an int id.
            return ((survey.hashCode() * 31 + learningActivity.hashCode()) * 31 + userId) * 31 + isManagerMode.hashCode()
        }

        override fun toString(): String {
            return "ActionLearningActivityDetailsSurveysFragmentToLearningActivityDetailsSurveyDetailsFragment(" +
                    "survey=" + survey +
                    ", learningActivity=" + learningActivity +
                    ", userId=" + userId +
                    ", isManagerMode=" + isManagerMode +
                    ')'
        }
    }

    companion object {
        /**
         * All four values are required here, so callers must pass -1 and false explicitly to get
         * the constructor defaults.
         */
        fun actionToSurveyDetails(
            survey: Survey,
            learningActivity: LearningActivity,
            userId: Int,
            isManagerMode: Boolean
        ): NavDirections =
            ActionLearningActivityDetailsSurveysFragmentToLearningActivityDetailsSurveyDetailsFragment(
                survey,
                learningActivity,
                userId,
                isManagerMode
            )
    }
}
