/*
 * Reads the survey priming screen's arguments from a navigation Bundle. surveyId,
 * learningActivityId and the learningActivity key are all required, while completed defaults to
 * false. Unlike the details screen's arguments, the learning activity may be present with a null
 * value and is then passed on as null.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.LearningActivity
import java.io.Serializable

data class LearningActivityDetailsSurveyPrimingFragmentArgs(
  val surveyId: Int,

  val learningActivityId: Int,

  val learningActivity: LearningActivity?,

  val completed: Boolean = false,

) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LearningActivityDetailsSurveyPrimingFragmentArgs {
      // Set before reading so that the bundle can rebuild the LearningActivity object.
      bundle.setClassLoader(LearningActivityDetailsSurveyPrimingFragmentArgs::class.java.classLoader)
      val __completed : Boolean
      if (bundle.containsKey("completed")) {
        __completed = bundle.getBoolean("completed")
      } else {
        __completed = false
      }
      val __surveyId : Int
      if (bundle.containsKey("surveyId")) {
        // getInt is reached only after containsKey, so a missing id throws instead of quietly
        // reading 0.
        __surveyId = bundle.getInt("surveyId")
      } else {
        throw IllegalArgumentException("Required argument \"surveyId\" is missing and does not have an android:defaultValue")
      }
      val __learningActivityId : Int
      if (bundle.containsKey("learningActivityId")) {
        __learningActivityId = bundle.getInt("learningActivityId")
      } else {
        throw IllegalArgumentException("Required argument \"learningActivityId\" is missing and does not have an android:defaultValue")
      }
      val __learningActivity : LearningActivity?
      if (bundle.containsKey("learningActivity")) {
        // This is a class-level check: if LearningActivity implements neither interface, any
        // bundle holding the key fails with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java) ||
            Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          __learningActivity = bundle.get("learningActivity") as LearningActivity?
        } else {
          throw UnsupportedOperationException(LearningActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The key must exist even though its value may be null.
        throw IllegalArgumentException("Required argument \"learningActivity\" is missing and does not have an android:defaultValue")
      }
      return LearningActivityDetailsSurveyPrimingFragmentArgs(__surveyId, __learningActivityId,
          __learningActivity, __completed)
    }
  }
}
