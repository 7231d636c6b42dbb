/*
 * Loads calendar details for a learner and the header of a single learning activity, each through
 * a repository over its own API. Each load call replaces the matching LiveData with a new one from
 * the repository. An observer must therefore attach after the call and attach again after each
 * later call.
 */
package com.zaltato.lmslib.ui.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.CalendarDetails
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.data.models.requests.CalendarRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityHeaderRequest
import com.zaltato.lmslib.data.repositories.CalendarRepository
import com.zaltato.lmslib.data.repositories.LearningActivitiesRepository
import com.zaltato.lmslib.data.sources.CalendarRemoteDataSource
import com.zaltato.lmslib.data.sources.LearningActivitiesRemoteDataSource
import com.zaltato.lmslib.ui.common.formatDate
import java.util.Date
import java.util.Locale

class MyCalendarViewModel : ViewModel() {

    private val calendarRepository = CalendarRepository(CalendarRemoteDataSource(RetrofitBuilder.calendarApi))
    private val learningActivitiesRepository =
        LearningActivitiesRepository(LearningActivitiesRemoteDataSource(RetrofitBuilder.learningActivitiesApi))

    /**
     * Null until loadCalendar runs, and only this class can assign it.
     */
    var calendarLiveData: LiveData<Resource<ApiResponse<CalendarDetails>>>? = null
        private set

    /**
     * Uninitialized until loadLearningActivity runs, so reading it earlier throws.
     */
    lateinit var learningActivityLiveData: LiveData<Resource<ApiResponse<LearningActivity>>>

    fun loadCalendar(learnerUserId: Int, requestSource: Int) {
        // The request carries the current time, formatted with the pattern yyyy-MM-dd'T'HH:mm:ssZ
        // under Locale.US, plus the caller's request source and learner id.
        calendarLiveData = calendarRepository.getCalendarDetails(CalendarRequest(Date().formatDate("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US), requestSource, learnerUserId))
    }

    fun loadLearningActivity(learningActivityId: Int) {
        // The header request always uses the LEARNER request source, with a fixed 0 as its third
        // value.
        learningActivityLiveData = learningActivitiesRepository.getLearningActivityHeader(
            LearningActivityHeaderRequest(learningActivityId, RequestSource.LEARNER.value, 0)
        )
    }
}
