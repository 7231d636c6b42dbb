/*
 * Loads calendar details for a CalendarRequest from CalendarApi. The result is a Resource that
 * holds either the body or an error message, and never throws.
 */
package com.zaltato.lmslib.data.sources

import com.zaltato.lmslib.api.services.CalendarApi
import com.zaltato.lmslib.data.models.requests.CalendarRequest

class CalendarRemoteDataSource(private val service: CalendarApi) :
    BaseRemoteDataSource() {

    suspend fun getCalendarDetails(calendarRequest: CalendarRequest) =
        safeApiCall { service.getCalendarDetails(calendarRequest) }
}
