/*
 * Builds typed arguments for the exam details screen from a navigation Bundle. Exam and
 * learningActivity are required and read in that order, and each one fails with
 * IllegalArgumentException when it is absent or null. userId and isManagerMode are optional and
 * fall back to -1 and false.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.Exam
import com.zaltato.lmslib.data.models.LearningActivity
import java.io.Serializable

data class LearningActivityDetailsExamDetailsFragmentArgs(
  val exam: Exam,
  val learningActivity: LearningActivity,
  val userId: Int = -1,
  val isManagerMode: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LearningActivityDetailsExamDetailsFragmentArgs {
      // Without this loader, the parcelled Exam and LearningActivity values may fail to unmarshal
      // when the Bundle is unpacked.
      bundle.setClassLoader(LearningActivityDetailsExamDetailsFragmentArgs::class.java.classLoader)
      val __exam : Exam?
      if (bundle.containsKey("exam")) {
        // Judges the Exam class rather than the stored value; a value of another type makes the
        // cast below throw ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(Exam::class.java) ||
            Serializable::class.java.isAssignableFrom(Exam::class.java)) {
          __exam = bundle.get("exam") as Exam?
        } else {
          throw UnsupportedOperationException(Exam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__exam == null) {
          throw IllegalArgumentException("Argument \"exam\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exam\" is missing and does not have an android:defaultValue")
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
      val __userId : Int
      // A Bundle without "userId" gives -1, while a stored 0 stays 0, a difference getInt alone
      // could not show.
      if (bundle.containsKey("userId")) {
        __userId = bundle.getInt("userId")
      } else {
        __userId = -1
      }
      val __managerMode : Boolean
      // Manager mode is on only when true was explicitly stored under "isManagerMode".
      if (bundle.containsKey("isManagerMode")) {
        __managerMode = bundle.getBoolean("isManagerMode")
      } else {
        __managerMode = false
      }
      // The arguments follow the declared property order: exam, learningActivity, userId,
      // isManagerMode.
      return LearningActivityDetailsExamDetailsFragmentArgs(__exam, __learningActivity, __userId, __managerMode)
    }
  }
}
