/*
 * Rebuilds the exam wizard's two required arguments from a navigation Bundle, using the same keys
 * that ExamPrimingFragmentDirections writes. fromBundle checks each key in turn, learningActivity
 * first, and throws rather than returning partial arguments, so a Bundle missing both keys reports
 * learningActivity.
 */
package com.zaltato.lmslib.ui.activities.exams

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.ExamDetailsForLearner
import com.zaltato.lmslib.data.models.LearningActivity
import java.io.Serializable

data class ExamWizardFragmentArgs(
  val learningActivity: LearningActivity,
  val examDetails: ExamDetailsForLearner
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExamWizardFragmentArgs {
      // Setting the Bundle's class loader lets it unmarshal the model classes when they are
      // Parcelable, since the framework's default loader may not find them.
      bundle.classLoader = ExamWizardFragmentArgs::class.java.classLoader
      val __learningActivity : LearningActivity?
      if (bundle.containsKey("learningActivity")) {
        if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java) ||
            Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          // Bundle.get returns the stored object untyped. The nullable cast throws
          // ClassCastException if another type was stored under this key, while a stored null
          // passes through to the check below.
          __learningActivity = bundle.get("learningActivity") as LearningActivity?
        } else {
          throw UnsupportedOperationException(LearningActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__learningActivity == null) {
          throw IllegalArgumentException("Argument \"learningActivity\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"learningActivity\" is missing and does not have an android:defaultValue")
      }
      val __examDetails : ExamDetailsForLearner?
      if (bundle.containsKey("examDetails")) {
        if (Parcelable::class.java.isAssignableFrom(ExamDetailsForLearner::class.java) ||
            Serializable::class.java.isAssignableFrom(ExamDetailsForLearner::class.java)) {
          __examDetails = bundle.get("examDetails") as ExamDetailsForLearner?
        } else {
          throw UnsupportedOperationException(ExamDetailsForLearner::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__examDetails == null) {
          throw IllegalArgumentException("Argument \"examDetails\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"examDetails\" is missing and does not have an android:defaultValue")
      }
      // Both values are non-null here, since every other path above throws.
      return ExamWizardFragmentArgs(__learningActivity, __examDetails)
    }
  }
}
