/*
 * Read-only contract for a dated item with a title, a start and end, a completion flag, and ids
 * linking it to an activity, survey or exam.
 */
package com.zaltato.lmslib.data.models.interfaces

import java.io.Serializable
import java.util.Date

interface Event : Serializable {
    val displayName: String
    val title: String
    val startDate: Date
    val eventEndDate: Date
    val eventLearningActivityId: Int
    val eventSurveyId: Int
    val eventExamId: Int
    val isCompleted: Boolean
}
