/*
 * Posts a CalendarRequest as JSON and returns CalendarDetails inside ApiResponse; as a suspend
 * function, it must be called from a coroutine.
 */
package com.zaltato.lmslib.api.services

import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.CalendarDetails
import com.zaltato.lmslib.data.models.requests.CalendarRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CalendarApi {

    @POST("LearningActivityCalendar/LearningActivityByMonth")
    suspend fun getCalendarDetails(
        @Body calendarRequest: CalendarRequest
    ): Response<ApiResponse<CalendarDetails>>

}
