/*
 * Builds the navigation requests that move the app to its main screens from any point in the
 * navigation graph. Each nested class pairs one global action id from R.id with the values that
 * action carries. When the navigation library calls getArguments, the class packs those values
 * into a fresh Bundle under fixed string keys. The companion object has one factory per class,
 * each returning the NavDirections interface, so a caller can hand the result to a NavController
 * without naming the concrete type. A model object goes into the Bundle as Parcelable if its class
 * implements that, or else as Serializable; if its class is neither, building the Bundle throws.
 */
package com.zaltato.lmslib

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zaltato.lmslib.data.models.CatalogItem
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.Request
import com.zaltato.lmslib.data.models.RequestApproval
import java.io.Serializable

/**
 * The private constructor means this holder is never instantiated; callers reach the nested
 * classes directly or through the companion factories.
 */
class NavMainDirections private constructor() {
  /**
   * As a data class, two instances with equal userId and isManagerMode are equal. When
   * construction leaves a value out, userId falls back to -1 and isManagerMode to false.
   */
  data class ActionGlobalMyDashboardFragment(
    private val userId: Int = -1,
    private val isManagerMode: Boolean = false,
  ) : NavDirections {
    /**
     * This id ties the request to one action in the navigation graph; that action decides which
     * destination opens.
     */
    override fun getActionId(): Int = R.id.action_global_myDashboardFragment

    /**
     * The annotation only silences a static-analysis rule about branch count and has no effect at
     * runtime.
     */
    @SuppressWarnings("CyclomaticComplexMethod")
    override fun getArguments(): Bundle {
        // Each call builds its own Bundle, so changing one returned Bundle never affects a later
        // call.
        val result = Bundle()
        // The key strings must match the argument names the destination reads; a key that does not
        // match leaves the destination without that value.
        result.putInt("userId", this.userId)
        result.putBoolean("isManagerMode", this.isManagerMode)
        return result
      }
  }

  /**
   * Has the same arguments, defaults and keys as the dashboard action, but a different action id.
   */
  data class ActionGlobalMyCalendarFragment(
    private val userId: Int = -1,
    private val isManagerMode: Boolean = false,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_myCalendarFragment

    @SuppressWarnings("CyclomaticComplexMethod")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("userId", this.userId)
        result.putBoolean("isManagerMode", this.isManagerMode)
        return result
      }
  }

  /**
   * Carries only userId, and its default is 0 rather than the -1 used by the dashboard and
   * calendar actions.
   */
  data class ActionGlobalMyLearnersListFragment(
    private val userId: Int = 0,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_myLearnersListFragment

    @SuppressWarnings("CyclomaticComplexMethod")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("userId", this.userId)
        return result
      }
  }

  /**
   * userId has no default, so every construction must supply it; showTrackLearning defaults to
   * false.
   */
  data class ActionGlobalLearnerDetailsFragment(
    private val userId: Int,
    private val showTrackLearning: Boolean = false,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_learnerDetailsFragment

    @SuppressWarnings("CyclomaticComplexMethod")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("userId", this.userId)
        result.putBoolean("showTrackLearning", this.showTrackLearning)
        return result
      }
  }

  /**
   * Here learningActivity is non-null, unlike the course content, survey priming and exam priming
   * actions, which accept null.
   */
  data class ActionGlobalLearningActivityDetailsFragment(
    private val learningActivityId: Int,
    private val userId: Int,
    private val learningActivity: LearningActivity,
    private val isManagerMode: Boolean = false,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_learningActivityDetailsFragment

    @SuppressWarnings("CyclomaticComplexMethod")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("learningActivityId", this.learningActivityId)
        result.putInt("userId", this.userId)
        // The test is made on the declared class LearningActivity, not on the runtime instance, so
        // the same branch is taken on every call. If the class implements both Parcelable and
        // Serializable, Parcelable wins because it is checked first.
        if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          // The cast cannot fail, because the instance is a LearningActivity and the check above
          // showed that class is Parcelable.
          result.putParcelable("learningActivity", this.learningActivity as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putSerializable("learningActivity", this.learningActivity as Serializable)
        } else {
          // The throw happens while the Bundle is being built, that is when navigation asks for
          // arguments, not when this object is constructed.
          throw UnsupportedOperationException(LearningActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isManagerMode", this.isManagerMode)
        return result
      }
  }

  /**
   * learningActivity may be null; in that case the Bundle stores a null value under the key
   * instead of leaving the key out.
   */
  data class ActionGlobalLearningActivityCourseContentFragment(
    private val learningActivity: LearningActivity?,
    private val learningActivityId: Int = 0,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_learningActivityCourseContentFragment

    @SuppressWarnings("CyclomaticComplexMethod")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          // The nullable cast lets a null learningActivity pass through without an exception.
          result.putParcelable("learningActivity", this.learningActivity as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putSerializable("learningActivity", this.learningActivity as Serializable?)
        } else {
          throw UnsupportedOperationException(LearningActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("learningActivityId", this.learningActivityId)
        return result
      }
  }

  /**
   * The order of the put calls does not matter, because the destination looks values up by key.
   */
  data class ActionGlobalLearningActivityDetailsSurveyPrimingFragment(
    private val surveyId: Int,
    private val learningActivityId: Int,
    private val learningActivity: LearningActivity?,
    private val completed: Boolean = false,
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_global_learningActivityDetailsSurveyPrimingFragment

    @SuppressWarnings("CyclomaticComplexMethod")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // completed defaults to false, so leaving it out sends false rather than no value.
        result.putBoolean("completed", this.completed)
        result.putInt("surveyId", this.surveyId)
        result.putInt("learningActivityId", this.learningActivityId)
        if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putParcelable("learningActivity", this.learningActivity as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putSerializable("learningActivity", this.learningActivity as Serializable?)
        } else {
          throw UnsupportedOperationException(LearningActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * At the class level learningActivityId defaults to 0, but the companion factory requires every
   * caller to pass it.
   */
  data class ActionGlobalExamPrimingFragment(
    private val userId: Int,
    private val examId: Int,
    private val learningActivity: LearningActivity?,
    private val learningActivityId: Int = 0,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_examPrimingFragment

    @SuppressWarnings("CyclomaticComplexMethod")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("userId", this.userId)
        result.putInt("examId", this.examId)
        if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putParcelable("learningActivity", this.learningActivity as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
          result.putSerializable("learningActivity", this.learningActivity as Serializable?)
        } else {
          throw UnsupportedOperationException(LearningActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("learningActivityId", this.learningActivityId)
        return result
      }
  }

  /**
   * This action uses the key isManagerView, not isManagerMode, so a destination reading
   * isManagerMode would not find the flag.
   */
  data class ActionGlobalCatalogItemDetailsFragment(
    private val catalogItem: CatalogItem,
    private val isManagerView: Boolean = false,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_catalogItemDetailsFragment

    @SuppressWarnings("CyclomaticComplexMethod")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The same class-based check decides between Parcelable and Serializable, here for
        // CatalogItem.
        if (Parcelable::class.java.isAssignableFrom(CatalogItem::class.java)) {
          result.putParcelable("catalogItem", this.catalogItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CatalogItem::class.java)) {
          result.putSerializable("catalogItem", this.catalogItem as Serializable)
        } else {
          throw UnsupportedOperationException(CatalogItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isManagerView", this.isManagerView)
        return result
      }
  }

  /**
   * requestApproval is non-null; showHistory defaults to false.
   */
  data class ActionGlobalRequestApprovalDetailsFragment(
    private val requestApproval: RequestApproval,
    private val showHistory: Boolean = false,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_requestApprovalDetailsFragment

    @SuppressWarnings("CyclomaticComplexMethod")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // showHistory is written before the model object; if the model's class is neither
        // Parcelable nor Serializable, the throw discards this partly filled Bundle.
        result.putBoolean("showHistory", this.showHistory)
        if (Parcelable::class.java.isAssignableFrom(RequestApproval::class.java)) {
          result.putParcelable("requestApproval", this.requestApproval as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestApproval::class.java)) {
          result.putSerializable("requestApproval", this.requestApproval as Serializable)
        } else {
          throw UnsupportedOperationException(RequestApproval::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries a non-null Request plus two flags, both defaulting to false.
   */
  data class ActionGlobalRequestDetailsFragment(
    private val request: Request,
    private val showHistory: Boolean = false,
    private val isManagerMode: Boolean = false,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_requestDetailsFragment

    @SuppressWarnings("CyclomaticComplexMethod")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is on the declared class Request, so the branch taken is the same for every
        // instance.
        if (Parcelable::class.java.isAssignableFrom(Request::class.java)) {
          result.putParcelable("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Request::class.java)) {
          result.putSerializable("request", this.request as Serializable)
        } else {
          throw UnsupportedOperationException(Request::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("showHistory", this.showHistory)
        result.putBoolean("isManagerMode", this.isManagerMode)
        return result
      }
  }

  /**
   * Each factory forwards its parameters unchanged to the matching constructor and returns the
   * result as NavDirections.
   */
  companion object {
    /**
     * This factory has no defaults, so a caller must pass both userId and isManagerMode, even
     * though the class itself defaults them to -1 and false.
     */
    fun actionGlobalMyDashboardFragment(userId: Int, isManagerMode: Boolean): NavDirections =
        NavMainDirections.ActionGlobalMyDashboardFragment(userId, isManagerMode)

    fun actionGlobalMyCalendarFragment(userId: Int, isManagerMode: Boolean): NavDirections =
        NavMainDirections.ActionGlobalMyCalendarFragment(userId, isManagerMode)

    /**
     * userId is required here, so the class default of 0 applies only when the class is
     * constructed directly.
     */
    fun actionGlobalMyLearnersListFragment(userId: Int): NavDirections =
        NavMainDirections.ActionGlobalMyLearnersListFragment(userId)

    /**
     * The default for showTrackLearning matches the class default, so leaving it out gives false
     * either way.
     */
    fun actionGlobalLearnerDetailsFragment(userId: Int, showTrackLearning: Boolean = false):
        NavDirections = NavMainDirections.ActionGlobalLearnerDetailsFragment(userId, showTrackLearning)

    /**
     * learningActivity must be non-null; isManagerMode defaults to false as in the class.
     */
    fun actionGlobalLearningActivityDetailsFragment(
      learningActivityId: Int,
      userId: Int,
      learningActivity: LearningActivity,
      isManagerMode: Boolean = false,
    ): NavDirections = NavMainDirections.ActionGlobalLearningActivityDetailsFragment(learningActivityId,
        userId, learningActivity, isManagerMode)

    /**
     * learningActivity may be null, and learningActivityId defaults to 0 as in the class.
     */
    fun
        actionGlobalLearningActivityCourseContentFragment(learningActivity: LearningActivity?,
        learningActivityId: Int = 0): NavDirections =
        NavMainDirections.ActionGlobalLearningActivityCourseContentFragment(learningActivity,
        learningActivityId)

    /**
     * completed defaults to false; the other three parameters are required and are passed in the
     * same order as the constructor.
     */
    fun
        actionGlobalLearningActivityDetailsSurveyPrimingFragment(surveyId: Int,
        learningActivityId: Int, learningActivity: LearningActivity?, completed: Boolean = false):
        NavDirections = NavMainDirections.ActionGlobalLearningActivityDetailsSurveyPrimingFragment(surveyId,
        learningActivityId, learningActivity, completed)

    /**
     * All four parameters are required, unlike the class, where learningActivityId defaults to 0.
     */
    fun actionGlobalExamPrimingFragment(
      userId: Int,
      examId: Int,
      learningActivity: LearningActivity?,
      learningActivityId: Int,
    ): NavDirections = NavMainDirections.ActionGlobalExamPrimingFragment(userId, examId,
        learningActivity, learningActivityId)

    /**
     * isManagerView has no default here, though the class defaults it to false.
     */
    fun actionGlobalCatalogItemDetailsFragment(catalogItem: CatalogItem, isManagerView: Boolean):
        NavDirections = NavMainDirections.ActionGlobalCatalogItemDetailsFragment(catalogItem, isManagerView)

    /**
     * showHistory is required here, though the class defaults it to false.
     */
    fun actionGlobalRequestApprovalDetailsFragment(requestApproval: RequestApproval, showHistory:
        Boolean): NavDirections =
        NavMainDirections.ActionGlobalRequestApprovalDetailsFragment(requestApproval, showHistory)

    /**
     * Both flags default to false, as in the class, so a call with only a request gives a Bundle
     * where both flags are false.
     */
    fun actionGlobalRequestDetailsFragment(
      request: Request,
      showHistory: Boolean = false,
      isManagerMode: Boolean = false,
    ): NavDirections = NavMainDirections.ActionGlobalRequestDetailsFragment(request, showHistory,
        isManagerMode)
  }
}
