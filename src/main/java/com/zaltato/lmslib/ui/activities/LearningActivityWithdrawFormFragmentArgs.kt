/*
 * Holds the required learning activity id for the withdraw form and reads it from the fragment's
 * argument Bundle.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import androidx.navigation.NavArgs

data class LearningActivityWithdrawFormFragmentArgs(
    val learningActivityId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearningActivityWithdrawFormFragmentArgs {
            // Sets the class loader before any read, so the Bundle can unparcel its contents.
            bundle.classLoader = LearningActivityWithdrawFormFragmentArgs::class.java.classLoader
            val __learningActivityId: Int
            // Checks for the key first, because getInt would silently return 0 for a missing id; a
            // missing id throws instead.
            if (bundle.containsKey("learningActivityId")) {
                __learningActivityId = bundle.getInt("learningActivityId")
            } else {
                throw IllegalArgumentException("Required argument \"learningActivityId\" is missing and does not have an android:defaultValue")
            }
            return LearningActivityWithdrawFormFragmentArgs(__learningActivityId)
        }
    }
}
