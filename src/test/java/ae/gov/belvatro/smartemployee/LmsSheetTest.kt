/*
 * Each test builds an LmsSheet and works through its activity controller, its nav controller and
 * its idle helper. The checks cover the toolbar title, the bottom sheet expanded over the
 * LMSFragment, and the library starting on its login screen. Further tests check that recreating
 * the activity keeps one LMSFragment on the home screen, and that the up arrow or a downward drag
 * finishes the activity.
 */
package ae.gov.belvatro.smartemployee

import ae.gov.belvatro.smartemployee.lms_int.LMSFragment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zaltato.lmslib.ui.LmsSheet
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The LMS sheet that "open" starts: expanded under its toolbar, the library's nav host inside, closed by the up arrow or by dragging it down. */
@RunWith(RobolectricTestRunner::class)
class LmsSheetTest {
    @Test
    fun theSheetHostsTheLibraryUnderItsToolbarAndTheUpArrowClosesIt() {
        val lms = LmsSheet()
        val activity = lms.sheet.get()
        val toolbar = activity.findViewById<Toolbar>(R.id.my_toolbar)
        assertEquals("Learning and development", toolbar.title)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(activity.findViewById(R.id.detail_container)).state)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.consrr22) is LMSFragment)
        // The library's nav graph starts on its login screen.
        assertEquals(com.zaltato.lmslib.R.id.loginFragment, lms.navController.currentDestination!!.id)

        // single() also checks that the toolbar holds exactly one ImageButton, the up arrow.
        lms.views(toolbar).filterIsInstance<ImageButton>().single().performClick()
        // Running posted work first lets the click's finish take effect before isFinishing is
        // read.
        lms.idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun turningTheScreenKeepsOneConfiguredLibraryOnTheScreenItShowed() {
        val lms = LmsSheet()
        lms.signInToHome()
        lms.sheet.recreate()
        Thread.sleep(300)
        lms.idle()

        // Recreation must not add a second LMSFragment, and the nav controller must stay on the
        // screen shown before.
        assertEquals(1, lms.sheet.get().supportFragmentManager.fragments.filterIsInstance<LMSFragment>().size)
        assertEquals(com.zaltato.lmslib.R.id.homeFragment, lms.navController.currentDestination!!.id)
    }

    @Test
    fun draggingTheSheetDownFromItsTopHidesItAndFinishesTheActivity() {
        val activity = LmsSheet().sheet.get()
        val sheet = activity.findViewById<View>(R.id.detail_container)
        val down = SystemClock.uptimeMillis()
        // Eleven events 10 ms apart down the middle of the sheet: down at y 10, nine moves, up at
        // height minus 10; with a height of 1000 the y values are 10, 108, 206 and so on up to
        // 990.
        for (step in 0..10) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10L, action, sheet.width / 2f, 10f + step * (sheet.height - 20f) / 10, 0))
        }
        // A second of looper time lets the hide settle and the activity finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(sheet).state)
        assertTrue(activity.isFinishing)
    }
}
