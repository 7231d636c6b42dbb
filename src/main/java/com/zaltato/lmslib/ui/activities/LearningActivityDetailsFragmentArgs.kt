/*
 * Rebuilds the typed arguments of the learning activity details screen from a navigation Bundle.
 * Unlike the exams screen, userId is required here along with learningActivityId and
 * learningActivity; only isManagerMode falls back to false. A missing required key or a null
 * learningActivity raises IllegalArgumentException, and a LearningActivity type that is neither
 * Parcelable nor Serializable raises UnsupportedOperationException.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.LearningActivity
import java.io.Serializable

/**
 * Field order puts userId before learningActivity, which fromBundle's positional constructor call
 * relies on.
 */
data class LearningActivityDetailsFragmentArgs(
    val learningActivityId: Int,
    val userId: Int,
    val learningActivity: LearningActivity,
    val isManagerMode: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        @SuppressWarnings("unchecked")
        fun fromBundle(bundle: Bundle): LearningActivityDetailsFragmentArgs {
            // Lets the Bundle restore the stored LearningActivity with the class loader that
            // loaded this class.
            bundle.classLoader = LearningActivityDetailsFragmentArgs::class.java.classLoader
            val __learningActivityId : Int
            // Checked with containsKey because getInt would silently return 0 for a missing id.
            if (bundle.containsKey("learningActivityId")) {
                __learningActivityId = bundle.getInt("learningActivityId")
            } else {
                throw IllegalArgumentException("Required argument \"learningActivityId\" is missing and does not have an android:defaultValue")
            }
            val __userId : Int
            if (bundle.containsKey("userId")) {
                __userId = bundle.getInt("userId")
            } else {
                // There is no -1 fallback on this screen, so any navigation into it must supply
                // userId or this throws.
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val __learningActivity : LearningActivity?
            if (bundle.containsKey("learningActivity")) {
                if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java) ||
                        Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
                    // The value is read untyped and cast, so the runtime type check above guards
                    // against unsupported argument types.
                    __learningActivity = bundle.get("learningActivity") as LearningActivity?
                } else {
                    throw UnsupportedOperationException(LearningActivity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected, since learningActivity is declared
                // non-null.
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
                // Only isManagerMode may be omitted; it then means normal, non-manager mode.
                __isManagerMode = false
            }
            // Values are passed in declaration order: id, user, activity, then manager flag.
            return LearningActivityDetailsFragmentArgs(__learningActivityId, __userId, __learningActivity,
                    __isManagerMode)
        }
    }
}
