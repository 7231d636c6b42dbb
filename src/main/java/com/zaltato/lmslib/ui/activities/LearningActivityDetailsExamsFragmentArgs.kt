/*
 * Rebuilds the exams screen's typed arguments from a navigation Bundle. learningActivityId and
 * learningActivity are required, while userId falls back to -1 and isManagerMode to false when
 * their keys are absent, matching the constructor defaults. A missing required key or a null
 * learningActivity raises IllegalArgumentException, and a LearningActivity type that is neither
 * Parcelable nor Serializable raises UnsupportedOperationException. The fragment calls fromBundle
 * on each read of its args property.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.LearningActivity
import java.io.Serializable

data class LearningActivityDetailsExamsFragmentArgs(
    val learningActivityId: Int,
    val learningActivity: LearningActivity,
    val userId: Int = -1,
    val isManagerMode: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        @SuppressWarnings("unchecked")
        fun fromBundle(bundle: Bundle): LearningActivityDetailsExamsFragmentArgs {
            // Points the Bundle at this class's class loader so the stored LearningActivity object
            // can be restored as the app's own type.
            bundle.classLoader = LearningActivityDetailsExamsFragmentArgs::class.java.classLoader
            val __learningActivityId : Int
            // containsKey is checked first because Bundle.getInt returns 0 for a missing key,
            // which could not be told apart from a real id of 0.
            if (bundle.containsKey("learningActivityId")) {
                __learningActivityId = bundle.getInt("learningActivityId")
            } else {
                throw IllegalArgumentException("Required argument \"learningActivityId\" is missing and does not have an android:defaultValue")
            }
            val __userId : Int
            if (bundle.containsKey("userId")) {
                __userId = bundle.getInt("userId")
            } else {
                // A missing userId becomes -1 rather than 0, the same default the constructor and
                // the directions class use.
                __userId = -1
            }
            val __learningActivity : LearningActivity?
            if (bundle.containsKey("learningActivity")) {
                // The type check runs before the read, so an unsupported LearningActivity type
                // fails with a clear message instead of a bad cast.
                if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java) ||
                        Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
                    __learningActivity = bundle.get("learningActivity") as LearningActivity?
                } else {
                    throw UnsupportedOperationException(LearningActivity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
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
            // Arguments go in by position, and the constructor order differs from the read order,
            // so reordering fields must be matched here.
            return LearningActivityDetailsExamsFragmentArgs(__learningActivityId, __learningActivity,
                    __userId, __isManagerMode)
        }
    }
}
