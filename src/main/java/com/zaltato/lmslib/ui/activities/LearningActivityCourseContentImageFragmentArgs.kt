/*
 * Reads the required "unit" argument from a navigation Bundle and wraps it for the fragment. A
 * missing, null or unsupported unit causes an exception instead of producing an args object.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.CourseContent
import java.io.Serializable

data class LearningActivityCourseContentImageFragmentArgs(
    val unit: CourseContent.Section.Unit
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearningActivityCourseContentImageFragmentArgs {
            // Lets the Bundle resolve the unit's class when it unpacks the stored value.
            bundle.classLoader = LearningActivityCourseContentImageFragmentArgs::class.java.classLoader
            val __unit : CourseContent.Section.Unit?
            if (bundle.containsKey("unit")) {
                // The cast below requires the unit type to be Parcelable or Serializable;
                // otherwise UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(CourseContent.Section.Unit::class.java) ||
                        Serializable::class.java.isAssignableFrom(CourseContent.Section.Unit::class.java)) {
                    __unit = bundle.get("unit") as CourseContent.Section.Unit?
                } else {
                    throw UnsupportedOperationException(CourseContent.Section.Unit::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // An absent key and a present key holding null both end in
                // IllegalArgumentException.
                if (__unit == null) {
                    throw IllegalArgumentException("Argument \"unit\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"unit\" is missing and does not have an android:defaultValue")
            }
            return LearningActivityCourseContentImageFragmentArgs(__unit)
        }
    }
}
