/*
 * Converts a Bundle into typed arguments for the SCORM details screen. learningActivity and
 * scormDetails are required, while userId and isManagerMode are optional. fromBundle reads the
 * keys in that order, so the first required key that fails decides which exception is thrown. The
 * optional keys default to -1 and false.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.SCORMDetails
import java.io.Serializable

data class LearningActivityDetailsSCORMDetailsFragmentArgs(
    val learningActivity: LearningActivity,
    val scormDetails: SCORMDetails,
    val userId: Int = -1,
    val isManagerMode: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearningActivityDetailsSCORMDetailsFragmentArgs {
            // Set first so that bundle.get can rebuild the model classes using this library's
            // class loader.
            bundle.classLoader =
                LearningActivityDetailsSCORMDetailsFragmentArgs::class.java.classLoader
            val __learningActivity: LearningActivity?
            if (bundle.containsKey("learningActivity")) {
                // Tests the declared type, so a model that is neither Parcelable nor Serializable
                // triggers an UnsupportedOperationException even when the key holds a value.
                if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java) ||
                        Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
                    __learningActivity = bundle.get("learningActivity") as LearningActivity?
                } else {
                    throw UnsupportedOperationException(LearningActivity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that maps to null is rejected separately from a missing key, and each case
                // gives its own message.
                if (__learningActivity == null) {
                    throw IllegalArgumentException("Argument \"learningActivity\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"learningActivity\" is missing and does not have an android:defaultValue")
            }
            val __scormDetails: SCORMDetails?
            if (bundle.containsKey("scormDetails")) {
                // Follows the same rule as learningActivity: the key must be present, the type
                // supported, and the value non-null.
                if (Parcelable::class.java.isAssignableFrom(SCORMDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(SCORMDetails::class.java)) {
                    __scormDetails = bundle.get("scormDetails") as SCORMDetails?
                } else {
                    throw UnsupportedOperationException(SCORMDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__scormDetails == null) {
                    throw IllegalArgumentException("Argument \"scormDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scormDetails\" is missing and does not have an android:defaultValue")
            }
            val __userId : Int
            if (bundle.containsKey("userId")) {
                __userId = bundle.getInt("userId")
            } else {
                __userId = -1
            }
            val __isManagerMode : Boolean
            if (bundle.containsKey("isManagerMode")) {
                // getBoolean is called only when the key exists, so a stored true yields true and
                // an absent key yields false.
                __isManagerMode = bundle.getBoolean("isManagerMode")
            } else {
                __isManagerMode = false
            }
            // Both required values are smart-cast to non-null here because the checks above throw
            // on null.
            return LearningActivityDetailsSCORMDetailsFragmentArgs(__learningActivity,
                    __scormDetails, __userId, __isManagerMode)
        }
    }
}
