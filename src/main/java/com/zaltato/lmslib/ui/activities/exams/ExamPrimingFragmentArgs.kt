/*
 * Holds and reads the navigation arguments for the exam priming screen. fromBundle builds it from
 * a Bundle. userId, examId and learningActivity must be present as keys, while learningActivityId
 * is optional. equals, hashCode and toString cover all four values.
 */
package com.zaltato.lmslib.ui.activities.exams

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.LearningActivity
import java.io.Serializable

class ExamPrimingFragmentArgs(
    private val userId: Int,
    val examId: Int,
    val learningActivity: LearningActivity?,
    val learningActivityId: Int = 0
) : NavArgs {

    /**
     * Two instances are equal only when userId, examId, learningActivityId and learningActivity
     * all match, with learningActivity compared through its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ExamPrimingFragmentArgs) {
            return false
        }
        val that = other
        if (userId != that.userId) {
            return false
        }
        if (examId != that.examId) {
            return false
        }
        return if (learningActivity != that.learningActivity) {
            false
        } else learningActivityId == that.learningActivityId
    }

    /**
     * Combines the fields with a multiplier of 31, and a null learningActivity adds 0. For userId
     * 1, examId 2, no activity and id 0, the result goes 1, then 33, 1023 and 31713.
     */
    override fun hashCode(): Int {
        var result = userId
        result = 31 * result + examId
        result = 31 * result + (learningActivity?.hashCode() ?: 0)
        result = 31 * result + learningActivityId
        return result
    }

    override fun toString(): String {
        return "ExamPrimingFragmentArgs(" +
                "userId=" + userId +
                ", examId=" + examId +
                ", learningActivity=" + learningActivity +
                ", learningActivityId=" + learningActivityId +
                ")"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ExamPrimingFragmentArgs {
            // The class loader is set before reading so that a parcelled LearningActivity can be
            // unmarshalled with this library's classes.
            bundle.classLoader = ExamPrimingFragmentArgs::class.java.classLoader
            val userId: Int
            if (bundle.containsKey("userId")) {
                userId = bundle.getInt("userId")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val examId: Int
            if (bundle.containsKey("examId")) {
                examId = bundle.getInt("examId")
            } else {
                throw IllegalArgumentException("Required argument \"examId\" is missing and does not have an android:defaultValue")
            }
            val learningActivity: LearningActivity?
            if (bundle.containsKey("learningActivity")) {
                // The check is on the class, not on the stored value, so for a given build it
                // always passes or always throws. A stored null still yields a null
                // learningActivity.
                learningActivity = if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java) ||
                    Serializable::class.java.isAssignableFrom(LearningActivity::class.java)
                ) {
                    bundle.get("learningActivity") as LearningActivity?
                } else {
                    throw UnsupportedOperationException(LearningActivity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The key must exist even though its value may be null. Callers that want the
                // learningActivityId fallback must still put learningActivity with a null value.
                throw IllegalArgumentException("Required argument \"learningActivity\" is missing and does not have an android:defaultValue")
            }
            // Optional: a missing key gives 0.
            val learningActivityId = if (bundle.containsKey("learningActivityId")) {
                bundle.getInt("learningActivityId")
            } else 0
            return ExamPrimingFragmentArgs(userId, examId, learningActivity, learningActivityId)
        }
    }
}
