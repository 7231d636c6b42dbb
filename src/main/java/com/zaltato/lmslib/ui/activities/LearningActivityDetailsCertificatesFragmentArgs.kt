/*
 * Holds the navigation arguments of the certificates fragment and rebuilds them from a Bundle.
 * fromBundle checks each key in turn: learningActivityId and learningActivity are required and
 * throw IllegalArgumentException when absent. userId falls back to -1 and isManagerMode to false.
 * Being a data class, two argument sets with equal fields compare equal.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.LearningActivity
import java.io.Serializable

data class LearningActivityDetailsCertificatesFragmentArgs(
    val learningActivityId: Int,
    val learningActivity: LearningActivity,
    val userId: Int = -1,
    val isManagerMode: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearningActivityDetailsCertificatesFragmentArgs {
            // The class loader is set first so the Bundle can unparcel the LearningActivity
            // object, which needs this library's classes.
            bundle.setClassLoader(LearningActivityDetailsCertificatesFragmentArgs::class.java.classLoader)
            val __learningActivityId : Int
            if (bundle.containsKey("learningActivityId")) {
                // getInt is called only after containsKey, so a stored 0 is kept as a real value
                // rather than taken for a missing key.
                __learningActivityId = bundle.getInt("learningActivityId")
            } else {
                throw IllegalArgumentException("Required argument \"learningActivityId\" is missing and does not have an android:defaultValue")
            }
            val __userId : Int
            if (bundle.containsKey("userId")) {
                __userId = bundle.getInt("userId")
            } else {
                __userId = -1
            }
            val __learningActivity : LearningActivity?
            if (bundle.containsKey("learningActivity")) {
                // The type check guards the cast: only Parcelable or Serializable types are read
                // this way, and any other type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java) ||
                        Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
                    __learningActivity = bundle.get("learningActivity") as LearningActivity?
                } else {
                    throw UnsupportedOperationException(LearningActivity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected separately from a missing key,
                // because the field is non-null.
                if(__learningActivity == null) {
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
            // The constructor order differs from the read order, with userId coming after
            // learningActivity.
            return LearningActivityDetailsCertificatesFragmentArgs(__learningActivityId, __learningActivity,
                    __userId, __isManagerMode)
        }
    }
}
