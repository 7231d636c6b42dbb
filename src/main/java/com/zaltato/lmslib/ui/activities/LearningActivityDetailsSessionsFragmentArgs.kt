/*
 * Builds the sessions fragment's arguments from a navigation Bundle, using two required objects
 * and two optional primitives. fromBundle checks each required key in turn and throws
 * IllegalArgumentException when it is missing or holds null. The optional keys fall back to
 * defaults when absent.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.LearningActivityOverview
import java.io.Serializable

data class LearningActivityDetailsSessionsFragmentArgs(
        val learningActivity: LearningActivity,
        val learningActivityOverview: LearningActivityOverview,
        val userId: Int = -1,
        val isManagerMode: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearningActivityDetailsSessionsFragmentArgs {
            // Sets the class loader so that parcelled objects of this module's classes can be
            // unmarshalled.
            bundle.classLoader = LearningActivityDetailsSessionsFragmentArgs::class.java.classLoader
            val __learningActivity : LearningActivity?
            if (bundle.containsKey("learningActivity")) {
                // Runtime check on the declared type; a type that is neither Parcelable nor
                // Serializable makes parsing fail with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java) ||
                        Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
                    __learningActivity = bundle.get("learningActivity") as LearningActivity?
                } else {
                    throw UnsupportedOperationException(LearningActivity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can exist with a null value; that is rejected because the property is
                // non-null.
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
                    __learningActivityOverview = bundle.get("learningActivityOverview") as LearningActivityOverview?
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
            // With no userId key the value is -1, matching the constructor default.
            val __userId : Int = if (bundle.containsKey("userId")) {
                bundle.getInt("userId")
            } else {
                -1
            }
            // A missing flag means not in manager mode.
            val __isManagerMode : Boolean = if (bundle.containsKey("isManagerMode")) {
                bundle.getBoolean("isManagerMode")
            } else {
                false
            }
            return LearningActivityDetailsSessionsFragmentArgs(__learningActivity, __learningActivityOverview, __userId, __isManagerMode)
        }
    }
}
