/*
 * Builds the navigation action from the survey priming screen to the survey wizard.
 * actionToSurveyWizard wraps the two ids and the optional learning activity in a NavDirections.
 * Its getArguments writes them under the key names that the receiving screen reads.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.LearningActivity
import java.io.Serializable

class LearningActivityDetailsSurveyPrimingFragmentDirections private constructor() {
  data class ActionLearningActivityDetailsSurveyPrimingFragmentToLearningActivityDetailsSurveyWizardFragment(
    val surveyId: Int,

    val learningActivityId: Int,

    val learningActivity: LearningActivity?,

  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_learningActivityDetailsSurveyPrimingFragment_to_learningActivityDetailsSurveyWizardFragment

    /**
     * A new Bundle is built on each call: the ids go in as ints, and the learning activity goes in
     * as a Parcelable when the class implements that interface, otherwise as a Serializable.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("surveyId", this.surveyId)
        result.putInt("learningActivityId",
            this.learningActivityId)
        if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java)) {
        // A null learningActivity is stored as a null entry, so the key still exists for readers
        // that require it.
        result.putParcelable("learningActivity", this.learningActivity as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
        result.putSerializable("learningActivity", this.learningActivity as Serializable?)
        } else {
          // Reached only if LearningActivity implements neither interface, in which case every
          // call throws.
          throw UnsupportedOperationException(LearningActivity::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionToSurveyWizard(
      surveyId: Int,
      learningActivityId: Int,
      learningActivity: LearningActivity?,
    ): NavDirections =
        ActionLearningActivityDetailsSurveyPrimingFragmentToLearningActivityDetailsSurveyWizardFragment(surveyId,
        learningActivityId, learningActivity)
  }
}
