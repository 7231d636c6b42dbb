/*
 * Builds navigation directions from the pending actions list to the exam and course screens by
 * delegating to NavMainDirections. The private constructor leaves only the companion factories.
 * userId defaults to 0 and learningActivity to null, so callers pass just the ids.
 */
package com.zaltato.lmslib.ui.pendingactions

import androidx.navigation.NavDirections
import com.zaltato.lmslib.NavMainDirections
import com.zaltato.lmslib.data.models.LearningActivity

class PendingActionsListFragmentDirections private constructor() {
    companion object {
         fun toExamDirections(userId: Int = 0, examId: Int, learningActivity: LearningActivity? = null, learningActivityId: Int): NavDirections = NavMainDirections.actionGlobalExamPrimingFragment(userId = userId, examId = examId, learningActivity = learningActivity, learningActivityId = learningActivityId)
        fun toCourseDirections(learningActivity: LearningActivity? = null, learningActivityId: Int): NavDirections = NavMainDirections.actionGlobalLearningActivityCourseContentFragment(learningActivity = learningActivity, learningActivityId = learningActivityId)
    }
}
