/*
 * Holds the userId and isManagerMode navigation arguments and rebuilds them from a Bundle. Each
 * key is checked separately, so a missing userId becomes -1 and a missing isManagerMode becomes
 * false, whatever the other key holds.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle

import androidx.navigation.NavArgs

data class MyLearningActivitiesFragmentArgs(
        val userId: Int = -1,
        val isManagerMode: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyLearningActivitiesFragmentArgs {
            // Set before any read so that values stored in the bundle are unparcelled with this
            // app's class loader.
            bundle.classLoader = MyLearningActivitiesFragmentArgs::class.java.classLoader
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
            return MyLearningActivitiesFragmentArgs(__userId, __isManagerMode)
        }
    }
}
