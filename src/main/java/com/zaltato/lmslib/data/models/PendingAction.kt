/*
 * Describes one pending task for the user, read by Gson and made Parcelable, with its dates, ids,
 * status and type, plus optional course, exam, attendance and progress details. getActionLabel
 * combines type, attendanceAction and the private courseProgress into a localized button label,
 * using the supplied Context to look up string resources.
 */
package com.zaltato.lmslib.data.models

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.enums.AttendanceAction
import com.zaltato.lmslib.data.models.enums.AttendanceType
import com.zaltato.lmslib.data.models.enums.ExamType
import com.zaltato.lmslib.data.models.enums.PendingActionStatus
import com.zaltato.lmslib.data.models.enums.PendingActionType
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * The "catalougeTitle" key must keep that exact spelling or catalogTitle will not be filled from
 * the JSON.
 */
@Parcelize
data class PendingAction(
    @SerializedName("courseCategoryID")
    private val courseCategoryID: Int,
    @SerializedName("courseImageUrl")
    private val courseImageUrl: String,
    @SerializedName("courseTitle")
    val courseTitle: String,
    @SerializedName("dueDate")
    val dueDate: Date,
    @SerializedName("examId")
    val examId: Int,
    @SerializedName("learningActivityId")
    val learningActivityId: Int,
    @SerializedName("pendingActionStatus")
    val status: PendingActionStatus,
    @SerializedName("pendingActionType")
    val type: PendingActionType,
    @SerializedName("receivedOn")
    val receivedOn: Date,
    @SerializedName("requestName")
    private val requestName: String,
    @SerializedName("surveyId")
    val surveyId: Int,
    @SerializedName("catalougeTitle")
    val catalogTitle: String?,
    @SerializedName("courseCode")
    val courseCode: String?,
    @SerializedName("examType")
    val examType: ExamType?,
    @SerializedName("attendanceTypeID")
    val attendanceTypeID: AttendanceType?,
    @SerializedName("attendanceAction")
    val attendanceAction: AttendanceAction?,
    @SerializedName("sessionId")
    val sessionId: Int?,
    @SerializedName("courseProgress")
    private val courseProgress: Double?
) : Parcelable {


    /**
     * The cases are checked in order, so an attendance action wins over the progress check, and
     * Start is the fallback for every other type.
     */
    fun getActionLabel(context: Context): String {
        return when {
            // The null check on attendanceAction lets the next line use labelResId without a
            // null-safe call.
            type == PendingActionType.ATTENDANCE && attendanceAction != null -> {
                context.getString(attendanceAction.labelResId)
            }
            // A null courseProgress counts as 0.0. For example, null or 0.0 falls through to
            // Start, while 0.25 gives Continue.
            type == PendingActionType.SELF_PACED_COURSE && (courseProgress ?: 0.0) > 0.0 -> {
                context.getString(R.string._lms_btn_continue)
            }
            else -> context.getString(R.string._lms_btn_start)
        }
    }
}
