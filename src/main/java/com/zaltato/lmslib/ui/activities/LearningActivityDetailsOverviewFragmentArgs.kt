/*
 * Turns a fragment's arguments Bundle into a typed value that holds two required objects and two
 * optional settings. fromBundle checks each key in turn. It throws when a required object is
 * absent, null, or of a type that is neither Parcelable nor Serializable. A missing userId falls
 * back to -1 and a missing isManagerMode falls back to false.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.LearningActivityOverview
import java.io.Serializable

/**
 * These defaults match the fallbacks in fromBundle, so building the value directly or from a
 * Bundle gives the same result for any omitted option.
 */
data class LearningActivityDetailsOverviewFragmentArgs(
    val learningActivity: LearningActivity,
    val learningActivityOverview: LearningActivityOverview,
    val userId: Int = -1,
    val isManagerMode: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearningActivityDetailsOverviewFragmentArgs {
            // The class loader is set before any read so that the library's model classes can be
            // rebuilt from the Bundle.
            bundle.classLoader = LearningActivityDetailsOverviewFragmentArgs::class.java.classLoader
            val __learningActivity : LearningActivity?
            if (bundle.containsKey("learningActivity")) {
                // Checks the declared class rather than the stored value, and decides whether
                // bundle.get may be used at all.
                if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java) ||
                        Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
                    // The cast succeeds on a null entry, which is why an explicit null check
                    // follows.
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
            // A present key is read as stored: a bundle holding userId 42 yields 42, and a bundle
            // with no key yields -1.
            val __userId : Int
            if (bundle.containsKey("userId")) {
                __userId = bundle.getInt("userId")
            } else {
                __userId = -1
            }
            val __isManagerMode : Boolean
            if (bundle.containsKey("isManagerMode")) {
                __isManagerMode = bundle.getBoolean("isManagerMode")
            } else {
                __isManagerMode = false
            }
            // Because of the order of the checks, a missing learningActivity is reported before
            // any problem with the overview.
            return LearningActivityDetailsOverviewFragmentArgs(__learningActivity, __learningActivityOverview,
                    __userId, __isManagerMode)
        }
    }
}
