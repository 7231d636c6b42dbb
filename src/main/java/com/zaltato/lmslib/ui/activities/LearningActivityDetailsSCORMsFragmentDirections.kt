/*
 * Builds the navigation request from the SCORM list to the SCORM details screen.
 * actionToScormDetails wraps its four values in a NavDirections object. Its action id names that
 * transition, and getArguments packs the values into a Bundle under the keys userId,
 * learningActivity, scormDetails and isManagerMode. Three of those keys use the same names that
 * LearningActivityDetailsSCORMsFragmentArgs reads. The constructor is private, so the companion
 * function is the entry point.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.SCORMDetails
import java.io.Serializable

public class LearningActivityDetailsSCORMsFragmentDirections private constructor() {
  public data class ActionLearningActivityDetailsSCORMsFragmentToLearningActivityDetailsSCORMDetailsFragment(
    public val learningActivity: LearningActivity,
    public val scormDetails: SCORMDetails,
    public val userId: Int = -1,
    public val isManagerMode: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_learningActivityDetailsSCORMsFragment_to_learningActivityDetailsSCORMDetailsFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // userId is always written, so -1 is stored explicitly when no user id was given.
        result.putInt("userId", this.userId)
        // Parcelable is tried first, so a type that implements both interfaces is stored as
        // Parcelable; the choice is made per class at runtime.
        if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putParcelable("learningActivity", this.learningActivity as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putSerializable("learningActivity", this.learningActivity as Serializable)
        } else {
          throw UnsupportedOperationException(LearningActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same rule applies to the tapped item; this exception fires only when the Bundle is
        // built, not when the directions object is created.
        if (Parcelable::class.java.isAssignableFrom(SCORMDetails::class.java)) {
          result.putParcelable("scormDetails", this.scormDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SCORMDetails::class.java)) {
          result.putSerializable("scormDetails", this.scormDetails as Serializable)
        } else {
          throw UnsupportedOperationException(SCORMDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isManagerMode", this.isManagerMode)
        return result
      }
  }

  public companion object {
    /**
     * The defaults match the args class: -1 for userId and false for isManagerMode.
     */
    public fun actionToScormDetails(
      learningActivity: LearningActivity,
      scormDetails: SCORMDetails,
      userId: Int = -1,
      isManagerMode: Boolean = false
    ): NavDirections =
        ActionLearningActivityDetailsSCORMsFragmentToLearningActivityDetailsSCORMDetailsFragment(learningActivity,
        scormDetails, userId, isManagerMode)
  }
}
