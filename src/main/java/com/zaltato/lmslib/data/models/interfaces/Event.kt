package com.zaltato.lmslib.data.models.interfaces

import java.io.Serializable
import java.util.Date

/**
 * Serializable, so implementing classes, and the Date they carry, must serialize.
 */
interface Event : Serializable {
    val displayName: String
    val title: String
    val startDate: Date
    val startDate2: Date
    val statusId: Int
    val eventId: Int
    val eventExamId: Int
    val isAllDay: Boolean
}
