package com.zaltato.lmslib.data.models.interfaces

import java.io.Serializable
import java.util.Date

/**
 * Serializable, so implementing classes, and the Date they carry, must serialize.
 */
interface Event : Serializable {
    fun getDisplayName(): String
    fun getTitle(): String
    fun getStartDate(): Date
    fun getStatusId(): Int
    fun getEventId(): Int
    fun getTypeId(): Int
    fun isAllDay(): Boolean
}
