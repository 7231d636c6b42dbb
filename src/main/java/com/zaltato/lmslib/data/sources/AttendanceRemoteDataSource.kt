/*
 * Passes each attendance call to AttendanceApi through safeApiCall, so the caller gets a Resource
 * instead of an exception. The Resource is SUCCESS with the body, or ERROR with a message.
 */
package com.zaltato.lmslib.data.sources

import com.zaltato.lmslib.api.services.AttendanceApi
import com.zaltato.lmslib.data.models.requests.AttendanceActionRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsAttendanceRequest

class AttendanceRemoteDataSource(private val service: AttendanceApi) :
    BaseRemoteDataSource() {

    /**
     * Loads the attendance of one learning activity for the given request.
     */
    suspend fun getAttendance(attendanceRequest: LearningActivityDetailsAttendanceRequest) =
        safeApiCall { service.getAttendance(attendanceRequest) }

    /**
     * Sends one attendance action, such as a punch or a mark.
     */
    suspend fun registerAttendanceAction(attendanceActionRequest: AttendanceActionRequest) =
        safeApiCall { service.registerAttendanceAction(attendanceActionRequest) }
}
