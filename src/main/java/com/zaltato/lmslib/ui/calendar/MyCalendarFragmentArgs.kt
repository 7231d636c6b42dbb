/*
 * Reads the calendar screen's navigation arguments from a Bundle, falling back to defaults for
 * missing keys.
 */
package com.zaltato.lmslib.ui.calendar

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The defaults, userId -1 and isManagerMode false, are used when an argument is absent.
 */
data class MyCalendarFragmentArgs(
        val userId: Int = -1,
        val isManagerMode: Boolean = false
 ) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyCalendarFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(MyCalendarFragmentArgs::class.java.classLoader)
            val userId : Int
            // Example: a bundle holding only isManagerMode=true yields userId -1 and isManagerMode
            // true.
            if (bundle.containsKey("userId")) {
                userId = bundle.getInt("userId")
            } else {
                userId = -1
            }
            val isManagerMode : Boolean
            if (bundle.containsKey("isManagerMode")) {
                isManagerMode = bundle.getBoolean("isManagerMode")
            } else {
                isManagerMode = false
            }
            return MyCalendarFragmentArgs(userId, isManagerMode)
        }
    }
}
