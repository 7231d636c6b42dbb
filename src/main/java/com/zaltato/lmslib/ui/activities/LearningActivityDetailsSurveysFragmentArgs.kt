/*
 * Holds the four navigation arguments of the surveys screen and rebuilds them from a Bundle.
 * fromBundle requires learningActivityId and a non-null learningActivity, and falls back to -1 for
 * userId and false for isManagerMode when those keys are absent. Instances compare by value over
 * all four fields through equals and hashCode.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.LearningActivity
import java.io.Serializable

/**
 * The defaults of -1 and false apply when a caller leaves those values out. learningActivity is
 * non-null, so fromBundle must reject a null stored value before it constructs an instance.
 */
class LearningActivityDetailsSurveysFragmentArgs(
    val learningActivityId: Int,
    val learningActivity: LearningActivity,
    val userId: Int = -1,
    val isManagerMode: Boolean = false
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LearningActivityDetailsSurveysFragmentArgs) {
            return false
        }
        val args = other
        if (learningActivityId != args.learningActivityId) {
            return false
        }
        if (learningActivity != args.learningActivity) {
            return false
        }
        return if (userId != args.userId) {
            false
        } else isManagerMode == args.isManagerMode
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31 in declaration order. For id 1, a learningActivity
        // hash of 0, userId -1 and false, this is ((1*31+0)*31-1)*31+1237 = 30997, because a false
        // Boolean hashes to 1237.
        return ((learningActivityId * 31 + learningActivity.hashCode()) * 31 + userId) * 31 + isManagerMode.hashCode()
    }

    override fun toString(): String {
        return "LearningActivityDetailsSurveysFragmentArgs(" +
                "learningActivityId=" + learningActivityId +
                ", learningActivity=" + learningActivity +
                ", userId=" + userId +
                ", isManagerMode=" + isManagerMode +
                ')'
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearningActivityDetailsSurveysFragmentArgs {
            // Setting the class loader first lets the bundle find the LearningActivity class when
            // it unparcels the stored object.
            bundle.classLoader = LearningActivityDetailsSurveysFragmentArgs::class.java.classLoader
            val __learningActivityId: Int
            if (bundle.containsKey("learningActivityId")) {
                __learningActivityId = bundle.getInt("learningActivityId")
            } else {
                throw IllegalArgumentException("Required argument \"learningActivityId\" is missing and does not have an android:defaultValue")
            }
            var __userId = -1
            if (bundle.containsKey("userId")) {
                __userId = bundle.getInt("userId")
            }
            // getBoolean gives false for a missing key, which matches the constructor default.
            val __isManagerMode: Boolean = bundle.getBoolean("isManagerMode")
            val __learningActivity: LearningActivity?
            if (bundle.containsKey("learningActivity")) {
                // Before reading the value, confirms that LearningActivity can be stored in a
                // Bundle at all, and throws UnsupportedOperationException otherwise.
                if (!Parcelable::class.java.isAssignableFrom(LearningActivity::class.java) && !Serializable::class.java.isAssignableFrom(
                        LearningActivity::class.java
                    )
                ) {
                    throw UnsupportedOperationException(LearningActivity::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The cast allows null, so the next check can report a null stored value with a
                // clear message instead of failing in the cast.
                __learningActivity = bundle.get("learningActivity") as LearningActivity?
                if (__learningActivity == null) {
                    throw IllegalArgumentException("Argument \"learningActivity\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"learningActivity\" is missing and does not have an android:defaultValue")
            }
            return LearningActivityDetailsSurveysFragmentArgs(
                __learningActivityId,
                __learningActivity,
                __userId,
                __isManagerMode
            )
        }
    }
}
