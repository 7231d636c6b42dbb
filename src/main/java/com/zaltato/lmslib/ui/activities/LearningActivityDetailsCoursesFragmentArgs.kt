/*
 * Turns a navigation argument Bundle into a typed value holding a learning activity, its overview,
 * a user id and a manager flag. fromBundle reads the two required model objects first and throws
 * when either is missing or null, or when its class is neither Parcelable nor Serializable. It
 * then reads the two optional primitives and falls back to defaults when their keys are absent.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.LearningActivityOverview
import java.io.Serializable

/**
 * These defaults match the ones fromBundle falls back to, so an instance built directly gets the
 * same values as one read from a Bundle without those keys.
 */
data class LearningActivityDetailsCoursesFragmentArgs(
  val learningActivity: LearningActivity,
  val learningActivityOverview: LearningActivityOverview,
  val userId: Int = -1,
  val isManagerMode: Boolean = false
) : NavArgs {
  companion object {
    /**
     * Static so Java callers can use it as a plain class method; a missing learningActivity is
     * reported before learningActivityOverview is looked at.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): LearningActivityDetailsCoursesFragmentArgs {
      // Points the Bundle at this library's class loader so the parcelled model objects can be
      // unmarshalled when they are read below.
      bundle.setClassLoader(LearningActivityDetailsCoursesFragmentArgs::class.java.classLoader)
      val __learningActivity : LearningActivity?
      if (bundle.containsKey("learningActivity")) {
        // Checks the declared class, not the stored value; if the key holds some other type, the
        // cast below throws ClassCastException.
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
      val __learningActivityOverview : LearningActivityOverview?
      if (bundle.containsKey("learningActivityOverview")) {
        if (Parcelable::class.java.isAssignableFrom(LearningActivityOverview::class.java) ||
            Serializable::class.java.isAssignableFrom(LearningActivityOverview::class.java)) {
          __learningActivityOverview = bundle.get("learningActivityOverview") as
              LearningActivityOverview?
        } else {
          throw UnsupportedOperationException(LearningActivityOverview::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__learningActivityOverview == null) {
          throw IllegalArgumentException("Argument \"learningActivityOverview\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"learningActivityOverview\" is missing and does not have an android:defaultValue")
      }
      val __userId : Int
      // The containsKey check is what yields -1 for an absent key, since getInt alone would return
      // 0; an empty Bundle therefore gives userId -1.
      if (bundle.containsKey("userId")) {
        __userId = bundle.getInt("userId")
      } else {
        __userId = -1
      }
      val __managerMode : Boolean
      if (bundle.containsKey("isManagerMode")) {
        __managerMode = bundle.getBoolean("isManagerMode")
      } else {
        __managerMode = false
      }
      return LearningActivityDetailsCoursesFragmentArgs(__learningActivity, __learningActivityOverview, __userId, __managerMode)
    }
  }
}
