/*
 * Checks the requests home reached from home's "Requests": the manager's tab and its two entries,
 * the learner's tab-less view, and the filters of the "My requests" list. cards() reads each
 * summary card's count as the text just before its label, for submitted, approved and rejected in
 * that order. refiners(source) returns the server's counts for source 1 (own requests) or 2
 * (team), in the server's order. Both lists are compared as strings through settles, which waits
 * for loads to be answered. The Config qualifier fixes the screen at 411 by 891 dp.
 */
package com.zaltato.lmslib.ui.requests

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home's "Requests": the requests home's tabs and the lists of requests, against the stand-in's requests. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RequestsListTest {
    private val lms = LmsSheet().apply { openFromHome("Requests") }
    private val view get() = lms.screen.requireView()
    private val list: RecyclerView get() = view.findViewById(R.id.requestsRecyclerView)

    /**
     * labels reads only rows that are laid out, unlike column, so this suits short lists.
     */
    private fun objects() = lms.labels(list, R.id.objectLabel)

    /** The summary cards' counts (submitted, approved, rejected) and the stand-in's for the list's source. */
    private fun cards() = listOf(R.string._lms_label_approvals_refiner_type_submitted, R.string._lms_label_approvals_refiner_type_approved,
        R.string._lms_label_approvals_refiner_type_rejected).map { lms.texts(view).let { t -> t[t.indexOf(view.context.getString(it)) - 1] } }
    /**
     * cards() is compared to this list, so the server must return the counts in card order:
     * submitted, approved, rejected.
     */
    private fun refiners(source: Int) = lms.api("LearningRequests/Refiners?refinerType=$source").getAsJsonArray("result").map { it.asJsonObject["count"].asString }

    @Test
    fun aManagerHasTheLearnersTabWhoseEntriesOpenTheTeamsRequestsAndTheApprovalsALearnerHasNoTabs() {
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tabLayoutContainer).visibility)
        lms.selectTab(1)
        lms.click(view, "My learners' learning requests")
        assertTrue(lms.navController.currentBackStackEntry!!.arguments!!.getBoolean("isManagerView"))
        val team = refiners(2)
        lms.settles(team) { cards() }
        // The team list defaults to submitted requests, so its row count equals team[0].
        lms.settles(team[0].toInt()) { list.adapter!!.itemCount }

        lms.navController.popBackStack()
        lms.idle()
        lms.selectTab(1)
        lms.click(view, "Learning requests approvals")
        assertEquals(R.id.requestApprovalsListFragment, lms.navController.currentDestination!!.id)

        // The stored user details are switched to non-manager, and the app pops back to home,
        // which then shows the non-manager actions.
        SharedPreferencesUtil.setUserDetails(SharedPreferencesUtil.getUserDetails()!!.copy(isManager = false))
        lms.navController.popBackStack(R.id.homeFragment, false)
        // The safe calls allow for the screen having no view yet while the navigation settles.
        lms.waitFor { lms.screen.view?.findViewById<View>(R.id.nonManagerActionsLayout)?.isShown == true }
        lms.click(view.findViewById(R.id.nonManagerActionsLayout), "Requests")
        assertEquals(View.GONE, view.findViewById<View>(R.id.tabLayoutContainer).visibility)
        lms.settles(refiners(1)) { cards() }
    }

    @Test
    fun myRequestsFollowTheStatusCatalogTypeAndSearchAndShowTheEmptyState() {
        lms.settles(refiners(1)) { cards() }
        lms.settles(listOf("Presentation Skills")) { objects() }
        lms.click(view, view.context.getString(R.string._lms_label_approvals_refiner_type_approved))
        lms.settles(listOf("Cyber Security Awareness", "Negotiation Skills")) { objects() }

        lms.pick(view.findViewById(R.id.catalogPicker), "All catalogs", "Corporate Academy")
        lms.settles(listOf("Negotiation Skills")) { objects() }
        lms.pick(view.findViewById(R.id.requestTypesPicker), "All types", "Enrollment")
        // Corporate Academy combined with Enrollment matches no request, so the empty-state layout
        // shows.
        lms.settles(View.VISIBLE) { view.findViewById<View>(R.id.noRequestsLayout).visibility }
        assertEquals(listOf<String>(), objects())

        // Both pickers go back to their "All" labels, so the search runs over every request.
        lms.pick(view.findViewById(R.id.requestTypesPicker), "Enrollment", "All types")
        lms.pick(view.findViewById(R.id.catalogPicker), "Corporate Academy", "All catalogs")
        lms.search(view.findViewById<EditText>(R.id.searchEditText), "cyber")
        lms.settles(listOf("Cyber Security Awareness")) { objects() }
        assertEquals(View.GONE, view.findViewById<View>(R.id.noRequestsLayout).visibility)
    }

    @Test
    fun aTapOnAPickerOpensItsList() {
        val picker = view.findViewById<View>(R.id.catalogPicker)
        val field = lms.views(picker).first { it is EditText }
        lms.waitFor { field.isShown }
        // A down and up pair is sent to the field's center with the same time, so the picker's own
        // touch handling opens the list rather than performClick.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            field.dispatchTouchEvent(MotionEvent.obtain(time, time, action, field.width / 2f, field.height / 2f, 0))
        lms.idle()

        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.lookupsRecyclerView).visibility)
    }
}
