/*
 * Builds the NavDirections used to leave the learner details screen. Three factories delegate to
 * global actions in NavMainDirections and pass the user id, plus a manager-mode flag where one is
 * taken. Only the fourth uses the local action class, which packs its fields into a Bundle.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zaltato.lmslib.NavMainDirections
import com.zaltato.lmslib.R

/**
 * The constructor is private, so only the companion's factories are used.
 */
class LearnerDetailsFragmentDirections private constructor() {
  data class ActionLearnerDetailsFragmentToMyLearningActivitiesFragment(
    val userId: Int = -1,
    val isManagerMode: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_learnerDetailsFragment_to_myLearningActivitiesFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // These keys must match the argument names the destination reads. The defaults -1 and
        // false are written too when callers omit them.
        result.putInt("userId", this.userId)
        result.putBoolean("isManagerMode", this.isManagerMode)
        return result
      }
  }

  companion object {
    fun actionLearnerDetailsToMyLearning(userId: Int, isManagerMode: Boolean): NavDirections =
        NavMainDirections.actionGlobalMyDashboardFragment(userId, isManagerMode)

    fun actionLearnerDetailsToLearningActivities(userId: Int, isManagerMode: Boolean):
        NavDirections = NavMainDirections.actionGlobalMyCalendarFragment(userId, isManagerMode)

    /**
     * Only the user id is forwarded here. No manager flag is taken.
     */
    fun actionLearnerDetailsToLearnerSummary(userId: Int): NavDirections =
        NavMainDirections.actionGlobalMyLearnersListFragment(userId)

    fun actionLearnerDetailsToMyLearningActivitiesFragment(userId: Int = -1, isManagerMode: Boolean
        = false): NavDirections = ActionLearnerDetailsFragmentToMyLearningActivitiesFragment(userId,
        isManagerMode)
  }
}
