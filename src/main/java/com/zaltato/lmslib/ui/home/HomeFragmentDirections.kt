/*
 * Builds the navigation requests the home screen uses to move to its destinations, one factory in
 * the companion object per destination. Destinations that need no input get an
 * ActionOnlyNavDirections holding just an action id. Destinations that need input get a data class
 * that writes its properties into a Bundle when the navigator asks for them. The two
 * learning-activity routes instead pass through to global actions in NavMainDirections.
 */
package com.zaltato.lmslib.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zaltato.lmslib.NavMainDirections
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.LearningActivityYear
import com.zaltato.lmslib.data.models.PendingAction
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, so callers always go through the
 * companion factories.
 */
class HomeFragmentDirections private constructor() {
    /**
     * The userId defaults to 0 and is always written under "userId", so a caller that omits it
     * still sends 0 rather than leaving the argument out.
     */
    data class ActionHomeFragmentToMyLearnersListFragment(
        val userId: Int = 0
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_homeFragment_to_myLearnersListFragment

        /**
         * A fresh Bundle is built on every call, so changes to one returned Bundle never reach the
         * next.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("userId", this.userId)
                return result
            }
    }

    data class ActionHomeFragmentToPendingActionsListFragment(
        val pendingActions: Array<PendingAction>,
        val year: LearningActivityYear
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_homeFragment_to_pendingActionsListFragment

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The array is stored as a parcelable array under "pendingActions"; the cast is
                // unchecked, which is why the annotation above suppresses the warning.
                result.putParcelableArray("pendingActions", this.pendingActions as
                        Array<Parcelable>)
                // The storage method is picked at run time from the class of LearningActivityYear,
                // with Parcelable tested first, so a type implementing both interfaces goes
                // through putParcelable. The throw happens only when arguments are requested, not
                // when the object is built.
                if (Parcelable::class.java.isAssignableFrom(LearningActivityYear::class.java)) {
                    result.putParcelable("year", this.year as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LearningActivityYear::class.java)) {
                    result.putSerializable("year", this.year as Serializable)
                } else {
                    throw UnsupportedOperationException(LearningActivityYear::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * This returns a global action from NavMainDirections rather than a home-specific action
         * id; learningActivity may be null and is passed alongside its id.
         */
        fun actionToLearningActivityWithExam(
            userId: Int,
            examId: Int,
            learningActivity: LearningActivity?,
            learningActivityId: Int
        ): NavDirections =
            NavMainDirections.actionGlobalExamPrimingFragment(userId, examId,
                learningActivity, learningActivityId)

        fun actionToLearningActivity(learningActivity: LearningActivity?,
                                     learningActivityId: Int):
                NavDirections =
            NavMainDirections.actionGlobalLearningActivityCourseContentFragment(learningActivity,
                learningActivityId)

        /**
         * ActionOnlyNavDirections carries only the id, so the destination receives an empty
         * argument set.
         */
        fun actionToCalendarHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_calendarHomeFragment)

        fun actionToCatalog(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_catalogFragment)

        fun actionToDashboardHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_dashboardHomeFragment)

        fun actionToLearningActivitiesHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_learningActivitiesHomeFragment)

        /**
         * The default of 0 matches the data class default, so both paths send the same userId when
         * none is given.
         */
        fun actionToMyLearnersList(userId: Int = 0): NavDirections = ActionHomeFragmentToMyLearnersListFragment(userId)

        fun actionToPendingActionsList(pendingActions: Array<PendingAction>,
                                       year: LearningActivityYear):
                NavDirections =
            ActionHomeFragmentToPendingActionsListFragment(pendingActions, year)

        fun actionToRequestApprovalsList(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_requestApprovalsListFragment)

        fun actionToRequestsHome(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_requestsHomeFragment)

        fun actionToTrainingListCredits(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_trainingListCreditsFragment)
    }
}
