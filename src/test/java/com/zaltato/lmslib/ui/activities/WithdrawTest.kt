/*
 * Withdraws the signed-in learner from one activity, reaching its details through the calendar's
 * Courses group. It checks the form's validation and the request's effect through the details
 * overview endpoint. overview reads activity 1001's isWithdrawable flag, which stays true after an
 * empty reason is refused and turns false once a reason is confirmed. The server is reset after
 * the test because the withdrawal changes that flag.
 */
package com.zaltato.lmslib.ui.activities

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.ui.calendar.CalendarHomeFragment
import com.zaltato.lmslib.ui.calendar.MyCalendarFragment
import com.zaltato.lmslib.ui.common.ConfirmationDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Withdrawing from an activity, its details opened from the calendar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class WithdrawTest {
    private val lms = LmsSheet().apply { signInToHome() }

    @After fun reseed() = LmsSheet.server.reset()

    private fun overview() = lms.api("LearnerLearningActivity/LearningActivityDetailsOverview",
        """{"learningActivityId":1001,"requestSource":1,"learnerUserId":-1}""").getAsJsonObject("result")

    @Test
    fun anEmptyReasonIsRefusedAndAReasonPostsTheRequestAndOkLeavesForTheCalendar() {
        lms.click(lms.screen.requireView().findViewById(R.id.managerActionsLayout), "Calendar")
        // The calendar counts as ready once the MyCalendarFragment child has an adapter on its
        // events list. Only then is the Courses group clicked.
        lms.waitFor { lms.screen.childFragmentManager.fragments.any { (it as? MyCalendarFragment)?.view?.findViewById<RecyclerView>(R.id.eventsRecyclerView)?.adapter != null } }
        lms.click(lms.screen.requireView(), "Courses")
        lms.click(lms.screen.requireView(), "Leading High-Performing Teams")
        val details = lms.awaitScreen<LearningActivityDetailsFragment>().requireView()
        lms.waitFor { details.findViewById<View>(R.id.withdrawButton).isShown }
        details.findViewById<View>(R.id.withdrawButton).performClick()
        // The withdraw button first asks in a platform dialog, reached through ShadowDialog's
        // latest dialog, before the form opens.
        lms.click(ShadowDialog.getLatestDialog().window!!.decorView, "Yes")

        val form = lms.awaitScreen<LearningActivityWithdrawFormFragment>().requireView()
        lms.click(form, "Confirm")
        // The empty-reason message is searched for across the activity's whole window rather than
        // only inside the form view.
        assertTrue("Please enter the withdrawal reason" in lms.texts(lms.sheet.get().window.decorView))
        assertEquals(true, overview()["isWithdrawable"].asBoolean)

        lms.views(form).filterIsInstance<EditText>().single().setText("Project deadline")
        lms.click(form, "Confirm")
        // This confirmation is looked up in the screen's parent fragment manager, not in its child
        // manager as the survey's confirmation is.
        lms.waitFor { lms.screen.parentFragmentManager.fragments.any { it is ConfirmationDialogFragment && it.isResumed } }
        val confirmation = lms.screen.parentFragmentManager.fragments.filterIsInstance<ConfirmationDialogFragment>().single().requireView()
        assertTrue("Your withdrawal request was submitted for approval." in lms.texts(confirmation))
        assertEquals(false, overview()["isWithdrawable"].asBoolean)

        lms.click(confirmation, "OK")
        // OK leaves the activity details and returns to CalendarHomeFragment, where the flow
        // began.
        lms.awaitScreen<CalendarHomeFragment>()
    }
}
