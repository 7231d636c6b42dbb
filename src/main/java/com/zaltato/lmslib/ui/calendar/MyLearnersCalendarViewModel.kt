/*
 * Holds the state for a manager's view of one learner's calendar. The chosen learner and the
 * search text live in MutableLiveData. Each fetch call replaces a LiveData property with a new one
 * built by a repository over a Retrofit API. fetchCalendar reads the selected learner at the
 * moment it runs, so the learner should be set first, and searchLearners reads the search text the
 * same way. Because both properties are reassigned rather than updated, the UI has to observe the
 * new LiveData after every call.
 */
package com.zaltato.lmslib.ui.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.CalendarDetails
import com.zaltato.lmslib.data.models.LearnerProfile
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.data.models.requests.CalendarRequest
import com.zaltato.lmslib.data.models.requests.LearnersRequest
import com.zaltato.lmslib.data.repositories.CalendarRepository
import com.zaltato.lmslib.data.repositories.LearnersRepository
import com.zaltato.lmslib.data.sources.CalendarRemoteDataSource
import com.zaltato.lmslib.data.sources.LearnersRemoteDataSource
import com.zaltato.lmslib.ui.common.formatDate
import java.util.Date
import java.util.Locale

class MyLearnersCalendarViewModel : ViewModel() {
    /**
     * This stays unset until searchLearners runs, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var learnersLiveData: LiveData<Resource<ApiListResponse<LearnerProfile>>>
    private val calendarRepository =
        CalendarRepository(
            CalendarRemoteDataSource(
                RetrofitBuilder.calendarApi,
            ),
        )
    private val learnersRepository =
        LearnersRepository(
            LearnersRemoteDataSource(
                RetrofitBuilder.learnersApi,
            ),
        )
    /**
     * The value is null until the first fetchCalendar call, and only this class can replace it.
     */
    var calendarLiveData: LiveData<Resource<ApiResponse<CalendarDetails>>>? = null
        private set
    val selectedLearnerLiveData = MutableLiveData<LearnerProfile>()
    val searchParamLiveData = MutableLiveData("")

    fun fetchCalendar(date: Date) {
        val dateString =
            date.formatDate("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

        // If no learner is selected, the request goes out with learnerUserId set to -1.
        calendarLiveData =
            calendarRepository.getCalendarDetails(
                CalendarRequest(
                    selectedDate = dateString,
                    requestSource = RequestSource.MANAGER.value,
                    learnerUserId = selectedLearnerLiveData.value?.userKey ?: -1,
                ),
            )
    }

    fun searchLearners() {
        learnersLiveData =
            learnersRepository.getLearners(
                LearnersRequest(
                    searchParamLiveData.value,
                ),
            )
    }
}
