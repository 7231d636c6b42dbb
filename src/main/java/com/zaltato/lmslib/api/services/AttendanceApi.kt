/*
 * Declares two attendance calls, both POST with a JSON body: one reads a learner's attendance, and
 * the other records a punch action and returns AttendanceDetails as a list. Both are suspend
 * functions that return Retrofit's Response, so the caller checks the HTTP status.
 */
package com.zaltato.lmslib.api.services

import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.AttendanceDetails
import com.zaltato.lmslib.data.models.requests.AttendanceActionRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsAttendanceRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AttendanceApi {

    @POST("LearnerAttendances/LearnersAttendanceGetByUserID")
    suspend fun getAttendance(
        @Body attendanceRequest: LearningActivityDetailsAttendanceRequest
    ): Response<ApiResponse<AttendanceDetails>>

    @POST("LearnerAttendances/AttendanceSessionsPunchInOut")
    suspend fun registerAttendanceAction(
        @Body attendanceActionRequest: AttendanceActionRequest
    ): Response<ApiListResponse<AttendanceDetails>>

}
