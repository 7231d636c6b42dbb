/*
 * Builds the fragment's navigation arguments from a Bundle. userId falls back to -1 and
 * isManagerMode falls back to false when their keys are missing. learningActivity is required, and
 * a missing key or a null value throws IllegalArgumentException.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.LearningActivity
import java.io.Serializable

data class LearningActivityDetailsAttendanceFragmentArgs(
    val learningActivity: LearningActivity,
    val userId: Int = -1,
    val isManagerMode: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearningActivityDetailsAttendanceFragmentArgs {
            // Setting the bundle's class loader first lets the stored LearningActivity be
            // unmarshalled with this module's classes.
            bundle.classLoader = LearningActivityDetailsAttendanceFragmentArgs::class.java.classLoader
            val userId : Int
            // containsKey is needed because getInt returns 0 for a missing key, not the default of
            // -1.
            if (bundle.containsKey("userId")) {
                userId = bundle.getInt("userId")
            } else {
                userId = -1
            }
            val learningActivity : LearningActivity?
            if (bundle.containsKey("learningActivity")) {
                // The check depends only on the class, so for a given LearningActivity it always
                // takes the same branch, and the other branch throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java) || Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
                    learningActivity = bundle.get("learningActivity") as LearningActivity?
                } else {
                    throw UnsupportedOperationException(LearningActivity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (learningActivity == null) {
                    throw IllegalArgumentException("Argument \"learningActivity\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"learningActivity\" is missing and does not have an android:defaultValue")
            }
            val isManagerMode : Boolean
            // Without this check, a missing key would still read as false, the same as the
            // default.
            if (bundle.containsKey("isManagerMode")) {
                isManagerMode = bundle.getBoolean("isManagerMode")
            } else {
                isManagerMode = false
            }
            return LearningActivityDetailsAttendanceFragmentArgs(learningActivity, userId,
                isManagerMode)
        }
    }
}
