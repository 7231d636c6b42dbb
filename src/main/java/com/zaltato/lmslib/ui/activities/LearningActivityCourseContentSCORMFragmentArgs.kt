/*
 * Rebuilds the SCORM screen's two navigation arguments, a learning activity id and a unit, from a
 * Bundle. The fragment calls fromBundle each time it needs the unit. The call throws rather than
 * return partial data when an argument is missing or the unit is null.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.CourseContent
import java.io.Serializable

data class LearningActivityCourseContentSCORMFragmentArgs(
    val learningActivityId: Int,
    val unit: CourseContent.Section.Unit
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearningActivityCourseContentSCORMFragmentArgs {
            // The class loader is set so that a Parcelable or Serializable unit stored in the
            // bundle can be resolved when it is read back.
            bundle.classLoader = LearningActivityCourseContentSCORMFragmentArgs::class.java.classLoader
            val __learningActivityId : Int
            if (bundle.containsKey("learningActivityId")) {
                __learningActivityId = bundle.getInt("learningActivityId")
            } else {
                throw IllegalArgumentException("Required argument \"learningActivityId\" is missing and does not have an android:defaultValue")
            }
            val __unit : CourseContent.Section.Unit?
            if (bundle.containsKey("unit")) {
                // Checks at run time that the unit type can travel in a Bundle, and throws
                // UnsupportedOperationException otherwise.
                if (Parcelable::class.java.isAssignableFrom(CourseContent.Section.Unit::class.java) ||
                        Serializable::class.java.isAssignableFrom(CourseContent.Section.Unit::class.java)) {
                    __unit = bundle.get("unit") as CourseContent.Section.Unit?
                } else {
                    throw UnsupportedOperationException(CourseContent.Section.Unit::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (__unit == null) {
                    throw IllegalArgumentException("Argument \"unit\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"unit\" is missing and does not have an android:defaultValue")
            }
            return LearningActivityCourseContentSCORMFragmentArgs(__learningActivityId, __unit)
        }
    }
}
