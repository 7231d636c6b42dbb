/*
 * Reads this fragment's navigation arguments from a Bundle into typed values. learningActivity is
 * required and must be non-null, while userId falls back to -1 and isManagerMode to false when
 * their keys are absent. The fragment calls fromBundle(requireArguments()) each time it needs one
 * of these values.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.LearningActivity
import java.io.Serializable

data class LearningActivityDetailsSCORMsFragmentArgs(
  public val learningActivity: LearningActivity,
  public val userId: Int = -1,
  public val isManagerMode: Boolean = false
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LearningActivityDetailsSCORMsFragmentArgs {
      // The class loader is set before reading so the Bundle can rebuild a parcelled
      // LearningActivity of this app's class.
      bundle.setClassLoader(LearningActivityDetailsSCORMsFragmentArgs::class.java.classLoader)
      val __userId : Int
      if (bundle.containsKey("userId")) {
        __userId = bundle.getInt("userId")
      } else {
        __userId = -1
      }
      val __learningActivity : LearningActivity?
      if (bundle.containsKey("learningActivity")) {
        // The type is checked at runtime; if LearningActivity is neither Parcelable nor
        // Serializable, the read throws UnsupportedOperationException instead of casting.
        if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java) ||
            Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          __learningActivity = bundle.get("learningActivity") as LearningActivity?
        } else {
          throw UnsupportedOperationException(LearningActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just as a missing key is, though with a
        // different message.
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
      return LearningActivityDetailsSCORMsFragmentArgs(__learningActivity, __userId, __isManagerMode)
    }
  }
}
