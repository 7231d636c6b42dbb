/*
 * Builds the navigation action from the exam priming screen to the exam wizard, which packs the
 * learning activity and exam details into a Bundle under the keys "learningActivity" and
 * "examDetails". The companion factory returns the action as NavDirections. The navigation
 * component then reads getActionId and getArguments, and ExamWizardFragmentArgs.fromBundle reads
 * the same two keys back.
 */
package com.zaltato.lmslib.ui.activities.exams

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.ExamDetailsForLearner
import com.zaltato.lmslib.data.models.LearningActivity
import java.io.Serializable

/**
 * The private constructor leaves this class as a namespace, so actions are obtained only through
 * the companion factory.
 */
class ExamPrimingFragmentDirections private constructor() {
  public data class ActionExamPrimingFragmentToExamWizardFragment(
    public val learningActivity: LearningActivity,
    public val examDetails: ExamDetailsForLearner
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_examPrimingFragment_to_examWizardFragment

    /**
     * The put call that runs is chosen at runtime by checking each model class, so the cast in a
     * branch that is not taken never executes; the suppression only silences the compile-time cast
     * warning.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putParcelable("learningActivity", this.learningActivity as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putSerializable("learningActivity", this.learningActivity as Serializable)
        } else {
          throw UnsupportedOperationException(LearningActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ExamDetailsForLearner::class.java)) {
          result.putParcelable("examDetails", this.examDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExamDetailsForLearner::class.java)) {
          result.putSerializable("examDetails", this.examDetails as Serializable)
        } else {
          throw UnsupportedOperationException(ExamDetailsForLearner::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionExamPrimingFragmentToExamWizardFragment(learningActivity: LearningActivity,
        examDetails: ExamDetailsForLearner): NavDirections =
        ActionExamPrimingFragmentToExamWizardFragment(learningActivity, examDetails)
  }
}
