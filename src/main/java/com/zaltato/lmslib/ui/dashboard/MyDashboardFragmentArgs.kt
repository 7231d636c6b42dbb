/*
 * Reads this fragment's navigation arguments, a user id and a manager-mode flag, from a Bundle.
 */
package com.zaltato.lmslib.ui.dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

data class MyDashboardFragmentArgs(
    val userId: Int = -1,
    val isManagerMode: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyDashboardFragmentArgs {
            bundle.classLoader = MyDashboardFragmentArgs::class.java.classLoader
            val __userId : Int
            // A missing key falls back to the constructor's default: -1 for userId and false for
            // isManagerMode.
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

            return MyDashboardFragmentArgs(__userId, __isManagerMode)
        }
    }
}
