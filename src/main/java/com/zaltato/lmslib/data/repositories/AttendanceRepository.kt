/*
 * Wraps two attendance calls on the remote source, a fetch for a learning activity and an action
 * registration, and passes each one as a lambda to resultLiveData.
 */
package com.zaltato.lmslib.data.repositories

import androidx.lifecycle.distinctUntilChanged

import com.zaltato.lmslib.data.resultLiveData
import com.zaltato.lmslib.data.models.requests.AttendanceActionRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsAttendanceRequest
import com.zaltato.lmslib.data.sources.AttendanceRemoteDataSource

class AttendanceRepository(
    private val remoteSource: AttendanceRemoteDataSource
) {
    /**
     * distinctUntilChanged skips any value equal to the one just emitted, so observers never get
     * the same result twice in a row.
     */
    fun getAttendance(
        attendanceRequest: LearningActivityDetailsAttendanceRequest
    ) = resultLiveData(
        networkCall = { remoteSource.getAttendance(attendanceRequest) }
    ).distinctUntilChanged()

    fun registerAttendanceAction(
        attendanceActionRequest: AttendanceActionRequest
    ) = resultLiveData(
        networkCall = { remoteSource.registerAttendanceAction(attendanceActionRequest) }
    ).distinctUntilChanged()
}
