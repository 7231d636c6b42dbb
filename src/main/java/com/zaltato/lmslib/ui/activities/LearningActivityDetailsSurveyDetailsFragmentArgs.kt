/*
 * Rebuilds the survey details screen's arguments from a navigation Bundle. The survey and the
 * learning activity are required and must not be null, while userId falls back to -1 and
 * isManagerMode to false when their keys are absent. fromBundle reads each value by a fixed key
 * name, so those names must match whatever wrote the bundle.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.Survey
import java.io.Serializable

data class LearningActivityDetailsSurveyDetailsFragmentArgs(
  val survey: Survey,

  val learningActivity: LearningActivity,

  val userId: Int = -1,

  val isManagerMode: Boolean = false,

) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LearningActivityDetailsSurveyDetailsFragmentArgs {
      // The class loader is set before any read so that the bundle can rebuild Parcelable or
      // Serializable model objects using this library's classes.
      bundle.setClassLoader(LearningActivityDetailsSurveyDetailsFragmentArgs::class.java.classLoader)
      val __userId : Int
      if (bundle.containsKey("userId")) {
        __userId = bundle.getInt("userId")
      } else {
        // -1 matches the constructor default, so a missing key and an omitted parameter give the
        // same value.
        __userId = -1
      }
      val __survey : Survey?
      if (bundle.containsKey("survey")) {
        // This check is on the class, not on the value: if Survey implements neither interface,
        // every call fails here even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(Survey::class.java) ||
            Serializable::class.java.isAssignableFrom(Survey::class.java)) {
          __survey = bundle.get("survey") as Survey?
        } else {
          throw UnsupportedOperationException(Survey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just as a missing key is below; both
        // raise IllegalArgumentException.
        if (__survey == null) {
          throw IllegalArgumentException("Argument \"survey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"survey\" is missing and does not have an android:defaultValue")
      }
      val __learningActivity : LearningActivity?
      if (bundle.containsKey("learningActivity")) {
        if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java) ||
            Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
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
      val __isManagerMode : Boolean
      if (bundle.containsKey("isManagerMode")) {
        __isManagerMode = bundle.getBoolean("isManagerMode")
      } else {
        __isManagerMode = false
      }
      // The arguments follow the constructor's order (survey first), not the order in which the
      // keys were read.
      return LearningActivityDetailsSurveyDetailsFragmentArgs(__survey, __learningActivity, __userId,
          __isManagerMode)
    }
  }
}
