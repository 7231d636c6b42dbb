/*
 * Carries the learner details screen's two navigation arguments and rebuilds them from a Bundle.
 * Equality, hash code and text form all use only userId and showTrackLearning, so two instances
 * with the same values compare equal.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import androidx.navigation.NavArgs

class LearnerDetailsFragmentArgs(
    val userId: Int,
    val showTrackLearning: Boolean = false
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LearnerDetailsFragmentArgs) return false

        other as LearnerDetailsFragmentArgs

        if (userId != other.userId) return false
        if (showTrackLearning != other.showTrackLearning) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId
        // For userId 5 and false, this gives 31 * 5 + 1237 = 1392, because a Kotlin Boolean hashes
        // like java.lang.Boolean.
        result = 31 * result + showTrackLearning.hashCode()
        return result
    }

    override fun toString(): String {
        return "LearnerDetailsFragmentArgs(userId=$userId, showTrackLearning=$showTrackLearning)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearnerDetailsFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = LearnerDetailsFragmentArgs::class.java.classLoader
            val __userId : Int
            // userId has no fallback. A bundle without the key throws IllegalArgumentException
            // instead of yielding 0.
            if (bundle.containsKey("userId")) {
                __userId = bundle.getInt("userId")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val __showTrackLearning : Boolean
            // showTrackLearning is optional and falls back to false, the same as the constructor
            // default.
            if (bundle.containsKey("showTrackLearning")) {
                __showTrackLearning = bundle.getBoolean("showTrackLearning")
            } else {
                __showTrackLearning = false
            }
            return LearnerDetailsFragmentArgs(__userId, __showTrackLearning)
        }
    }
}
