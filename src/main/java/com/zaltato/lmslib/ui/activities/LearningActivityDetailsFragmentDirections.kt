/*
 * Builds the navigation requests for leaving the learning-activity details screen for its
 * attendance, certificates, courses, exams, overview, SCORMs, sessions, surveys and withdraw-form
 * destinations. Each nested data class pairs a fixed action resource id with the arguments for
 * that move and packs those arguments into a fresh Bundle under string keys when getArguments is
 * called. The companion factories are the entry points: they build one of these classes and return
 * it as a plain NavDirections, which can then be handed to androidx Navigation. No state is shared
 * between instances.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.LearningActivityOverview
import java.io.Serializable

/**
 * The private constructor means this outer class is never instantiated; only its nested classes
 * and companion functions are used.
 */
class LearningActivityDetailsFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal fields compare equal, using each field's own
   * equals. userId defaults to -1 and isManagerMode to false when the caller omits them.
   */
  data class ActionLearningActivityDetailsFragmentToLearningActivityDetailsAttendanceFragment(
    private val learningActivity: LearningActivity,
    private val userId: Int = -1,
    private val isManagerMode: Boolean = false
  ) : NavDirections {
    /**
     * This id is what Navigation looks up in the graph to pick the destination and transition, so
     * it must name an action that starts at the details fragment.
     */
    public override fun getActionId(): Int =
        R.id.action_learningActivityDetailsFragment_to_learningActivityDetailsAttendanceFragment

    /**
     * Each call builds a new Bundle. Changing a returned Bundle never changes this object or later
     * calls.
     */
    public override fun getArguments(): Bundle {
        // The keys below are the names the destination reads its arguments by, so renaming one
        // here without renaming it on the reading side breaks that lookup.
        val result = Bundle()
        result.putInt("userId", this.userId)
        // The test is on the declared class LearningActivity, not the runtime object, so the same
        // branch runs on every call. Parcelable is tried first, so a class implementing both
        // interfaces is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putParcelable("learningActivity", this.learningActivity as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putSerializable("learningActivity", this.learningActivity as Serializable)
        } else {
          // This is thrown when getArguments runs, not when the object is built, so a model that
          // fits neither interface only fails at navigation time.
          throw UnsupportedOperationException(LearningActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isManagerMode", this.isManagerMode)
        return result
      }
  }

  /**
   * Unlike the attendance action, this one carries the activity id as its own int next to the full
   * LearningActivity object.
   */
  data class ActionLearningActivityDetailsFragmentToLearningActivityDetailsCertificatesFragment(
    private val learningActivityId: Int,
    private val learningActivity: LearningActivity,
    private val userId: Int = -1,
    private val isManagerMode: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_learningActivityDetailsFragment_to_learningActivityDetailsCertificatesFragment

    /**
     * Bundle entries are keyed, so the order of the puts has no effect on what the destination
     * reads.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("learningActivityId", this.learningActivityId)
        result.putInt("userId", this.userId)
        // Same static choice between Parcelable and Serializable as in the attendance action, with
        // the same key "learningActivity".
        if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putParcelable("learningActivity", this.learningActivity as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putSerializable("learningActivity", this.learningActivity as Serializable)
        } else {
          throw UnsupportedOperationException(LearningActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isManagerMode", this.isManagerMode)
        return result
      }
  }

  /**
   * The courses action needs both the activity and its LearningActivityOverview but takes no
   * separate id.
   */
  data class ActionLearningActivityDetailsFragmentToLearningActivityDetailsCoursesFragment(
    private val learningActivity: LearningActivity,
    private val learningActivityOverview: LearningActivityOverview,
    private val userId: Int = -1,
    private val isManagerMode: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_learningActivityDetailsFragment_to_learningActivityDetailsCoursesFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putParcelable("learningActivity", this.learningActivity as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putSerializable("learningActivity", this.learningActivity as Serializable)
        } else {
          throw UnsupportedOperationException(LearningActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The overview object is checked and stored on its own, independently of the activity. If
        // only this check fails, the exception leaves the Bundle with "learningActivity" already
        // put, but that Bundle is never returned.
        if (Parcelable::class.java.isAssignableFrom(LearningActivityOverview::class.java)) {
          result.putParcelable("learningActivityOverview",
              this.learningActivityOverview as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LearningActivityOverview::class.java)) {
          result.putSerializable("learningActivityOverview",
              this.learningActivityOverview as Serializable)
        } else {
          throw UnsupportedOperationException(LearningActivityOverview::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The ints and the flag go in after both objects, so none of them is stored when either
        // object check throws.
        result.putInt("userId", this.userId)
        result.putBoolean("isManagerMode", this.isManagerMode)
        return result
      }
  }

  /**
   * Same four arguments as the certificates and surveys actions, only the target destination
   * differs.
   */
  data class ActionLearningActivityDetailsFragmentToLearningActivityDetailsExamsFragment(
    private val learningActivityId: Int,
    private val learningActivity: LearningActivity,
    private val userId: Int = -1,
    private val isManagerMode: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_learningActivityDetailsFragment_to_learningActivityDetailsExamsFragment

    /**
     * Example: actionToExamsFragment(5, activity) yields learningActivityId=5, userId=-1, the
     * activity under "learningActivity" and isManagerMode=false.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("learningActivityId", this.learningActivityId)
        result.putInt("userId", this.userId)
        if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putParcelable("learningActivity", this.learningActivity as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putSerializable("learningActivity", this.learningActivity as Serializable)
        } else {
          throw UnsupportedOperationException(LearningActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isManagerMode", this.isManagerMode)
        return result
      }
  }

  /**
   * Carries the same four arguments as the courses and sessions actions and packs them the same
   * way.
   */
  data class ActionLearningActivityDetailsFragmentToLearningActivityDetailsOverviewFragment(
    private val learningActivity: LearningActivity,
    private val learningActivityOverview: LearningActivityOverview,
    private val userId: Int = -1,
    private val isManagerMode: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_learningActivityDetailsFragment_to_learningActivityDetailsOverviewFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putParcelable("learningActivity", this.learningActivity as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putSerializable("learningActivity", this.learningActivity as Serializable)
        } else {
          throw UnsupportedOperationException(LearningActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same independent check as for the courses action: the activity may go in as Parcelable
        // while the overview goes in as Serializable, or the other way round.
        if (Parcelable::class.java.isAssignableFrom(LearningActivityOverview::class.java)) {
          result.putParcelable("learningActivityOverview",
              this.learningActivityOverview as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LearningActivityOverview::class.java)) {
          result.putSerializable("learningActivityOverview",
              this.learningActivityOverview as Serializable)
        } else {
          throw UnsupportedOperationException(LearningActivityOverview::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("userId", this.userId)
        result.putBoolean("isManagerMode", this.isManagerMode)
        return result
      }
  }

  /**
   * Same three arguments as the attendance action: no id and no overview object.
   */
  data class ActionLearningActivityDetailsFragmentToLearningActivityDetailsSCORMsFragment(
    private val learningActivity: LearningActivity,
    private val userId: Int = -1,
    private val isManagerMode: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_learningActivityDetailsFragment_to_learningActivityDetailsSCORMsFragment

    /**
     * userId is put before the activity check, so a failed check leaves it in the discarded Bundle
     * and nothing is returned.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("userId", this.userId)
        if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putParcelable("learningActivity", this.learningActivity as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putSerializable("learningActivity", this.learningActivity as Serializable)
        } else {
          throw UnsupportedOperationException(LearningActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isManagerMode", this.isManagerMode)
        return result
      }
  }

  /**
   * The sessions action takes the activity plus its overview, matching courses and overview.
   */
  data class ActionLearningActivityDetailsFragmentToLearningActivityDetailsSessionsFragment(
    private val learningActivity: LearningActivity,
    private val learningActivityOverview: LearningActivityOverview,
    private val userId: Int = -1,
    private val isManagerMode: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_learningActivityDetailsFragment_to_learningActivityDetailsSessionsFragment

    /**
     * The activity and overview are written through the same two checks, in the same order, as in
     * the other overview-carrying actions.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putParcelable("learningActivity", this.learningActivity as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putSerializable("learningActivity", this.learningActivity as Serializable)
        } else {
          throw UnsupportedOperationException(LearningActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(LearningActivityOverview::class.java)) {
          result.putParcelable("learningActivityOverview",
              this.learningActivityOverview as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LearningActivityOverview::class.java)) {
          result.putSerializable("learningActivityOverview",
              this.learningActivityOverview as Serializable)
        } else {
          throw UnsupportedOperationException(LearningActivityOverview::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("userId", this.userId)
        result.putBoolean("isManagerMode", this.isManagerMode)
        return result
      }
  }

  /**
   * Surveys reuse the id-plus-activity argument set of certificates and exams.
   */
  data class ActionLearningActivityDetailsFragmentToLearningActivityDetailsSurveysFragment(
    private val learningActivityId: Int,
    private val learningActivity: LearningActivity,
    private val userId: Int = -1,
    private val isManagerMode: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_learningActivityDetailsFragment_to_learningActivityDetailsSurveysFragment

    /**
     * Writes the id, then userId, then the activity, then the flag, the same order as in the
     * certificates action.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("learningActivityId", this.learningActivityId)
        result.putInt("userId", this.userId)
        if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putParcelable("learningActivity", this.learningActivity as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putSerializable("learningActivity", this.learningActivity as Serializable)
        } else {
          throw UnsupportedOperationException(LearningActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isManagerMode", this.isManagerMode)
        return result
      }
  }

  /**
   * The withdraw action carries only the activity id. It has no default values and no userId or
   * manager flag, so every caller must supply the id.
   */
  data class ActionLearningActivityDetailsFragmentToLearningActivityWithdrawFormFragment(
    private val learningActivityId: Int
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_learningActivityDetailsFragment_to_learningActivityWithdrawFormFragment

    /**
     * With only a primitive int to store, this getArguments never reaches a Parcelable or
     * Serializable check and cannot throw.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("learningActivityId", this.learningActivityId)
        return result
      }
  }

  /**
   * Each factory forwards its parameters, in the same order, into the matching action class and
   * returns it typed as NavDirections, so callers only use getActionId and getArguments. The
   * factory defaults repeat the class defaults (-1 and false).
   */
  companion object {
    /**
     * For example, actionToAttendanceFragment(activity) produces a Bundle with userId=-1 and
     * isManagerMode=false.
     */
    public fun actionToAttendanceFragment(
      learningActivity: LearningActivity,
      userId: Int = -1,
      isManagerMode: Boolean = false
    ): NavDirections =
        ActionLearningActivityDetailsFragmentToLearningActivityDetailsAttendanceFragment(learningActivity,
        userId, isManagerMode)

    /**
     * The id comes first, then the activity object, matching the constructor order of the
     * certificates action.
     */
    public fun actionToCertificatesFragment(
      learningActivityId: Int,
      learningActivity: LearningActivity,
      userId: Int = -1,
      isManagerMode: Boolean = false
    ): NavDirections =
        ActionLearningActivityDetailsFragmentToLearningActivityDetailsCertificatesFragment(learningActivityId,
        learningActivity, userId, isManagerMode)

    /**
     * Both the activity and its overview are required here; only userId and isManagerMode may be
     * left out.
     */
    public fun actionToCoursesFragment(
      learningActivity: LearningActivity,
      learningActivityOverview: LearningActivityOverview,
      userId: Int = -1,
      isManagerMode: Boolean = false
    ): NavDirections =
        ActionLearningActivityDetailsFragmentToLearningActivityDetailsCoursesFragment(learningActivity,
        learningActivityOverview, userId, isManagerMode)

    /**
     * Builds the exams action with the id first; see the exams getArguments comment above for the
     * resulting Bundle.
     */
    public fun actionToExamsFragment(
      learningActivityId: Int,
      learningActivity: LearningActivity,
      userId: Int = -1,
      isManagerMode: Boolean = false
    ): NavDirections =
        ActionLearningActivityDetailsFragmentToLearningActivityDetailsExamsFragment(learningActivityId,
        learningActivity, userId, isManagerMode)

    /**
     * The constructor call here starts on a new line but takes the same arguments in the same
     * order as the other overview-carrying factories.
     */
    public fun actionToOverviewFragment(
      learningActivity: LearningActivity,
      learningActivityOverview: LearningActivityOverview,
      userId: Int = -1,
      isManagerMode: Boolean = false
    ): NavDirections =
        ActionLearningActivityDetailsFragmentToLearningActivityDetailsOverviewFragment(
        learningActivity, learningActivityOverview, userId, isManagerMode)

    /**
     * Takes only the activity and the two optional values, like the attendance factory.
     */
    public fun actionToSCORMsFragment(
      learningActivity: LearningActivity,
      userId: Int = -1,
      isManagerMode: Boolean = false
    ): NavDirections =
        ActionLearningActivityDetailsFragmentToLearningActivityDetailsSCORMsFragment(learningActivity,
        userId, isManagerMode)

    /**
     * Builds the sessions action from the activity and overview; both of them must be Parcelable
     * or Serializable, or navigation fails when the arguments are read.
     */
    public fun actionToSessionsFragment(
      learningActivity: LearningActivity,
      learningActivityOverview: LearningActivityOverview,
      userId: Int = -1,
      isManagerMode: Boolean = false
    ): NavDirections =
        ActionLearningActivityDetailsFragmentToLearningActivityDetailsSessionsFragment(learningActivity,
        learningActivityOverview, userId, isManagerMode)

    /**
     * Same parameters as the certificates and exams factories, targeting the surveys destination.
     */
    public fun actionToSurveysFragment(
      learningActivityId: Int,
      learningActivity: LearningActivity,
      userId: Int = -1,
      isManagerMode: Boolean = false
    ): NavDirections =
        ActionLearningActivityDetailsFragmentToLearningActivityDetailsSurveysFragment(learningActivityId,
        learningActivity, userId, isManagerMode)

    /**
     * The only factory without default parameters: the single id is passed straight through.
     */
    public fun actionToWithdrawFormFragment(learningActivityId: Int): NavDirections =
        ActionLearningActivityDetailsFragmentToLearningActivityWithdrawFormFragment(learningActivityId)
  }
}
