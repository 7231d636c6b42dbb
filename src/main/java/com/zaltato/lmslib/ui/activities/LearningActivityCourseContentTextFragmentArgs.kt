/*
 * Turns the required "unit" navigation argument in a Bundle into a typed holder for the text
 * fragment. fromBundle restores the class loader and checks that the key exists, that the unit
 * type is Parcelable or Serializable, and that the value is not null. It throws if any check
 * fails.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.CourseContent
import java.io.Serializable

data class LearningActivityCourseContentTextFragmentArgs(
    val unit: CourseContent.Section.Unit,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearningActivityCourseContentTextFragmentArgs {
            // The Bundle needs this class loader to rebuild the unit object from its parceled
            // form.
            bundle.setClassLoader(LearningActivityCourseContentTextFragmentArgs::class.java.classLoader)
            val __unit : CourseContent.Section.Unit?
            if (bundle.containsKey("unit")) {
                if (Parcelable::class.java.isAssignableFrom(CourseContent.Section.Unit::class.java) ||
                        Serializable::class.java.isAssignableFrom(CourseContent.Section.Unit::class.java)) {
                    __unit = bundle.get("unit") as CourseContent.Section.Unit?
                } else {
                    throw UnsupportedOperationException(CourseContent.Section.Unit::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just as a missing key is.
                if (__unit == null) {
                    throw IllegalArgumentException("Argument \"unit\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"unit\" is missing and does not have an android:defaultValue")
            }
            return LearningActivityCourseContentTextFragmentArgs(__unit)
        }
    }
}
