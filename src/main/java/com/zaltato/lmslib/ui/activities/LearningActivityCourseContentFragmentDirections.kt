/*
 * Builds the outgoing navigation actions of the course content screen: each nested data class
 * pairs one fixed action id from R.id with the arguments it packs into a Bundle on each
 * getArguments call. Callers use the companion's factory methods, which return the plain
 * NavDirections type, so only those two members, the id and the Bundle, are seen from outside. The
 * document, image, text and video actions carry only a unit; SCORM adds an activity id, and exam
 * priming adds user, exam and activity data.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.CourseContent
import com.zaltato.lmslib.data.models.LearningActivity
import java.io.Serializable

/**
 * The private constructor leaves this class without instances; it only groups the nested actions
 * and the companion factories.
 */
class LearningActivityCourseContentFragmentDirections private constructor() {
  /**
   * As a data class, two actions built from equal units compare equal and share a hash code.
   */
  data class ActionLearningActivityCourseContentFragmentToLearningActivityCourseContentDocumentFragment(
    val unit: CourseContent.Section.Unit
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_learningActivityCourseContentFragment_to_learningActivityCourseContentDocumentFragment

    /**
     * Each call builds a new Bundle, so a caller can change the returned one without affecting
     * this action.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tried before Serializable, so a unit class implementing both is written with
      // putParcelable; a class implementing neither makes every call throw, since the check is on
      // the declared type.
      if (Parcelable::class.java.isAssignableFrom(CourseContent.Section.Unit::class.java)) {
        result.putParcelable("unit", this.unit as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CourseContent.Section.Unit::class.java)) {
        result.putSerializable("unit", this.unit as Serializable)
      } else {
        throw UnsupportedOperationException(CourseContent.Section.Unit::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  data class ActionLearningActivityCourseContentFragmentToLearningActivityCourseContentImageFragment(
    val unit: CourseContent.Section.Unit
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_learningActivityCourseContentFragment_to_learningActivityCourseContentImageFragment

    /**
     * Packs the unit the same way as the document action; only the action id differs, and it alone
     * selects the image destination.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CourseContent.Section.Unit::class.java)) {
        result.putParcelable("unit", this.unit as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CourseContent.Section.Unit::class.java)) {
        result.putSerializable("unit", this.unit as Serializable)
      } else {
        throw UnsupportedOperationException(CourseContent.Section.Unit::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Unlike the other unit actions, this one also carries the activity id, which goes into the
   * Bundle next to the unit.
   */
  data class ActionLearningActivityCourseContentFragmentToLearningActivityCourseContentSCORMFragment(
    val learningActivityId: Int,
    val unit: CourseContent.Section.Unit
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_learningActivityCourseContentFragment_to_learningActivityCourseContentSCORMFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // For example, toLearningActivityCourseContentSCORMFragment(7, unit) yields a Bundle with
      // learningActivityId 7 and the unit under "unit".
      result.putInt("learningActivityId", this.learningActivityId)
      if (Parcelable::class.java.isAssignableFrom(CourseContent.Section.Unit::class.java)) {
        result.putParcelable("unit", this.unit as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CourseContent.Section.Unit::class.java)) {
        result.putSerializable("unit", this.unit as Serializable)
      } else {
        throw UnsupportedOperationException(CourseContent.Section.Unit::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  data class ActionLearningActivityCourseContentFragmentToLearningActivityCourseContentTextFragment(
    val unit: CourseContent.Section.Unit
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_learningActivityCourseContentFragment_to_learningActivityCourseContentTextFragment

    /**
     * Same packing as the document and image actions, keyed "unit"; the text destination is chosen
     * only by the action id.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CourseContent.Section.Unit::class.java)) {
        result.putParcelable("unit", this.unit as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CourseContent.Section.Unit::class.java)) {
        result.putSerializable("unit", this.unit as Serializable)
      } else {
        throw UnsupportedOperationException(CourseContent.Section.Unit::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  data class ActionLearningActivityCourseContentFragmentToLearningActivityCourseContentVideoFragment(
    val unit: CourseContent.Section.Unit
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_learningActivityCourseContentFragment_to_learningActivityCourseContentVideoFragment

    /**
     * Same single-key packing for video; the four unit-only actions pack identically and differ
     * only in their action ids.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CourseContent.Section.Unit::class.java)) {
        result.putParcelable("unit", this.unit as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CourseContent.Section.Unit::class.java)) {
        result.putSerializable("unit", this.unit as Serializable)
      } else {
        throw UnsupportedOperationException(CourseContent.Section.Unit::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Carries the most arguments: the user and exam ids, a nullable activity, and an activity id
   * that defaults to 0 when omitted.
   */
  data class ActionLearningActivityCourseContentFragmentToExamPrimingFragment(
    val userId: Int,
    val examId: Int,
    val learningActivity: LearningActivity?,
    val learningActivityId: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_learningActivityCourseContentFragment_to_examPrimingFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("userId", this.userId)
      result.putInt("examId", this.examId)
      // The cast to Parcelable? keeps a null activity valid: putParcelable then stores null under
      // the key, so the key exists even without an activity.
      if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java)) {
        result.putParcelable("learningActivity", this.learningActivity as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(LearningActivity::class.java)) {
        result.putSerializable("learningActivity", this.learningActivity as Serializable?)
      } else {
        throw UnsupportedOperationException(LearningActivity::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // For example, toExamPrimingFragment(3, 12, null) gives userId 3, examId 12,
      // learningActivity null and learningActivityId 0.
      result.putInt("learningActivityId", this.learningActivityId)
      return result
    }
  }

  /**
   * The factories return the NavDirections interface rather than the concrete class, so callers
   * see only the action id and the arguments.
   */
  companion object {
    fun toLearningActivityCourseContentDocumentFragment(unit: CourseContent.Section.Unit):
        NavDirections =
        ActionLearningActivityCourseContentFragmentToLearningActivityCourseContentDocumentFragment(unit)

    fun toLearningActivityCourseContentImageFragment(unit: CourseContent.Section.Unit):
        NavDirections =
        ActionLearningActivityCourseContentFragmentToLearningActivityCourseContentImageFragment(unit)

    fun toLearningActivityCourseContentSCORMFragment(learningActivityId: Int,
        unit: CourseContent.Section.Unit): NavDirections =
        ActionLearningActivityCourseContentFragmentToLearningActivityCourseContentSCORMFragment(learningActivityId,
        unit)

    fun toLearningActivityCourseContentTextFragment(unit: CourseContent.Section.Unit):
        NavDirections =
        ActionLearningActivityCourseContentFragmentToLearningActivityCourseContentTextFragment(unit)

    fun toLearningActivityCourseContentVideoFragment(unit: CourseContent.Section.Unit):
        NavDirections =
        ActionLearningActivityCourseContentFragmentToLearningActivityCourseContentVideoFragment(unit)

    /**
     * learningActivityId keeps its default of 0 here too, so callers may omit it when only the
     * user, exam and activity are known.
     */
    fun toExamPrimingFragment(
      userId: Int,
      examId: Int,
      learningActivity: LearningActivity?,
      learningActivityId: Int = 0
    ): NavDirections =
        ActionLearningActivityCourseContentFragmentToExamPrimingFragment(userId, examId,
        learningActivity, learningActivityId)
  }
}
