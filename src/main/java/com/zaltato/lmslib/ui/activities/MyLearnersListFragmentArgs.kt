/*
 * Holds the userId navigation argument for the learners list screen and rebuilds it from a Bundle,
 * using 0 when the key is absent.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle

import androidx.navigation.NavArgs

data class MyLearnersListFragmentArgs(
        val userId: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyLearnersListFragmentArgs {
            // Points unparcelling at this app's class loader before any value is read.
            bundle.classLoader = MyLearnersListFragmentArgs::class.java.classLoader
            val __userId : Int
            if (bundle.containsKey("userId")) {
                __userId = bundle.getInt("userId")
            } else {
                __userId = 0
            }
            return MyLearnersListFragmentArgs(__userId)
        }
    }
}
