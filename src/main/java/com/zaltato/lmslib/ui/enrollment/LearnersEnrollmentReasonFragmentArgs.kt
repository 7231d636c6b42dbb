/*
 * Reads this screen's navigation arguments from a Bundle. learningActivityId is required, and
 * fromBundle throws IllegalArgumentException when its key is absent.
 */
package com.zaltato.lmslib.ui.enrollment

import android.os.Bundle
import androidx.navigation.NavArgs

data class LearnersEnrollmentReasonFragmentArgs (
    val learningActivityId:Int): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearnersEnrollmentReasonFragmentArgs {
            bundle.setClassLoader(LearnersEnrollmentReasonFragmentArgs::class.java.classLoader)
            val learningActivityId: Int
            // getInt returns 0 for a missing key, so the key is checked first to tell an absent
            // value apart from a stored 0.
            if (bundle.containsKey("learningActivityId")) {
                learningActivityId = bundle.getInt("learningActivityId")
            } else {
                throw IllegalArgumentException("Required argument \"learningActivityId\" is missing and does not have an android:defaultValue")
            }
            return LearnersEnrollmentReasonFragmentArgs(learningActivityId)
        }
    }
}
