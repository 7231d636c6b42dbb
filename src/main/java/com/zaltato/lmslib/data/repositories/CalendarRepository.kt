/*
 * Exposes calendar details for a request as LiveData built by resultLiveData around a call to the
 * remote source.
 */
package com.zaltato.lmslib.data.repositories

import androidx.lifecycle.distinctUntilChanged

import com.zaltato.lmslib.data.resultLiveData
import com.zaltato.lmslib.data.models.requests.CalendarRequest
import com.zaltato.lmslib.data.sources.CalendarRemoteDataSource

class CalendarRepository(
    private val remoteSource: CalendarRemoteDataSource
) {
    /**
     * Each call returns a new LiveData, and any value equal to the one just before it is filtered
     * out.
     */
    fun getCalendarDetails(
        calendarRequest: CalendarRequest
    ) = resultLiveData(
        networkCall = { remoteSource.getCalendarDetails(calendarRequest) }
    ).distinctUntilChanged()
}
