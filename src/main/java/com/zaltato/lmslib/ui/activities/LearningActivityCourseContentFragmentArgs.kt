/*
 * Rebuilds the course content screen's navigation arguments from a Bundle: fromBundle reads a
 * required learningActivity entry and an optional learningActivityId, then wraps both in this
 * immutable NavArgs data class.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.LearningActivity
import java.io.Serializable

data class LearningActivityCourseContentFragmentArgs(
  val learningActivity: LearningActivity?,
  val learningActivityId: Int = 0
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LearningActivityCourseContentFragmentArgs {
      // Uses this class's loader so that a custom Parcelable such as LearningActivity can be
      // unmarshalled.
      bundle.setClassLoader(LearningActivityCourseContentFragmentArgs::class.java.classLoader)
      // The key must be present, though its value may be null; only learningActivityId falls back
      // to a default.
      val __learningActivity : LearningActivity?
      if (bundle.containsKey("learningActivity")) {
        // This checks the declared class, not the stored value, so a present key still throws when
        // LearningActivity implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java) ||
            Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          __learningActivity = bundle.get("learningActivity") as LearningActivity?
        } else {
          throw UnsupportedOperationException(LearningActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"learningActivity\" is missing and does not have an android:defaultValue")
      }
      val __learningActivityId : Int
      if (bundle.containsKey("learningActivityId")) {
        __learningActivityId = bundle.getInt("learningActivityId")
      } else {
        // An absent id becomes 0, so a Bundle holding only learningActivity yields
        // learningActivityId 0.
        __learningActivityId = 0
      }
      return LearningActivityCourseContentFragmentArgs(__learningActivity, __learningActivityId)
    }
  }
}
