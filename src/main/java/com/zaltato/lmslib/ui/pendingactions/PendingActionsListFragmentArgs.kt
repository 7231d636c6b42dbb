/*
 * Reads this screen's two navigation arguments out of a Bundle and holds them as typed values.
 * fromBundle requires both keys to be present. It rejects null values with
 * IllegalArgumentException and converts the parcelable array into a PendingAction array. The
 * fragment calls it each time it needs the arguments, and hashCode and toString work on the
 * array's contents.
 */
package com.zaltato.lmslib.ui.pendingactions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltato.lmslib.data.models.LearningActivityYear
import com.zaltato.lmslib.data.models.PendingAction
import java.io.Serializable

class PendingActionsListFragmentArgs(
    val pendingActions: Array<PendingAction>,
    val year: LearningActivityYear
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PendingActionsListFragmentArgs {
            // Sets the class loader before reading, so Parcelable values of this library's own
            // classes can be unmarshalled.
            bundle.classLoader = PendingActionsListFragmentArgs::class.java.classLoader
            val __pendingActions: Array<PendingAction>?
            if (bundle.containsKey("pendingActions")) {
                val __array = bundle.getParcelableArray("pendingActions")
                __pendingActions = if (__array != null) {
                    // Copies the array element by element because getParcelableArray returns
                    // Array<Parcelable>. An element that is not a PendingAction throws
                    // ClassCastException.
                    Array(__array.size) {
                        __array[it] as PendingAction
                    }
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"pendingActions\" is missing and does not have an android:defaultValue")
            }
            if (__pendingActions == null) {
                throw IllegalArgumentException("Argument \"pendingActions\" is marked as non-null but was passed a null value.")
            }
            val __year: LearningActivityYear?
            if (bundle.containsKey("year")) {
                // This reflection check confirms the year type can be stored in a Bundle and
                // throws UnsupportedOperationException if it cannot. It runs only when the key is
                // present.
                if (!Parcelable::class.java.isAssignableFrom(LearningActivityYear::class.java) &&
                    !Serializable::class.java.isAssignableFrom(LearningActivityYear::class.java)
                ) {
                    throw UnsupportedOperationException(LearningActivityYear::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The nullable cast lets a stored null pass through, so the explicit check below
                // reports it with its own message.
                __year = bundle.get("year") as LearningActivityYear?
                if (__year == null) {
                    throw IllegalArgumentException("Argument \"year\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"year\" is missing and does not have an android:defaultValue")
            }
            return PendingActionsListFragmentArgs(__pendingActions, __year)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PendingActionsListFragmentArgs) {
            return false
        }
        if (pendingActions != other.pendingActions) return false
        if (year != other.year) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the array contents, then folds in year with the usual 31 multiplier: a content
        // hash h and a year hash y give 31 * h + y.
        var result = pendingActions.contentHashCode()
        result = 31 * result + year.hashCode()
        return result
    }

    override fun toString(): String {
        return "PendingActionsListFragmentArgs(pendingActions=${pendingActions.contentToString()}, year=$year)"
    }
}
